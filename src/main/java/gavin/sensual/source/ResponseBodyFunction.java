/*
 * Reads the full response body as a String; ResponseBody.string() buffers everything and closes
 * the body, and an IOException propagates as the stream's error.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ResponseBodyFunction implements Function<ResponseBody, String> {
    private static final ResponseBodyFunction INSTANCE = new ResponseBodyFunction();

    private ResponseBodyFunction() {
    }

    @Override
    public String apply(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }

    static Function<ResponseBody, String> getInstance() {
        return INSTANCE;
    }
}
