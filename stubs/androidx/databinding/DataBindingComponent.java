// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent, which no registry serves here.
// The app declares no instance binding adapters, so the component carries no getters; bindings only pass it on.
package androidx.databinding;

public interface DataBindingComponent {
}
