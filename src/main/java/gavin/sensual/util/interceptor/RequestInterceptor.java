/*
 * An OkHttp interceptor that tries the network first and, if that throws an IOException, asks
 * again with CacheControl.FORCE_CACHE.
 */
package gavin.sensual.util.interceptor;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline fallback: when the network gives no answer (no connection, or an HTTP error from
 * ErrorInterceptor), the request is answered from the cache, however stale; with nothing cached,
 * the error stands.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            // With FORCE_CACHE and nothing cached, OkHttp answers with an unsuccessful 504 instead
            // of going to the network.
            Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
            if (cached.isSuccessful()) {
                return cached;
            }
            // The cache answer is closed, and the original network exception is rethrown, not a
            // new one.
            cached.close();
            throw e;
        }
    }
}
