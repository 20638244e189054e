package gavin.sensual.app.common.viewer;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import io.reactivex.functions.Function;

/**
 * Saves the stream under the page position and emits the resulting Uri. An IOException ends the
 * chain with an error.
 */
final class StreamLoader implements Function<InputStream, Uri> {

    private final int position;

    private StreamLoader(int position) {
        this.position = position;
    }

    public static Function<InputStream, Uri> create(int position) {
        return new StreamLoader(position);
    }

    @Override
    public Uri apply(@io.reactivex.annotations.NonNull InputStream value) throws IOException {
        return ImagePresenter.saveImage(position, value);
    }
}
