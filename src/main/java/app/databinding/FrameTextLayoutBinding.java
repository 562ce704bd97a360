/*
 * Concrete binding for the frame-and-text layout, with no bound variables. The public constructor
 * maps the inflated views into a three-slot array, with the root container at slot 0 and the two
 * text views found by ID at slots 1 and 2, then hands them to FrameTextBinding. Its dirty flag
 * only records that a rebind is due; executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selrevik.video.R;

public class FrameTextLayoutBinding extends FrameTextBinding  {

    /**
     * Maps view IDs to binding slots, so mapBindings finds the two text views by ID and places
     * them at these indexes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.titleText, 1);
        views.put(R.id.subtitleText, 2);
        sViewsWithIds = views;
    }

    public long dirtyFlags = -1L;
    public FrameTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FrameTextLayoutBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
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
            this.dirtyFlags = 0;
        }
    }

}
