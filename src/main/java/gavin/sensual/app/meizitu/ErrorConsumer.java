/*
 * Handles a failed MeizituPagePresenter load. The Throwable goes to onLoadError together with the
 * stored more flag, and is then posted on RxBus in the third LoadResult slot, keyed by the
 * fragment's hash code. Anything that isn't a Throwable would fail the cast.
 */
package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

final class ErrorConsumer implements io.reactivex.functions.Consumer {
    private final MeizituPagePresenter presenter;
    private final boolean more;

    private ErrorConsumer(MeizituPagePresenter presenter, boolean more) {
        this.presenter = presenter;
        this.more = more;
    }

    public static io.reactivex.functions.Consumer create(MeizituPagePresenter presenter, boolean more) {
        return new ErrorConsumer(presenter, more);
    }

    @Override
    public void accept(Object error) {
        presenter.onLoadError(more, (Throwable) error);

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                null, (Throwable) error, null, null, null));
    }
}
