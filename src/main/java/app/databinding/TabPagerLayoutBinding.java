/*
 * Concrete binding for the tab and pager layout, with no bound variables. The public constructor
 * maps a five-slot array: the root ConstraintLayout from its tag at slot 0, and the tab layout,
 * shadow, pager and divider found by ID at slots 1 to 4. invalidateAll sets a flag and schedules a
 * pass; executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.selrevik.video.R;

public class TabPagerLayoutBinding extends TabPagerBinding  {

    /**
     * These slot numbers must match the indexes the private constructor casts, such as slot 3,
     * which is read as the ViewPager2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray views = new SparseIntArray();
        views.put(R.id.tabLayout, 1);
        views.put(R.id.shadowView, 2);
        views.put(R.id.viewPager, 3);
        views.put(R.id.divider, 4);
        sViewsWithIds = views;
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    public TabPagerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabPagerLayoutBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TabLayout) bindings[1], (View) bindings[4],
            (ViewPager2) bindings[3], (View) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root was found by its layout tag, so its tag is cleared once mapped; the views found
        // by ID keep theirs.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
