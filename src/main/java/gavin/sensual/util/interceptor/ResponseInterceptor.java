package gavin.sensual.util.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the request's own Cache-Control (NetworkApi's max-stale) on the answer in place of the
 * server's. NetworkModule adds it as an application interceptor, outside the cache, so it shapes
 * the answer the app gets; what the cache keeps still follows the server's headers.
 */
public class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String cacheControl = request.header("Cache-Control");
        // A request without Cache-Control gets the server's response unchanged.
        if (cacheControl == null) {
            return response;
        }
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build();
    }
}
