package binding.component;

import androidx.databinding.DataBindingComponent;

/**
 * The binding component under the name some bindings take; callers pass null.
 */
public interface BindingComponent extends DataBindingComponent {
}
