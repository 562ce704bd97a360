/*
 * Binds the page and hasMore variables to the visibility of the loading view, empty layout and
 * refresh layout, and forwards page to the loading view through CoreUtils.bindPage. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose inputs are dirty. The included search binding in
 * slot 5 is invalidated, checked for pending work and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;
import com.selrevik.video.view.Page;

public class FragmentPageBindingImpl extends FragmentPageBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Ten binding slots. The view in slot 1, the top bar, contains the layout_search include,
    // which is mapped into slot 5 as its own binding.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    {
        sIncludes.setIncludes(1, new String[] {"layout_search"},
                        new int[] {5},
                        new int[] {R.layout.layout_search});
    }
    // Views located by resource id rather than by layout tag, each paired with its slot in the
    // bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 6);
    sViewsWithIds.put(R.id.content_list, 7);
    sViewsWithIds.put(R.id.tabLayout, 8);
    sViewsWithIds.put(R.id.recommend_list, 9);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;

  public FragmentPageBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
      // mapBindings walks the view tree once and returns an array of 10 views or included
      // bindings, indexed by slot.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[6]
      , (app.databinding.SearchBarBinding) bindings[5]
      , (com.selrevik.video.view.PageLoadingView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (com.selrevik.video.view.FSTopBar) bindings[1]
      , (android.widget.TextView) bindings[8]
      );
      // Only views located through layout tags (slots 0 to 4) have their tags cleared here; the
      // id-mapped slots 6 to 9 keep theirs.
      this.loadingView.setTag(null);
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.emptyLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
      this.emptyLayout.setTag(null);
      this.refreshLayout.setTag(null);
      this.topBar.setTag(null);
      // Stores this binding on the root view so the library can return it for that view later.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Schedules the first full bind so every bound view gets its initial state.
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. The invalidate-all bit alone matches every mask in
        // executeBindings: 0x8 & 0xe, 0x8 & 0xc and 0x8 & 0xa are all non-zero.
        mDirtyFlags = 0x8L;
    }
    // The included search binding keeps its own dirty flags, so it must be invalidated separately.
    searchLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if any bit is set here or if the included binding still has unbound changes.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (searchLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setPage(@Nullable Page Page) {
    this.page = Page;
    synchronized(this) {
      // OR keeps the other pending bits, so several setter calls before one pass merge into a
      // single executeBindings run.
      mDirtyFlags |= 0x2L;
    }
    // 3 is the property id that setVariable maps to page.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setHasMore(@Nullable Boolean HasMore) {
    this.hasMore = HasMore;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // 6 is the property id that setVariable maps to hasMore.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    // Returns false for every local field, so no observed field here ever triggers a rebind.
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is page, 6 is hasMore.
        if (variableId == 3) {
            setPage((com.selrevik.video.view.Page) variable);
            return true;
        }
        if (variableId == 6) {
            setHasMore((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock. A setter called while views are being updated then
            // sets fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevik.video.view.Page page = this.page;
        java.lang.Boolean hasMore = this.hasMore;
        boolean hasMoreBoolean0 = false;
        boolean hasMoreBoolean0Inverse = false;
        boolean hasMoreBoolean0InverseEmptyLayoutPageEmpty = false;

        boolean pageBoolean0Page1 = false;
        boolean pageBoolean0RefreshLayoutPageRefresh = false;

        // 0xe covers page, hasMore and invalidate all, because the refresh layout depends on both
        // variables.
        if ((dirtyFlags & 0xeL) != 0) {
            // read page == Page.CONTENT
            pageBoolean0Page1 = (page) == (com.selrevik.video.view.Page.CONTENT);
            // Records which side of page == CONTENT applies, as bit 0x20 or 0x10 in the local
            // copy; only 0x20 is read below.
            if((dirtyFlags & 0xeL) != 0) {
                if(pageBoolean0Page1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // safeUnbox turns a null hasMore into false. For hasMore = true, hasMoreBoolean0 is true
        // and both inverse values are false.
        if ((dirtyFlags & 0xcL) != 0) {
            // read safeUnbox(hasMore)
            hasMoreBoolean0 = ViewDataBinding.safeUnbox(hasMore);
            // read !safeUnbox(hasMore)
            hasMoreBoolean0Inverse = !(hasMoreBoolean0);
            hasMoreBoolean0InverseEmptyLayoutPageEmpty = ViewDataBinding.safeUnbox(!(hasMoreBoolean0));
        }
        // Needed when only page changed, because the 0xc block is then skipped. Example: flags 0x2
        // with page CONTENT and hasMore null give hasMoreBoolean0 false and hasMoreBoolean0Inverse
        // true, so the refresh layout is shown.
        if ((dirtyFlags & 0x20L) != 0) {
            // read safeUnbox(hasMore)
            hasMoreBoolean0 = ViewDataBinding.safeUnbox(hasMore);
            // read !safeUnbox(hasMore)
            hasMoreBoolean0Inverse = ((hasMoreBoolean0) ? (false) : (true));
        }
        // Besides needing CONTENT, the refresh layout also needs hasMore to be false or null.
        // Example: page LOADING gives false whatever hasMore is.
        if ((dirtyFlags & 0xeL) != 0) {
            // the refresh layout is only shown for page == Page.CONTENT
            pageBoolean0RefreshLayoutPageRefresh = ((pageBoolean0Page1) ? (hasMoreBoolean0Inverse) : (false));
        }

        // 0xa means page or invalidate all, so the loading view gets the page whenever it changes.
        if ((dirtyFlags & 0xaL) != 0) {
            com.core.app.common.data.lib.support.CoreUtils.bindPage(this.loadingView, page);
        }
        // The loading view and the empty layout always get opposite values: the loading view gets
        // !hasMore and the empty layout gets hasMore.
        if ((dirtyFlags & 0xcL) != 0) {
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.loadingView, hasMoreBoolean0InverseEmptyLayoutPageEmpty);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.emptyLayout, hasMoreBoolean0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.refreshLayout, pageBoolean0RefreshLayoutPageRefresh);
        }
        // Runs the included search binding's pending bindings after this binding's own updates.
        executeBindingsOn(searchLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): page
        flag 2 (0x4L): hasMore
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): page != Page.CONTENT
        flag 5 (0x20L): page == Page.CONTENT
    flag mapping end*/
}
