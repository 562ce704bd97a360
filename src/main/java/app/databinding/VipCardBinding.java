/*
 * Holds the cover image, title, subtitle and badge views of a VIP card layout, plus a public
 * bindable visible flag whose setter a subclass implements. The constructor only stores the four
 * views the subclass resolves. The visible field starts as null and can be read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class VipCardBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView badge;

  @Bindable
  public Boolean visible;

  public VipCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView cover, TextView title, TextView subtitle, TextView badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
    this.badge = badge;
  }

  public abstract void setVisible(@Nullable Boolean visible);
}
