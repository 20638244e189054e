/*
 * Runs for each image a MeizituPagePresenter load emits and ignores the image itself. It sets the
 * presenter's hasMore to false, then posts that false in the last LoadResult slot, keyed by the
 * fragment's hash code.
 */
package gavin.sensual.app.meizitu;

import gavin.sensual.app.common.viewer.LoadResult;
import gavin.sensual.base.RxBus;

final class ImageConsumer implements io.reactivex.functions.Consumer {
    private final MeizituPagePresenter presenter;

    private ImageConsumer(MeizituPagePresenter presenter) {
        this.presenter = presenter;
    }

    public static io.reactivex.functions.Consumer create(MeizituPagePresenter presenter) {
        return new ImageConsumer(presenter);
    }

    @Override
    public void accept(Object image) {
        presenter.hasMore = false;

        RxBus.getInstance().post(new LoadResult(presenter.fragmentRef.get().hashCode(),
                null, null, null, null, presenter.hasMore));
    }
}
