package androidx.databinding;

/**
 * The component the data-binding compiler generates for instance binding adapters. All of this
 * app's binding adapters are static, so it declares nothing.
 */
public interface DataBindingComponent {
}
