/*
 * Concrete binding for the search bar layout, with no bound variables. The constructor maps a
 * four-slot array, with the RelativeLayout root from its tag at slot 0 and the input, clear button
 * and header found by ID at slots 1 to 3. It passes them to SearchBarBinding in header, input,
 * button order. The dirty flag only tracks a pending pass, which clears it and changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.selrevik.video.R;

public class SearchBarLayoutBinding extends SearchBarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.searchInput, 1);
        views.put(R.id.clearButton, 2);
        views.put(R.id.headerText, 3);
        sViewsWithIds = views;
    }

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;
    public SearchBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SearchBarLayoutBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (EditText) bindings[1],
            (ImageView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
