// Stand-in for androidx.databinding.OnRebindCallback (data-binding runtime): told before each rebind, and when one is put off.
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
    /** Return false to put the rebind off; onCanceled follows. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }
}
