/*
 * A one-shot attach listener: on the first attach it unregisters itself and passes its stored
 * window and the attached view to WindowUtils.onViewAttached.
 */
package app.network;

import android.view.View;
import android.view.Window;

public final class WindowAttachListener implements View.OnAttachStateChangeListener {
  public final Window window;
  public WindowAttachListener(Window window) {
    super();
    this.window = window;
  }

  @Override // android.view.View$OnAttachStateChangeListener
  public final void onViewAttachedToWindow(View view) {
    // Removing itself first means later re-attaches of the same view do not call WindowUtils
    // again.
    view.removeOnAttachStateChangeListener(this);
    WindowUtils.onViewAttached(this.window, view);
  }

  @Override // android.view.View$OnAttachStateChangeListener
  public final void onViewDetachedFromWindow(View v) {
  }
}
