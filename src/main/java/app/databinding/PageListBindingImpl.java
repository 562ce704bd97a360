/*
 * Binds the page value of the list page layout. The loading view receives page through
 * CoreUtils.bindPage, and the refresh layout is shown only for Page.CONTENT. setPage sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 so the first pass binds both views. The top
 * bar, back button, subtitle and content list are found by id and are not driven by any variable.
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

public class PageListBindingImpl extends PageListBinding2  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Id-mapped views occupy slots 3 to 6. Slots 0 to 2 are the tag-located root, refresh layout
    // and loading view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBar, 3);
    sViewsWithIds.put(R.id.back_button, 4);
    sViewsWithIds.put(R.id.subtitle, 5);
    sViewsWithIds.put(R.id.content_list, 6);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public PageListBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private PageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (com.selrevik.video.view.PageLoadingView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      , (com.selrevik.video.view.FSTopBar) bindings[3]
      , (android.widget.TextView) bindings[5]
      );
      this.loadingView.setTag(null);
      this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.root.setTag(null);
      this.refreshLayout.setTag(null);
      // This tags the constructor parameter root, not the field of the same name, because the
      // parameter shadows the field inside the constructor.
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPage(@Nullable Page Page) {
    this.page = Page;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 3 is the id that setVariable maps to page.
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 3 is page.
        if (variableId == 3) {
            setPage((com.selrevik.video.view.Page) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setPage racing this pass sets its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevik.video.view.Page page = this.page;
        boolean pageBoolean0Page1 = false;

        // Example: page ERROR or null gives false, so the refresh layout is passed false while the
        // loading view still receives the page.
        if ((dirtyFlags & 0x3) != 0) {
            // read page == Page.CONTENT
            pageBoolean0Page1 = (page) == (com.selrevik.video.view.Page.CONTENT);
        }

        // Both views depend only on page, so one mask guards both updates.
        if ((dirtyFlags & 0x3) != 0) {
            com.core.app.common.data.lib.support.CoreUtils.bindPage(this.loadingView, page);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.refreshLayout, pageBoolean0Page1);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
