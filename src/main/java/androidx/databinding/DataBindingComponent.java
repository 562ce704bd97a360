package androidx.databinding;

/**
 * The binding component type that a data binding build generates; the app's bindings use no
 * instance adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
