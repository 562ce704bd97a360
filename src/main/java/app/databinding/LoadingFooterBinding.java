/*
 * Shows one of several footer views for a paged list, chosen by a
 * CommonFooterAdapter.LoadingState. setLoadingState stores the state, sets dirty flag 0 and
 * requests a rebind. executeBindings later reads the stored state and passes a visibility boolean
 * for each footer view to CoreUtils.setVisible. The constructor's invalidateAll sets flag 1 so the
 * first pass runs even before any state is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrevik.video.view.adapter.CommonFooterAdapter;

import app.util.CoreUtils;
import androidx.databinding.DataBindingComponent;

public class LoadingFooterBinding extends BaseFooterBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;

    public LoadingFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four views at 1 to 4, all matched by their tags since no
        // id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private LoadingFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared after mapBindings has used it to locate the view.
        this.loadingView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorView.setTag(null);
        this.noMoreView.setTag(null);
        this.retryView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setLoadingState(@Nullable CommonFooterAdapter.LoadingState loadingState) {
        // The state is stored before the flag is set, so the next binding pass reads the new
        // value.
        this.mLoadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified of the property change, and then a rebind is requested rather
        // than binding at once.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 7 is loadingState.
        if (variableId == 7) {
            // A variable of any other type fails this cast with a ClassCastException.
            setLoadingState((com.selrevik.video.view.adapter.CommonFooterAdapter.LoadingState) variable);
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
            // Copying and clearing under the lock lets changes made during this pass set fresh
            // flags for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrevik.video.view.adapter.CommonFooterAdapter.LoadingState loadingState = mLoadingState;
        boolean loadingStateERROR = false;
        boolean loadingStateLOADING = false;
        boolean loadingStateNO_MORE = false;

        // Mask 0x3 covers both a state change and a full invalidate. With a null state all three
        // booleans stay false, so every footer view receives false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (loadingState != null) {
                    // read loadingState == LoadingState.ERROR
                    loadingStateERROR = (loadingState) == (CommonFooterAdapter.LoadingState.ERROR);
                    // read loadingState == LoadingState.LOADING
                    loadingStateLOADING = (loadingState) == (CommonFooterAdapter.LoadingState.LOADING);
                    // read loadingState == LoadingState.NO_MORE
                    loadingStateNO_MORE = (loadingState) == (CommonFooterAdapter.LoadingState.NO_MORE);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For ERROR, errorView and retryView get true while loadingView and noMoreView get
            // false; for LOADING only loadingView gets true.
            CoreUtils.setVisible(this.loadingView, loadingStateLOADING);
            CoreUtils.setVisible(this.errorView, loadingStateERROR);
            CoreUtils.setVisible(this.noMoreView, loadingStateNO_MORE);
            CoreUtils.setVisible(this.retryView, loadingStateERROR);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): null
    flag mapping end*/
}
