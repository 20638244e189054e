package gavin.sensual.app.common.viewer;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.functions.Function;

/**
 * Saves the stream where the action needs it and emits the resulting Uri. An IOException ends the
 * chain with an error.
 */
final class StreamLoader implements Function<InputStream, Uri> {

    private final int action;

    private StreamLoader(int action) {
        this.action = action;
    }

    public static Function<InputStream, Uri> create(int action) {
        return new StreamLoader(action);
    }

    @Override
    public Uri apply(@io.reactivex.annotations.NonNull InputStream value) throws IOException {
        return ImagePresenter.saveImage(action, value);
    }
}
