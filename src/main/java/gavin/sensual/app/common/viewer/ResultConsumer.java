/*
 * Success callback that hands each emitted LoadResult, whatever its payload type, to the
 * presenter's handleResult.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.functions.Consumer;

final class ResultConsumer implements Consumer<LoadResult> {

    private final ImagePresenter presenter;

    private ResultConsumer(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<LoadResult> create(ImagePresenter presenter) {
        return new ResultConsumer(presenter);
    }

    @Override
    public void accept(LoadResult result) {
        presenter.handleResult(result);
    }
}
