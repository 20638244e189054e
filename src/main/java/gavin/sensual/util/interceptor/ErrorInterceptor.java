/*
 * An OkHttp interceptor that passes any response below 400 through untouched and turns 400 and
 * above into an exception.
 */
package gavin.sensual.util.interceptor;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns an HTTP error status into an IOException with its code and message, so the screens show
 * it instead of failing to parse an error page. Redirects and 304 pass on to OkHttp.
 * A ProtocolException, because OkHttp retries a plain IOException from here, for ever on a 404.
 */
public class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() >= 400) {
            // Closing the response before throwing releases its connection. The message uses the
            // server's reason phrase, for example "HTTP 404 Not Found".
            response.close();
            throw new ProtocolException("HTTP " + response.code() + " " + response.message());
        }
        return response;
    }
}
