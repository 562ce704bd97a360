/*
 * Binds the grid variant of the detail screen. The public constructor asks mapBindings to walk the
 * inflated root and fill a 50-slot array. The private constructor casts each slot to the view type
 * DetailBinding expects and keeps slot 0 as rootLayout. With no variables, setVariable and
 * onFieldChange always return false and executeBindings only clears the dirty flag. mDirtyFlags is
 * guarded by a lock on this: invalidateAll marks it stale, hasPendingBindings reports it and
 * executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class GridDetailBinding extends DetailBinding  {

    /**
     * Maps each view id that mapBindings meets while walking the layout to a slot in the bindings
     * array. The values run from 1 to 49 with no repeats; slot 0 is absent because the root is
     * matched by its tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231246, 1);
        sViewsWithIds.put(2131231201, 2);
        sViewsWithIds.put(2131230912, 3);
        sViewsWithIds.put(2131231286, 4);
        sViewsWithIds.put(2131231207, 5);
        sViewsWithIds.put(2131230846, 6);
        sViewsWithIds.put(2131230852, 7);
        sViewsWithIds.put(2131231011, 8);
        sViewsWithIds.put(2131231300, 9);
        sViewsWithIds.put(2131231012, 10);
        sViewsWithIds.put(2131230844, 11);
        sViewsWithIds.put(2131230989, 12);
        sViewsWithIds.put(2131231256, 13);
        sViewsWithIds.put(2131230990, 14);
        sViewsWithIds.put(2131231184, 15);
        sViewsWithIds.put(2131230851, 16);
        sViewsWithIds.put(2131231009, 17);
        sViewsWithIds.put(2131231298, 18);
        sViewsWithIds.put(2131231010, 19);
        sViewsWithIds.put(2131231187, 20);
        sViewsWithIds.put(2131230849, 21);
        sViewsWithIds.put(2131230998, 22);
        sViewsWithIds.put(2131231274, 23);
        sViewsWithIds.put(2131230999, 24);
        sViewsWithIds.put(2131230854, 25);
        sViewsWithIds.put(2131231016, 26);
        sViewsWithIds.put(2131231306, 27);
        sViewsWithIds.put(2131231017, 28);
        sViewsWithIds.put(2131230853, 29);
        sViewsWithIds.put(2131231014, 30);
        sViewsWithIds.put(2131231305, 31);
        sViewsWithIds.put(2131231015, 32);
        sViewsWithIds.put(2131230856, 33);
        sViewsWithIds.put(2131231021, 34);
        sViewsWithIds.put(2131231308, 35);
        sViewsWithIds.put(2131231022, 36);
        sViewsWithIds.put(2131230855, 37);
        sViewsWithIds.put(2131231019, 38);
        sViewsWithIds.put(2131231307, 39);
        sViewsWithIds.put(2131231020, 40);
        sViewsWithIds.put(2131230847, 41);
        sViewsWithIds.put(2131230993, 42);
        sViewsWithIds.put(2131231262, 43);
        sViewsWithIds.put(2131230994, 44);
        sViewsWithIds.put(2131231186, 45);
        sViewsWithIds.put(2131230850, 46);
        sViewsWithIds.put(2131231003, 47);
        sViewsWithIds.put(2131231282, 48);
        sViewsWithIds.put(2131231004, 49);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public GridDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifty slots cover the root at slot 0 plus the 49 entries of sViewsWithIds. The array is
        // built here so it can be handed to the private constructor in the same this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
    }
    private GridDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow DetailBinding's parameter order, not slot order: for example
        // bindings[11] becomes secondRowLayout and bindings[2] becomes topView. The local field
        // count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[41]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[46]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[29]
            , (ConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[37]
            , (ConstraintLayout) bindings[33]
            , (ImageView) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[42]
            , (ImageView) bindings[44]
            , (ImageView) bindings[22]
            , (ImageView) bindings[24]
            , (ImageView) bindings[47]
            , (ImageView) bindings[49]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (ImageView) bindings[30]
            , (ImageView) bindings[32]
            , (ImageView) bindings[26]
            , (ImageView) bindings[28]
            , (ImageView) bindings[38]
            , (ImageView) bindings[40]
            , (ImageView) bindings[34]
            , (ImageView) bindings[36]
            , (View) bindings[15]
            , (View) bindings[45]
            , (View) bindings[20]
            , (View) bindings[2]
            , (ScrollView) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[43]
            , (TextView) bindings[23]
            , (TextView) bindings[48]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[31]
            , (TextView) bindings[27]
            , (TextView) bindings[39]
            , (TextView) bindings[35]
            );
        // The root is taken from slot 0 and its tag cleared, since mapBindings has already used
        // the tag to find it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single invalidate flag and
        // schedules a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: a full invalidate discards whatever bits were set and leaves
        // only flag 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so the pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
