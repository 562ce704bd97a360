/*
 * Exposes the cover image, title and subtitle views of a cover item layout with no bindable
 * variables, so callers fill these views directly. The constructor only stores the views handed to
 * it by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemCoverBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ItemCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView cover, TextView extraText, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
  }
}
