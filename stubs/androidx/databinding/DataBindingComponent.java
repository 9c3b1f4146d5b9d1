// Stand-in for the data binding runtime: the component handed to generated bindings (none are used).
package androidx.databinding;

public interface DataBindingComponent {
}
