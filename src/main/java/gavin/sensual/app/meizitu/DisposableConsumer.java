package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

/**
 * Hands the disposable to the presenter's disposables and reports the load start. It then posts
 * the disposable in the second LoadResult slot.
 */
final class DisposableConsumer implements io.reactivex.functions.Consumer {
    private final MeizituPagePresenter presenter;
    private final boolean isRefresh;

    private DisposableConsumer(MeizituPagePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    public static io.reactivex.functions.Consumer create(MeizituPagePresenter presenter, boolean isRefresh) {
        return new DisposableConsumer(presenter, isRefresh);
    }

    @Override
    public void accept(Object disposable) {
        presenter.disposables.add((io.reactivex.disposables.Disposable) disposable);
        presenter.onLoadStart(isRefresh);

        // fragmentRef.get() must still return the fragment here, or hashCode() throws a
        // NullPointerException.
        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                (io.reactivex.disposables.Disposable) disposable, null, null, null, null));
    }
}
