/*
 * Runs when a MeizituPagePresenter load is subscribed. It adds the subscription to the presenter's
 * disposables and calls onLoadStart with the stored more flag. It then posts a LoadResult on RxBus
 * that carries the subscription and is keyed by the fragment's hash code.
 */
package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

final class DisposableConsumer implements io.reactivex.functions.Consumer {
    private final MeizituPagePresenter presenter;
    private final boolean more;

    private DisposableConsumer(MeizituPagePresenter presenter, boolean more) {
        this.presenter = presenter;
        this.more = more;
    }

    public static io.reactivex.functions.Consumer create(MeizituPagePresenter presenter, boolean more) {
        return new DisposableConsumer(presenter, more);
    }

    @Override
    public void accept(Object disposable) {
        presenter.disposables.add((io.reactivex.disposables.Disposable) disposable);
        presenter.onLoadStart(more);

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                (io.reactivex.disposables.Disposable) disposable, null, null, null, null));
    }
}
