package androidx.databinding;

/**
 * Made per app by the data binding compiler, which does not run in this build; databinding-runtime
 * is compiled against it but does not ship it, so the app supplies it (no binding adapters of its own).
 */
public interface DataBindingComponent {
}
