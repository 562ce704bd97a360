/*
 * Holds the cover image, title and subtitle views of a card item layout, plus a bindable visible
 * flag whose setter a subclass implements. The constructor only stores the views it receives. The
 * visible field is public and may be read directly; it starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  public Boolean visible;

  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView cover, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setVisible(@Nullable Boolean visible);
}
