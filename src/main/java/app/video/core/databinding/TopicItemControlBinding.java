package app.video.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.app.common.data.lib.support.CoreUtils;
import com.selrevik.video.R;

/**
 * The list item player controls: play and volume buttons, the time text and the loading spinner;
 * controlsVisible shows or hides the buttons and the time.
 */
public class TopicItemControlBinding extends ViewDataBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, found by its layout tag; the spinner is found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pbLoading, 4);
  }
  @NonNull
  public final ImageView ivPlay;
  @NonNull
  public final ImageView ivVolume;
  @NonNull
  public final TextView tvPosition;
  @NonNull
  public final ProgressBar pbLoading;

  protected Boolean controlsVisible;

  public TopicItemControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private TopicItemControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    this.ivPlay = (ImageView) bindings[1];
    this.ivPlay.setTag(null);
    this.ivVolume = (ImageView) bindings[2];
    this.ivVolume.setTag(null);
    this.tvPosition = (TextView) bindings[3];
    this.tvPosition.setTag(null);
    this.pbLoading = (ProgressBar) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  public Boolean getControlsVisible() {
    return controlsVisible;
  }

  public void setControlsVisible(@Nullable Boolean controlsVisible) {
    this.controlsVisible = controlsVisible;
    synchronized(this) {
      // Bit 0x1 is controlsVisible.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 10 is controlsVisible.
    if (variableId == 10) {
      setControlsVisible((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3 is controlsVisible or invalidate all; a null value hides the controls.
    if ((dirtyFlags & 0x3L) != 0) {
      boolean shown = safeUnbox(controlsVisible);
      CoreUtils.setShown(this.ivPlay, shown);
      CoreUtils.setShown(this.ivVolume, shown);
      CoreUtils.setShown(this.tvPosition, shown);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): controlsVisible
      flag 1 (0x2L): invalidate all
  flag mapping end*/
}
