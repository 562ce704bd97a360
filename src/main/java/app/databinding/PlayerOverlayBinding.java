/*
 * Declares the view handles of a player overlay layout: play, next, previous, fullscreen and lock
 * buttons, a progress bar, two time bars, time labels and a shadow view. It also holds an included
 * controls binding and two bindable flags, playing and fullscreen. The constructor stores every
 * view it is given and registers controls with setContainedBinding, tying that included binding to
 * this one. The setters are abstract, and the is-getters return the stored Boolean, which stays
 * null until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrevik.video.module.video.timebar.DefaultTimeBar;

public abstract class PlayerOverlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final FrameTextBinding controls;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final DefaultTimeBar fullTimeBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView lockButton;

  @NonNull
  public final View viewShadow;

  @Bindable
  protected Boolean playing;

  @Bindable
  protected Boolean fullscreen;

  public PlayerOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, ImageView nextButton, ImageView prevButton, ImageView fullscreenButton,
      FrameTextBinding controls, ProgressBar progress, DefaultTimeBar timeBar,
      DefaultTimeBar fullTimeBar, TextView currentTime, TextView duration, ImageView lockButton,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.fullscreenButton = fullscreenButton;
    this.controls = controls;
    setContainedBinding(this.controls);
    this.progress = progress;
    this.timeBar = timeBar;
    this.fullTimeBar = fullTimeBar;
    this.currentTime = currentTime;
    this.duration = duration;
    this.lockButton = lockButton;
    this.viewShadow = viewShadow;
  }

  public abstract void setPlaying(@Nullable Boolean playing);

  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  /**
   * Returns the raw Boolean, so callers must handle null before unboxing it or a
   * NullPointerException follows.
   */
  public Boolean isPlaying() {
    return playing;
  }

  /**
   * Same as isPlaying: the result is null until setFullscreen has stored a value.
   */
  public Boolean isFullscreen() {
    return fullscreen;
  }
}
