/*
 * Reads the keyword page body into one String in GalleryImageSource.loadByKeyword;
 * ResponseBody.string() buffers the body fully and closes it, and an IOException fails the stream.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;

final class SingleResponseBodyFunction implements Function<ResponseBody, String> {
    private static final SingleResponseBodyFunction INSTANCE = new SingleResponseBodyFunction();

    private SingleResponseBodyFunction() {
    }

    @Override
    public String apply(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }

    static Function<ResponseBody, String> getInstance() {
        return INSTANCE;
    }
}
