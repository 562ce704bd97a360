/*
 * Holds the play and lock buttons, progress bar, two time bars, and current-time and duration
 * labels of a player control layout, plus a bindable loading flag. The constructor stores each
 * view passed by a subclass. The subclass also implements setLoading to mark the change and
 * schedule a rebind. isLoading returns the stored Boolean, so it is null until setLoading is first
 * called.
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

public abstract class PlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView lockButton;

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

  @Bindable
  protected Boolean loading;

  public PlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView playButton, ImageView lockButton, ProgressBar progress, DefaultTimeBar timeBar,
      DefaultTimeBar fullTimeBar, TextView currentTime, TextView duration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.lockButton = lockButton;
    this.progress = progress;
    this.timeBar = timeBar;
    this.fullTimeBar = fullTimeBar;
    this.currentTime = currentTime;
    this.duration = duration;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public Boolean isLoading() {
    return loading;
  }
}
