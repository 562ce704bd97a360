/*
 * Declares the abstract binding for a layout with a FrameLayout container and two text views,
 * storing each view in a final field after ViewDataBinding's constructor runs;
 * FrameTextLayoutBinding supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
