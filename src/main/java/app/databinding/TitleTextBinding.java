/*
 * Abstract base binding that takes a title TextView from its subclass and keeps it as the final
 * field titleView for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  public TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
}
