/*
 * Runs when a MeizituPagePresenter load completes normally. It calls onLoadFinished with the
 * stored more flag, sets the presenter status to state 2, and posts a LoadResult on RxBus whose
 * payload slots are all null, keyed by the fragment's hash code.
 */
package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

final class DoneAction implements io.reactivex.functions.Action {
    private final MeizituPagePresenter presenter;
    private final boolean more;

    private DoneAction(MeizituPagePresenter presenter, boolean more) {
        this.presenter = presenter;
        this.more = more;
    }

    public static io.reactivex.functions.Action create(MeizituPagePresenter presenter, boolean more) {
        return new DoneAction(presenter, more);
    }

    @Override
    public void run() {
        presenter.onLoadFinished(more);
        presenter.status.setState(2);

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                null, null, null, null, null));
    }
}
