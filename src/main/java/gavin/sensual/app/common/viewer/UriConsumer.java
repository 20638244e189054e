package gavin.sensual.app.common.viewer;

import android.net.Uri;

import io.reactivex.functions.Consumer;

/**
 * Binds the action at creation, so each saved Uri reaches the presenter together with the
 * action it was saved for.
 */
final class UriConsumer implements Consumer<Uri> {

    private final ImagePresenter presenter;
    private final int action;

    private UriConsumer(ImagePresenter presenter, int action) {
        this.presenter = presenter;
        this.action = action;
    }

    public static Consumer<Uri> create(ImagePresenter presenter, int action) {
        return new UriConsumer(presenter, action);
    }

    @Override
    public void accept(final Uri uri) {
        presenter.loadUri(action, uri);
    }
}
