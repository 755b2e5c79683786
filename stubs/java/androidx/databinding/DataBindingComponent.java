package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (databinding-runtime is not served).
 * The app declares no binding adapters that need instance methods, so the component has no getters;
 * it is only handed through from DataBindingUtil to the bindings.
 */
public interface DataBindingComponent {
}
