package androidx.databinding;

/**
 * The app's binding component. The app declares no binding adapters as instance methods, so there
 * is nothing for a component to supply; bindings accept any component, including null.
 */
public interface DataBindingComponent {
}
