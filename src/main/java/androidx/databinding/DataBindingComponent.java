package androidx.databinding;

/**
 * Component handed to the generated bindings. The app declares no instance binding adapters, so
 * the interface has no getters.
 */
public interface DataBindingComponent {
}
