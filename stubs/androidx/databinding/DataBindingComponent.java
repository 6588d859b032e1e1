// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, Google Maven only): the app's
// adapters are all static, so the generated component interface has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
