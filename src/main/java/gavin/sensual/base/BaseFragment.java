/*
 * Abstract fragment base that inflates the subclass's layout id, injects a CompositeDisposable
 * once the view exists, and then calls initViews. The composite is disposed when the view is
 * destroyed, so subscriptions added to it last for the view's lifetime rather than the fragment's.
 */
package gavin.sensual.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import gavin.sensual.di.component.AppComponent;
import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    public io.reactivex.disposables.CompositeDisposable disposables;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injected here, not at creation, so disposables is null until the view exists. onDestroyView() relies
        // on this having run.
        AppComponent.ComponentHolder.getComponent().injectBaseFragment(this);
        initViews(savedInstanceState);
    }

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
    }
}
