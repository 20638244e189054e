package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

/**
 * Adds each image to the presenter with the same isRefresh flag, then posts it in the fourth
 * LoadResult slot.
 */
final class ResultConsumer implements io.reactivex.functions.Consumer {
    private final MeizituPagePresenter presenter;
    private final boolean isRefresh;

    private ResultConsumer(MeizituPagePresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    public static io.reactivex.functions.Consumer create(MeizituPagePresenter presenter, boolean isRefresh) {
        return new ResultConsumer(presenter, isRefresh);
    }

    @Override
    public void accept(Object image) {
        presenter.addItem(isRefresh, (gavin.sensual.app.common.Image) image);

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                null, null, (gavin.sensual.app.common.Image) image, null, null));
    }
}
