/*
 * Binds a layout that holds two copies of the same included card layout inside rightLayout,
 * exposed through the superclass as leftImage and rightImage. Invalidation, pending checks and
 * binding passes are forwarded from this binding to both children. As a result the pair behaves as
 * one unit while holding no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class HorizontalImagePairBinding extends BaseImagePairBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four binding slots; setIncludes marks slot 1 as the parent of the includes
        // in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
            new String[] {"include_small_horizontal_image", "include_small_horizontal_image"},
            new int[] {2, 3},
            new int[] {com.selrevik.video.R.layout.include_small_horizontal_image,
                com.selrevik.video.R.layout.include_small_horizontal_image});
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;

    public HorizontalImagePairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HorizontalImagePairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 2 and the two included bindings, slot 2 first and slot 3
        // second.
        super(bindingComponent, root, 2
            , (VipCardBinding) bindings[2]
            , (VipCardBinding) bindings[3]
            );
        this.leftLayout = (android.widget.LinearLayout) bindings[0];
        this.leftLayout.setTag(null);
        this.rightLayout = (android.widget.LinearLayout) bindings[1];
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own flag, then invalidates each child so all three bindings
                // rebind together.
                mDirtyFlags = 0x4L;
        }
        leftImage.invalidateAll();
        rightImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the pair, even when this binding's
        // flags are clear.
        if (leftImage.hasPendingBindings()) {
            return true;
        }
        if (rightImage.hasPendingBindings()) {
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
        // executeBindingsOn runs each child's pending bindings right after this one clears its own
        // flags, left then right.
        executeBindingsOn(this.leftImage);
        executeBindingsOn(this.rightImage);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
