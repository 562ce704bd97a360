/*
 * Binds the player overlay: buttons, time bars and time texts found by binding tag, a progress bar
 * and shade view found by id, and the included frame_text as the controls binding. The playing and
 * fullscreen setters set a dirty bit, notify the property and request a rebind. executeBindings
 * then shows the lock button from playing, switches the full controls and the thin time bar from
 * fullscreen, and finally runs the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.R;

/**
 * Shows the player overlay's controls while fullscreen (the controls-visible flag) is set, and the
 * thin time bar while it is not; playing (the full-screen mode) shows the lock button.
 */
public class PlayerOverlayBindingImpl extends PlayerOverlayBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The frame_text include inside the root is bound into slot 10; slots 1 to 9 come from
    // binding tags.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"frame_text"}, new int[] {10},
        new int[] {R.layout.frame_text});
    sViewsWithIds = new SparseIntArray();
    // Slots 11 and 12 are found by id, so their tags are not cleared below.
    sViewsWithIds.put(R.id.progress, 11);
    sViewsWithIds.put(R.id.shadowView, 12);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public PlayerOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Thirteen slots: the root at 0, tagged views at 1 to 9, the include at 10 and the two ids
      // at 11 and 12.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private PlayerOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (app.databinding.FrameTextBinding) bindings[10]
      , (android.widget.ProgressBar) bindings[11]
      , (com.selrevik.video.module.video.timebar.DefaultTimeBar) bindings[5]
      , (com.selrevik.video.module.video.timebar.DefaultTimeBar) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.view.View) bindings[12]
      );
      this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      this.container.setTag(null);
      this.playButton.setTag(null);
      this.nextButton.setTag(null);
      this.prevButton.setTag(null);
      this.fullscreenButton.setTag(null);
      this.timeBar.setTag(null);
      this.fullTimeBar.setTag(null);
      this.currentTime.setTag(null);
      this.duration.setTag(null);
      this.lockButton.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 falls in both masks in executeBindings, so a full invalidation reapplies the
        // lock button and every fullscreen-dependent view; the included controls are invalidated
        // as well.
        mDirtyFlags = 0x4L;
    }
    controls.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Still pending when only the included controls have changes not yet applied.
    return controls.hasPendingBindings();
  }

  @Override
  public void setPlaying(@Nullable Boolean Playing) {
    this.playing = Playing;
    synchronized(this) {
      // Bit 0x1 is playing.
      mDirtyFlags |= 0x1L;
    }
    // 8 is the playing id in the mapper's name table; the views change only on the next binding
    // pass, not here.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setFullscreen(@Nullable Boolean Fullscreen) {
    this.fullscreen = Fullscreen;
    synchronized(this) {
      // Bit 0x2 is fullscreen.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 8 is playing, 9 is fullscreen.
    if (variableId == 8) {
      // The cast throws ClassCastException for a non-Boolean value; null is accepted and later
      // reads as false.
      setPlaying((java.lang.Boolean) variable);
      return true;
    }
    if (variableId == 9) {
      setFullscreen((java.lang.Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so a setter that runs during the
      // pass leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is playing or invalidate all, 0x6 is fullscreen or invalidate all; null reads as false.
    if ((dirtyFlags & 0x5L) != 0) {
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.lockButton, ViewDataBinding.safeUnbox(playing));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: setFullscreen(true) alone sets 0x2. 0x2 & 0x5 is 0, so the lock button is
      // untouched, while 0x2 & 0x6 is 0x2, so the seven full controls are shown and the thin time
      // bar is hidden.
      boolean shown = ViewDataBinding.safeUnbox(fullscreen);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.playButton, shown);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.nextButton, shown);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.prevButton, shown);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.fullscreenButton, shown);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.fullTimeBar, shown);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.currentTime, shown);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.duration, shown);
      com.core.app.common.data.lib.support.CoreUtils.setShown(this.timeBar, !shown);
    }
    // Runs the included binding's pending pass as part of this one.
    executeBindingsOn(controls);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): playing
      flag 1 (0x2L): fullscreen
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
