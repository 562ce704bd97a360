/*
 * Concrete binding for the empty-state layout that toggles each view's visibility during a rebind.
 * The constructor maps a five-slot array from layout tags alone: root ConstraintLayout at 0,
 * animation at 1, message at 2, button at 3 and title at 4, then clears those tags.
 * executeBindings copies and clears the dirty flag under the lock, then sets each view visible or
 * gone through CommonUtils.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.view.adapter.CommonFooterAdapter;

import app.util.CommonUtils;

public class LoadingStateBinding extends EmptyStateBinding  {

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    public LoadingStateBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for both the include table and the ID map means every view is found by its
        // layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private LoadingStateBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (TextView) bindings[3],
            (TextView) bindings[2], (TextView) bindings[4]);
        this.animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonText.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; it falls inside the 0x3 mask checked by
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is read and cleared together under the lock, so a change made during this pass
        // sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean stateError = false;
        boolean stateLoading = false;
        boolean stateNoMore = false;
        if ((dirtyFlags & 0x3L) != 0) {
            stateError = (CommonFooterAdapter.LoadingState.ERROR) == (null);
            stateLoading = (CommonFooterAdapter.LoadingState.LOADING) == (null);
            stateNoMore = (CommonFooterAdapter.LoadingState.NO_MORE) == (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title and the button are driven by the same value, so they appear and vanish
            // together.
            CommonUtils.setVisibleOrGone(this.animationView, stateLoading);
            CommonUtils.setVisibleOrGone(this.buttonText, stateError);
                CommonUtils.setVisibleOrGone(this.messageText, stateNoMore);

                CommonUtils.setVisibleOrGone(this.titleText, stateError);

        }
    }

}
