/*
 * Base footer binding that holds the loading animation, the error, no-more and retry text views,
 * and the current LoadingState; concrete subclasses implement the setter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selrevik.video.view.adapter.CommonFooterAdapter;

/**
 * Base for the paging footer: the loading, error, no-more and retry views, shown by the bound
 * LoadingState.
 */
public abstract class BaseFooterBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView noMoreView;

  @NonNull
  public final TextView retryView;

  /**
   * Read by getLoadingState and null until a subclass assigns it.
   */
  protected CommonFooterAdapter.LoadingState mLoadingState;

  public BaseFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LottieAnimationView loadingView, @NonNull TextView errorView,
      @NonNull TextView noMoreView, @NonNull TextView retryView) {
    // The views arrive already found by the caller; this class only keeps them.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.noMoreView = noMoreView;
    this.retryView = retryView;
  }

  @Nullable
  public CommonFooterAdapter.LoadingState getLoadingState() {
    return mLoadingState;
  }

  public abstract void setLoadingState(@Nullable CommonFooterAdapter.LoadingState loadingState);
}
