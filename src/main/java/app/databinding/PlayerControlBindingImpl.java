/*
 * Turns the loading flag into visibility of the player controls. The play button, full time bar,
 * current time and duration are passed loading through CoreUtils.setShown, the lock button is
 * passed it through CoreUtils.setVisible, and the time bar gets its negation. setLoading sets bit
 * 0x1 and requests a rebind. executeBindings applies all six updates when that bit or the
 * invalidate-all bit is set. The progress bar is found by id and left unbound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

public class PlayerControlBindingImpl extends PlayerControlBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Only the progress bar is located by id, into slot 7; slots 0 to 6 come from layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress, 7);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public PlayerControlBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private PlayerControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ProgressBar) bindings[7]
      , (com.selrevik.video.module.video.timebar.DefaultTimeBar) bindings[6]
      , (com.selrevik.video.module.video.timebar.DefaultTimeBar) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      );
      // Tags are cleared only on the tag-located views; the progress bar keeps its own.
      this.playButton.setTag(null);
      this.lockButton.setTag(null);
      this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.container.setTag(null);
      this.timeBar.setTag(null);
      this.fullTimeBar.setTag(null);
      this.currentTime.setTag(null);
      this.duration.setTag(null);
      root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With the invalidate-all bit set, the 0x3 mask matches, so all six views are set on the
        // first pass.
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
  public void setLoading(@Nullable Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 5 is the id that setVariable maps to loading.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is loading.
        if (variableId == 5) {
            setLoading((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean loadingBoolean0 = false;
        boolean loadingBooleanTrueLoadingProgressVisible = false;

        // null counts as false. Example: loading = true gives loadingBoolean0 true and false for
        // the time bar; loading = null or false gives the reverse.
        if ((dirtyFlags & 0x3) != 0) {
            // read safeUnbox(loading)
            loadingBoolean0 = ViewDataBinding.safeUnbox(loading);
            // read !safeUnbox(loading)
            loadingBooleanTrueLoadingProgressVisible = ViewDataBinding.safeUnbox(!loadingBoolean0);
        }

        // The time bar is always set to the opposite of the value the other five views receive.
        if ((dirtyFlags & 0x3) != 0) {
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.playButton, loadingBoolean0);
            com.core.app.common.data.lib.support.CoreUtils.setVisible(this.lockButton, loadingBoolean0);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.timeBar, loadingBooleanTrueLoadingProgressVisible);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.fullTimeBar, loadingBoolean0);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.currentTime, loadingBoolean0);
            com.core.app.common.data.lib.support.CoreUtils.setShown(this.duration, loadingBoolean0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
