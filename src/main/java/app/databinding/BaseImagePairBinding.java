/*
 * Keeps the left and right VipCardBinding of two included cards and registers each with
 * setContainedBinding, so their rebind requests go through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two card bindings that are included in one layout.
 */
public abstract class BaseImagePairBinding extends ViewDataBinding {
  @NonNull
  public final VipCardBinding leftImage;

  @NonNull
  public final VipCardBinding rightImage;

  public BaseImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VipCardBinding leftImage, VipCardBinding rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    setContainedBinding(this.leftImage);
    this.rightImage = rightImage;
    setContainedBinding(this.rightImage);
  }
}
