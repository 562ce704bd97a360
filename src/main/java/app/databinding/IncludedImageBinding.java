/*
 * Abstract binding whose only field is the binding of an included cover layout; the constructor
 * registers it with setContainedBinding, which ties the included binding to this one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludedImageBinding extends ViewDataBinding {
    public final ItemCoverBinding includedBinding;
    public IncludedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ItemCoverBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        setContainedBinding(this.includedBinding);
    }

}
