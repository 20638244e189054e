/*
 * Builds the OkHttp client the way NetworkModule provides it and checks, against FakeSites, how it
 * uses the response cache and reports errors. Each request sets its own Cache-Control:
 * max-stale=60 lets a cached copy answer, and max-age=0 sends the request to the server.
 * sites.requested counts what actually reached the server. The second test starts with nothing
 * cached and expects an HTTP error and a dropped connection to surface as IOExceptions.
 */
package gavin.sensual.util.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import gavin.sensual.FakeSites;
import gavin.sensual.di.module.NetworkModule;

import java.io.IOException;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The client as NetworkModule wires it: its interceptors and the app's response cache. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    private static final String URL = "http://gank.io/api/data/x";

    @Rule
    public final FakeSites sites = new FakeSites();

    /**
     * JUnit makes a new instance for each test method, so each test builds its own client.
     */
    private final OkHttpClient client = client();

    @Test
    public void cacheAnswersRepeatsAndStandsInWhenTheNetworkFails() throws IOException {
        sites.text(URL, "first");
        assertEquals("first", get("max-stale=60"));
        // within the request's max-stale the repeat is answered without asking the server
        sites.text(URL, "second");
        assertEquals("first", get("max-stale=60"));
        // Only one request reached the server, so "second" was never fetched.
        assertEquals(Collections.singletonList(URL), sites.requested);
        // beyond it the server is asked; when it fails or is unreachable, the stale copy answers
        sites.route(URL, new MockResponse().setResponseCode(500));
        assertEquals("first", get("max-age=0"));
        sites.route(URL, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        assertEquals("first", get("max-age=0"));
        // 1 first fetch + the 500 + the dropped connection = 3; both failures reached the server
        // before the stale copy answered.
        assertEquals(3, sites.requested.size());
    }

    @Test
    public void withNothingCachedErrorsStand() throws IOException {
        // an error status becomes an exception with its code and message, asked once
        try {
            get("max-stale=60");
            fail();
        } catch (IOException e) {
            assertEquals("HTTP 404 Client Error", e.getMessage());
        }
        // The error was asked once, with no retry.
        assertEquals(1, sites.requested.size());
        sites.route(URL, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        try {
            get("max-stale=60");
            fail();
        } catch (IOException e) {
            // A dropped connection with no cached copy surfaces OkHttp's own end-of-stream
            // message.
            assertEquals(true, e.getMessage().startsWith("unexpected end of stream"));
        }
    }

    private String get(String cacheControl) throws IOException {
        Request request = new Request.Builder().url(URL).header("Cache-Control", cacheControl).build();
        // try-with-resources closes the response after string() has read the whole body.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static OkHttpClient client() {
        NetworkModule module = new NetworkModule();
        // The same providers the app wires, called directly instead of through injection.
        return module.provideOkHttpClient(module.provideLoggingInterceptor(), module.provideRequestInterceptor(),
                module.provideResponseInterceptor(), module.provideErrorInterceptor(), module.provideHttpCache());
    }
}
