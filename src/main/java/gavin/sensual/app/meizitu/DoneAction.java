package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

/**
 * Reports the finished load and sets status to 2. It then posts a LoadResult with only the
 * fragment hash code filled in.
 */
final class DoneAction implements io.reactivex.functions.Action {
    private final MeizituPagePresenter presenter;
    private final boolean isRefresh;

    private DoneAction(MeizituPagePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    public static io.reactivex.functions.Action create(MeizituPagePresenter presenter, boolean isRefresh) {
        return new DoneAction(presenter, isRefresh);
    }

    @Override
    public void run() {
        presenter.onLoadFinished(isRefresh);
        presenter.status.setState(2);

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                null, null, null, null, null));
    }
}
