/*
 * View model tied to one fragment and its binding. Both are held weakly so the model does not keep
 * them alive, which means get() on either may return null.
 */
package gavin.sensual.base;

import android.content.Context;
import android.databinding.ViewDataBinding;

import java.lang.ref.WeakReference;

public abstract class FragmentViewModel<F extends BaseFragment, B extends ViewDataBinding> extends BaseViewModel {
    public WeakReference<F> fragmentRef;
    public WeakReference<B> bindingRef;

    public FragmentViewModel(Context context, F fragment, B binding) {
        super(context);
        fragmentRef = new WeakReference<>(fragment);
        bindingRef = new WeakReference<>(binding);
    }
}
