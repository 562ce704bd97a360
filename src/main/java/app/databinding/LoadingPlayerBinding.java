/*
 * Holds the animation, error container and message views of a player loading layout, plus a
 * bindable page value that decides which of them appear. setPage is abstract: the subclass stores
 * the value and schedules the rebind. getPage returns the last value stored, which is null until
 * setPage is first called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.view.Page;

public abstract class LoadingPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  @Bindable
  protected Page page;

  public LoadingPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, ConstraintLayout container, ImageView icon, TextView label,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.container = container;
    this.message = message;
  }

  public abstract void setPage(@Nullable Page page);

  public Page getPage() {
    return page;
  }
}
