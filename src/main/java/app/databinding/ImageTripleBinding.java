/*
 * Base for a layout of three included card bindings, which the constructor stores as final fields
 * and registers as contained bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTripleBinding extends ViewDataBinding {
  @NonNull
  public final ItemCardBinding firstImage;

  @NonNull
  public final ItemCardBinding secondImage;

  @NonNull
  public final ItemCardBinding thirdImage;

  public ImageTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemCardBinding firstImage, ItemCardBinding secondImage, ItemCardBinding thirdImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    // Registering each child routes its rebind requests through this binding.
    setContainedBinding(this.firstImage);
    this.secondImage = secondImage;
    setContainedBinding(this.secondImage);
    this.thirdImage = thirdImage;
    setContainedBinding(this.thirdImage);
  }
}
