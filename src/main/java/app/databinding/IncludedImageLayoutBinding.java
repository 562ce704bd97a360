/*
 * Concrete binding for a LinearLayout that includes one cover layout. The static include table
 * tells mapBindings to bind the included layout into slot 1 of a two-slot array, with the root
 * LinearLayout at slot 0. Invalidation, the pending check and execution each forward to the
 * included binding, so both rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.selrevik.video.R;

public class IncludedImageLayoutBinding extends IncludedImageBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Include table sized for two slots; entry 0 says the view at slot 0 includes one layout,
        // whose binding goes to slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"include_small_vertical_image2"},
            new int[] {1},
            new int[] {R.layout.include_small_vertical_image2});
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public IncludedImageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private IncludedImageLayoutBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ItemCoverBinding) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        // Invalidating this binding also invalidates the included one, so a full rebind reaches
        // its views too.
        this.includedBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is zero.
        if (includedBinding.hasPendingBindings()) {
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
            dirtyFlags = 0;
        }
        executeBindingsOn(includedBinding);
    }

}
