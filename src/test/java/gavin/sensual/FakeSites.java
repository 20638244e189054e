/*
 * A JUnit rule that starts two MockWebServer instances, answers each request from one shared map
 * of full URLs to canned responses, records every URL asked for, and destroys the activities a
 * test started. before binds both servers and after shuts them down. route, text and png fill the
 * map, and they must do so before the app fetches a URL, because an unrouted URL gets 404.
 * waitUntil runs the Robolectric main looper while real io threads finish their work.
 */
package gavin.sensual;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The remote sites for a test: http on 127.0.0.1:80 and https on 127.0.0.1:443 (the hosts file sends
 * every host name here), answering each full URL the test routes; anything else gets 404.
 */
public final class FakeSites extends ExternalResource {

    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    /**
     * Keys are scheme plus Host header plus path, so http and https routes for the same host stay
     * apart. The map is concurrent because server threads read it while the test thread writes it.
     */
    private final Map<String, MockResponse> routes = new ConcurrentHashMap<>();
    /**
     * Holds every URL served, routed or not, in arrival order; wasRequested reads it. It is
     * copy-on-write because server threads append while the test reads.
     */
    public final List<String> requested = new CopyOnWriteArrayList<>();
    /**
     * Controllers returned by start; after destroys them.
     */
    private final List<ActivityController<?>> started = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws Exception {
        http.setDispatcher(dispatcher("http"));
        https.setDispatcher(dispatcher("https"));
        // The key comes from the file the JVM is told to trust, so the app's TLS client accepts
        // this server. false serves TLS directly rather than tunnelling as a proxy.
        https.useHttps(tlsContext().getSocketFactory(), false);
        // HTTP/2 would carry the host as :authority, not Host, so the routes keep to HTTP/1.1
        https.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        // The ports are fixed because URLs carry no port and host names resolve here, so the
        // default ports must answer. If a port is taken, start throws and before fails.
        http.start(InetAddress.getByName("127.0.0.1"), 80);
        https.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    @Override
    protected void after() {
        try {
            http.shutdown();
            https.shutdown();
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            for (ActivityController<?> activity : started) {
                activity.destroy();
            }
        }
    }

    private Dispatcher dispatcher(String scheme) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String url = scheme + "://" + request.getHeader("Host") + request.getPath();
                requested.add(url);
                MockResponse response = routes.get(url);
                return response != null ? response : new MockResponse().setResponseCode(404);
            }
        };
    }

    /**
     * Starts the activity as the system does; it is destroyed after the test, since the app's RxBus
     * outlives a test and a live activity of an earlier test would take this test's events.
     */
    public <A extends Activity> A start(Class<A> type) {
        // setup runs the activity through create, start and resume before it is returned.
        ActivityController<A> activity = Robolectric.buildActivity(type).setup();
        started.add(activity);
        return activity.get();
    }

    /**
     * A later route for the same URL replaces the earlier one; returning this lets calls chain, as
     * in png(...).png(...).
     */
    public FakeSites route(String url, MockResponse response) {
        routes.put(url, response);
        return this;
    }

    public FakeSites text(String url, String body) {
        return route(url, new MockResponse().setBody(body));
    }

    /**
     * Serves a real encoded PNG of that size, so the app's image loading can decode it and see its
     * dimensions.
     */
    public FakeSites png(String url, int width, int height) {
        return route(url, new MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new Buffer().write(png(width, height))));
    }

    public boolean wasRequested(String url) {
        return requested.contains(url);
    }

    static byte[] png(int width, int height) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The pixels keep their initial value; only the width and height matter.
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static SSLContext tlsContext() throws Exception {
        // Both trust-store system properties must be set, or before fails here or when the file is
        // opened.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        // Only key managers are supplied; passing null for the trust managers and the random
        // source takes the defaults.
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds (10 s at most):
     * loads run on real io threads and hand their results to the main thread.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // Each turn advances the looper's clock by 20 ms and also sleeps 20 ms, so posted delays
        // and background threads move forward together. A condition that already holds returns at
        // once, and the deadline is checked only while the condition is still false.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
