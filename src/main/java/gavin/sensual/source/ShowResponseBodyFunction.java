/*
 * Reads a show page's whole response body into a String; OkHttp closes the body once string() has
 * read it, and an IOException becomes the stream's error.
 */
package gavin.sensual.source;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.ResponseBody;

final class ShowResponseBodyFunction implements Function<ResponseBody, String> {
    private static final ShowResponseBodyFunction INSTANCE = new ShowResponseBodyFunction();

    private ShowResponseBodyFunction() {
    }

    @Override
    public String apply(ResponseBody responseBody) throws IOException {
        return responseBody.string();
    }

    static Function<ResponseBody, String> getInstance() {
        return INSTANCE;
    }
}
