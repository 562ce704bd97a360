/*
 * Concrete binding for a list page with a top bar, refresh layout and loading view, whose one
 * variable is the Page state. setPage stores the value, sets dirty bit 0 and schedules a rebind,
 * while invalidateAll sets bit 1. executeBindings acts when either bit is set: it hands the page
 * to CoreUtils.bindPage for the loading view and shows the refresh layout only when the page
 * equals Page.CONTENT.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.R;
import com.selrevik.video.view.FSTopBar;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import app.util.CommonUtils;
import app.util.CoreUtils;

public class PageContentBinding extends PageListBinding  {

    /**
     * Slots 3 to 7 are found by ID; slots 1 and 2, the refresh and loading views, come from layout
     * tags, which with the root at 0 gives an eight-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.topBar, 3);
        views.put(R.id.leftImage, 4);
        views.put(R.id.label, 5);
        views.put(R.id.rightImage, 6);
        views.put(R.id.recyclerView, 7);
        sViewsWithIds = views;
    }

    public final ConstraintLayout rootLayout;
    // bit 0: page changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    public PageContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PageContentBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[6],
            (PageLoadingView) bindings[2], (RecyclerView) bindings[7],
            (SwipeRefreshLayout) bindings[1], (FSTopBar) bindings[3], (TextView) bindings[5]);
        // Only the tag-found views have their tag cleared; the views found by ID keep theirs.
        this.loadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPage(Page page) {
        this.page = page;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 3 is the same id that setVariable accepts for page.
        notifyPropertyChanged(3);
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Page page = this.page;
        boolean pageIsContent = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: setPage(Page.CONTENT) leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so
            // pageIsContent becomes true and the refresh layout is shown. Any other page,
            // including null, hides it.
            pageIsContent = (page) == (Page.CONTENT);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CoreUtils.bindPage(this.loadingView, page);
            CommonUtils.setVisibleOrGone(this.refreshLayout, pageIsContent);
        }
    }

}
