package gavin.sensual.app.common.viewer;

import android.net.Uri;

import io.reactivex.functions.Consumer;

/**
 * Binds the page position at creation, so each saved Uri reaches the presenter together with the
 * page it came from.
 */
final class UriConsumer implements Consumer<Uri> {

    private final ImagePresenter presenter;
    private final int position;

    private UriConsumer(ImagePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    public static Consumer<Uri> create(ImagePresenter presenter, int position) {
        return new UriConsumer(presenter, position);
    }

    @Override
    public void accept(final Uri uri) {
        presenter.loadUri(position, uri);
    }
}
