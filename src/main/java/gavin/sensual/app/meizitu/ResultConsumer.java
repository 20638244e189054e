package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

/**
 * Adds each image to the presenter with the same more flag, then posts it in the fourth
 * LoadResult slot.
 */
final class ResultConsumer implements io.reactivex.functions.Consumer {
    private final MeizituPagePresenter presenter;
    private final boolean more;

    private ResultConsumer(MeizituPagePresenter presenter, boolean more) {
        this.presenter = presenter;
        this.more = more;
    }

    public static io.reactivex.functions.Consumer create(MeizituPagePresenter presenter, boolean more) {
        return new ResultConsumer(presenter, more);
    }

    @Override
    public void accept(Object image) {
        presenter.addItem(more, (gavin.sensual.app.common.Image) image);

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                null, null, (gavin.sensual.app.common.Image) image, null, null));
    }
}
