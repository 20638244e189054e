/*
 * Reads the index page body into one String with ResponseBody.string(), which loads it fully into
 * memory and closes the body, so it runs once per body; an IOException becomes the stream's error.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;

final class GalleryResponseBodyFunction implements Function<ResponseBody, String> {
    private static final GalleryResponseBodyFunction INSTANCE = new GalleryResponseBodyFunction();

    private GalleryResponseBodyFunction() {
    }

    @Override
    public String apply(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }

    static Function<ResponseBody, String> getInstance() {
        return INSTANCE;
    }
}
