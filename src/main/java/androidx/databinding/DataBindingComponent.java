package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates with one getter per
 * binding-adapter class that has instance methods. The app's layouts declare no binding adapters,
 * so it has none.
 */
public interface DataBindingComponent {
}
