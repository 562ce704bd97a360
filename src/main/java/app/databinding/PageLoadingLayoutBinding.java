/*
 * Concrete binding for the page-loading layout, driven by one Page variable. The constructor maps
 * a four-slot array: root at 0, refresh layout at 1 and loading view at 2 from layout tags, and
 * the list at 3 by ID. setPage and invalidateAll each set a dirty bit and request a rebind;
 * executeBindings then binds the page to the loading view and shows the refresh layout only for
 * Page.CONTENT.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selrevik.video.R;
import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import app.util.CommonUtils;
import app.util.CoreUtils;

public class PageLoadingLayoutBinding extends PageLoadingBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.recyclerView, 3);
        sViewsWithIds = views;
    }

    public final ConstraintLayout rootLayout;
    // bit 0: page changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    public PageLoadingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PageLoadingLayoutBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PageLoadingView) bindings[2], (RecyclerView) bindings[3],
            (SwipeRefreshLayout) bindings[1]);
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
            // Any nonzero flag means a change has not yet reached the views.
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
            // OR-ing keeps a pending full-rebind bit, so a page change never cancels an earlier
            // invalidateAll.
            dirtyFlags |= 0x1L;
        }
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
        // Other variable ids are not handled here and are reported as unknown.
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
            pageIsContent = (page) == (Page.CONTENT);
        }
        // Both views are bound in the same pass, so the loading view and the refresh layout always
        // reflect the same page.
        if ((dirtyFlags & 0x3L) != 0) {
            CoreUtils.bindPage(this.loadingView, page);
            CommonUtils.setVisibleOrGone(this.refreshLayout, pageIsContent);
        }
    }

}
