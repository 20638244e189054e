/*
 * Shared state for data-bound view models: observable loading, empty, error and message values for
 * layouts, plus an injected repository and CompositeDisposable. The constructor injects these
 * through the application component, so the component must already be set when any view model is
 * built. Disposing the model disposes its composite and ends every subscription registered there.
 */
package gavin.sensual.base;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import gavin.sensual.source.repository.DataRepository;
import gavin.sensual.di.component.AppComponent;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * viewModel base class
 */

public abstract class BaseViewModel extends BaseObservable implements Disposable {

    /**
     * 是否正在加载
     */
    public final ObservableBoolean isLoading = new ObservableBoolean();

    /**
     * 是否为空状态
     */
    public final ObservableBoolean isEmpty = new ObservableBoolean();

    /**
     * 是否有错误异常
     */
    public final ObservableBoolean hasError = new ObservableBoolean();

    /**
     * message
     */
    public final ObservableField<String> message = new ObservableField<>();

    DataRepository repository;

    public io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Held weakly so that a model outliving its screen does not keep the Context alive; get() may
     * return null.
     */
    public WeakReference<Context> contextRef;

    public BaseViewModel(Context context) {
        AppComponent.ComponentHolder.getComponent().injectBaseViewModel(this);
        contextRef = new WeakReference<>(context);
    }

    public void setMessage(String msg) {
        // When the same non-null text is posted again, notifyChange fires directly so that bound
        // views still react, for example by showing the snackbar again, even where set would see
        // no change.
        if (msg != null && msg.equals(message.get())) {
            message.notifyChange();
        } else {
            message.set(msg);
        }
    }

    @Override
    public void dispose() {
        // Disposing only touches the composite; DataBindingFragment calls this when its view is
        // destroyed.
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    public DataRepository getRepository() {
        return repository;
    }
}
