/*
 * Declares the abstract binding for an empty-state layout, holding a Lottie animation view and
 * three text views in final fields. The constructor passes the binding component, root and local
 * field count to ViewDataBinding, then stores each view; LoadingStateBinding extends it and
 * supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyStateBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final TextView buttonText;
    public final TextView messageText;
    public final TextView titleText;

    public EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView animationView, TextView buttonText, TextView messageText,
            TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.buttonText = buttonText;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
