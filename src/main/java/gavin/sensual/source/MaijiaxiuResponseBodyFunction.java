/*
 * Reads the index page body into one String; ResponseBody.string() buffers the whole body and
 * closes it, and an IOException becomes the stream's error.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;

final class MaijiaxiuResponseBodyFunction implements Function<ResponseBody, String> {
    private static final MaijiaxiuResponseBodyFunction INSTANCE = new MaijiaxiuResponseBodyFunction();

    private MaijiaxiuResponseBodyFunction() {
    }

    @Override
    public String apply(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }

    static Function<ResponseBody, String> getInstance() {
        return INSTANCE;
    }
}
