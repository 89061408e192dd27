package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app. The app's bindings use
 * no binding adapters, so it declares no members.
 */
public interface DataBindingComponent {
}
