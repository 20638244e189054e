/*
 * Stateless singleton that turns a downloaded response body into its byte stream; the body is not
 * read here, so a later stage, such as saving, consumes the data.
 */
package gavin.sensual.app.common.viewer;

import java.io.InputStream;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

final class ResponseBodyMapper implements Function<ResponseBody, InputStream> {

    private static final ResponseBodyMapper INSTANCE = new ResponseBodyMapper();

    private ResponseBodyMapper() {

    }

    public static Function<ResponseBody, InputStream> getInstance() {
        return INSTANCE;
    }

    @Override
    public InputStream apply(@io.reactivex.annotations.NonNull ResponseBody value) {
        return value.byteStream();
    }
}
