package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

/**
 * Reports the failed load to the presenter and posts the error in the third LoadResult slot. A
 * non-Throwable argument fails the cast.
 */
final class ErrorConsumer implements io.reactivex.functions.Consumer {
    private final MeizituPagePresenter presenter;
    private final boolean isRefresh;

    private ErrorConsumer(MeizituPagePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    public static io.reactivex.functions.Consumer create(MeizituPagePresenter presenter, boolean isRefresh) {
        return new ErrorConsumer(presenter, isRefresh);
    }

    @Override
    public void accept(Object error) {
        presenter.onLoadError(isRefresh, (Throwable) error);

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                null, (Throwable) error, null, null, null));
    }
}
