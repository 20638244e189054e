/*
 * Error callback for Rx subscriptions that passes any Throwable straight to the presenter's
 * handleError, keeping error handling in one place on the presenter.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.functions.Consumer;

final class ErrorConsumer implements Consumer<Throwable> {

    private final ImagePresenter presenter;

    private ErrorConsumer(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Consumer<Throwable> create(ImagePresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    @Override
    public void accept(Throwable error) {
        presenter.handleError(error);
    }
}
