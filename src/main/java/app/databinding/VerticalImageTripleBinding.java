/*
 * Binds a layout with three copies of the same included card layout, placed inside secondLayout
 * and stored by ImageTripleBinding as firstImage, secondImage and thirdImage. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag first. Each then
 * passes the call to the three children in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class VerticalImageTripleBinding extends ImageTripleBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the two LinearLayouts at 0 and 1 and the includes at 2, 3 and 4, all three
        // declared as children of slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"include_small_vertical_image", "include_small_vertical_image", "include_small_vertical_image"},
            new int[] {2, 3, 4},
            new int[] {com.selrevik.video.R.layout.include_small_vertical_image,
                com.selrevik.video.R.layout.include_small_vertical_image,
                com.selrevik.video.R.layout.include_small_vertical_image});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;

    public VerticalImageTripleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VerticalImageTripleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become firstImage, secondImage and thirdImage in that order, with a
        // local field count of 3.
        super(bindingComponent, root, 3
            , (ItemCardBinding) bindings[2]
            , (ItemCardBinding) bindings[3]
            , (ItemCardBinding) bindings[4]
            );
        this.firstLayout = (android.widget.LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to this binding's single invalidate flag before invalidating each child.
                mDirtyFlags = 0x8L;
        }
        firstImage.invalidateAll();
        secondImage.invalidateAll();
        thirdImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, and the first one with pending work ends the search.
        if (firstImage.hasPendingBindings()) {
            return true;
        }
        if (secondImage.hasPendingBindings()) {
            return true;
        }
        if (thirdImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings after this binding's own flags are cleared, first,
        // second, then third.
        executeBindingsOn(this.firstImage);
        executeBindingsOn(this.secondImage);
        executeBindingsOn(this.thirdImage);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
