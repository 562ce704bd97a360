/*
 * Binds a page layout with a search bar, tab indicator and view pager to a Page object. setPage
 * stores the page in the mPage field of PageHeaderBinding, sets flag 0 and requests a rebind.
 * executeBindings then hands the page to CoreUtils.bindPage together with loadingView. The base
 * class only resolves and exposes the other views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.R;
import com.selrevik.video.view.Page;

import app.util.CoreUtils;
import androidx.databinding.DataBindingComponent;

public class PageContentBinding2 extends PageHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 are found by view id. Slot 0 (the root) and slot 1 (loadingView) are not
        // listed, so they are located by their tags.
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.topBar, 5);
        sViewsWithIds.put(R.id.imageSearch, 6);
        sViewsWithIds.put(R.id.searchInput, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.indicator, 9);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public PageContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PageContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PageHeaderBinding's parameter order, so slot 7 becomes searchInput and
        // slot 1 becomes loadingView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.selrevik.video.view.PageLoadingView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.selrevik.video.view.FSTopBar) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.loadingView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means everything is stale and is what makes the first pass call bindPage.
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
    public void setPage(@Nullable Page page) {
        this.mPage = page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 3 is announced to observers before the rebind is requested.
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
            // Flags are copied and cleared together under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevik.video.view.Page page = mPage;

        // bindPage runs after either setPage or a full invalidate, and is called with null when no
        // page has been set.
        if ((dirtyFlags & 0x3L) != 0) {

            CoreUtils.bindPage(this.loadingView, page);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}
