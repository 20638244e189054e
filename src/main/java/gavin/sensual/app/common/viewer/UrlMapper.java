/*
 * Maps a URL to a ResponseBody through the presenter's loadUrl. The call is synchronous, so it
 * runs on whichever scheduler the chain uses for this step.
 */
package gavin.sensual.app.common.viewer;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

final class UrlMapper implements Function<String, ResponseBody> {

    private final ImagePresenter presenter;

    private UrlMapper(ImagePresenter presenter) {
        this.presenter = presenter;
    }

    public static Function<String, ResponseBody> create(ImagePresenter presenter) {
        return new UrlMapper(presenter);
    }

    @Override
    public ResponseBody apply(@io.reactivex.annotations.NonNull String value) {
        return presenter.loadUrl(value);
    }
}
