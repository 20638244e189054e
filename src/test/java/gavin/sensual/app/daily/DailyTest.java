/*
 * Drives the daily-news screen of MainActivity under Robolectric against responses served by the
 * FakeSites rule, checking what the list shows, what it requests and where taps lead. Each test
 * first routes the JSON and images it needs, then starts MainActivity, then polls with waitUntil
 * because loading finishes on other threads. The day() and stories() helpers build the JSON and
 * register every story image as a side effect, so a route must be added before the activity first
 * asks for it. The tests cover the banner and drawer, paging back through older days, opening a
 * story's detail and back, and a failed first load.
 */
package gavin.sensual.app.daily;

import static gavin.sensual.FakeSites.waitUntil;
import static gavin.sensual.app.common.ListScreens.find;
import static gavin.sensual.app.common.ListScreens.idleFor;
import static gavin.sensual.app.common.ListScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.main.MainActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {

    /**
     * Every news route is built on this prefix, and the request-order assertion filters on it so
     * that image fetches are left out.
     */
    private static final String API = "http://news-at.zhihu.com/api/4/";
    /**
     * A single top story whose image the two banner tests also serve, so the banner can load its
     * picture.
     */
    private static final String TOP = "[{\"id\":9,\"title\":\"Top\",\"image\":\"http://news-at.zhihu.com/img/top.png\"}]";

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void startShowsLatestStories() {
        // The date here is an arbitrary string. The test only expects it to appear as the first
        // day's header row.
        sites.text(API + "news/latest", "{\"date\":\"20261216\",\"stories\":[" + stories("First", "Second")
                + "],\"top_stories\":" + TOP + "}");
        sites.png("http://news-at.zhihu.com/img/top.png", 300, 200);
        MainActivity activity = sites.start(MainActivity.class);
        DailyFragment daily = (DailyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The banner of top stories heads the list; the day's date heads its first story.
        waitUntil(() -> texts(daily.getView()).startsWith("日报|Top|20261216|First|Second"));
        // one dot a top story, the shown one marked
        assertTrue(((ViewGroup) daily.getView().findViewById(R.id.d4)).getChildAt(0).isSelected());
        // Each story row and the banner fetch their own image. Waiting on all three shows that
        // every row was bound.
        waitUntil(() -> sites.wasRequested("http://news-at.zhihu.com/img/top.png")
                && sites.wasRequested("http://news-at.zhihu.com/img/First.png")
                && sites.wasRequested("http://news-at.zhihu.com/img/Second.png"));

        // The toolbar's ImageButton is the navigation icon that opens the drawer.
        find(daily.binding.toolbar, ImageButton.class).performClick();
        DrawerLayout drawer = activity.binding.drawer;
        // Robolectric draws no frames, so the drawer's slide is stepped here.
        waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
    }

    @Test
    public void scrollingToTheEndLoadsTheDaysBefore() {
        // BASIC_ISO_DATE gives yyyyMMdd, for example 20261216. The test expects the first older
        // page to be asked for by today's date, even though the latest response's date is "D0".
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // A short latest day with top stories: the banner is still in view at the list's end.
        sites.text(API + "news/latest", day("D0", "a1", "a2", "a3").replace("[]}", TOP + "}"));
        sites.png("http://news-at.zhihu.com/img/top.png", 300, 200);
        // news/before/{d} answers the day before d.
        sites.text(API + "news/before/" + today, day("D1", "b1", "b2", "b3", "b4"));
        // c1 comes with an empty image list.
        sites.text(API + "news/before/" + yesterday, day("D2", "c1").replace("[\"http://news-at.zhihu.com/img/c1.png\"]", "[]"));
        // A touch screen, as a user's: there the list holds the focus.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        MainActivity activity = sites.start(MainActivity.class);
        DailyFragment daily = (DailyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        waitUntil(() -> texts(daily.getView()).contains("a1"));
        RecyclerView list = find(daily.getView(), RecyclerView.class);

        // After each day loads, the list stays where it was left: the older day's stories are in view.
        scrollToTheEndAndWait(list);
        assertTrue(texts(list), texts(list).contains("a3|D1|b1"));
        scrollToTheEndAndWait(list);
        assertTrue(texts(list), texts(list).contains("b4|D2|c1"));
        // Exactly three API calls, in this order. This shows that each day was fetched once, with
        // no repeat from the banner or from a second scroll.
        assertEquals("[" + API + "news/latest, " + API + "news/before/" + today + ", " + API + "news/before/" + yesterday + "]",
                sites.requested.stream().filter(url -> url.startsWith(API)).collect(Collectors.toList()).toString());
    }

    /** Scrolls the list by hand to its end and waits until the next day is in and the list has settled. */
    private static void scrollToTheEndAndWait(RecyclerView list) {
        // The count is taken before scrolling, so the wait below ends only when the next day's
        // rows have really been added.
        int rows = list.getAdapter().getItemCount();
        // 10,000 px is far past any rendered content, so the list reaches its end in one step.
        list.scrollBy(0, 10_000);
        waitUntil(() -> list.getAdapter().getItemCount() > rows);
        // Letting the list settle means the next scroll starts from its final position rather than
        // from the middle of a layout pass.
        idleFor(500);
    }

    @Test
    public void storyOpensNewsDetailAndBackReturns() {
        sites.text(API + "news/latest", day("D0", "a1", "a2"));
        // The detail route uses "a2".hashCode() because stories() gives every story its title's
        // hash as its id.
        sites.text(API + "news/" + "a2".hashCode(), "{\"title\":\"A2\",\"body\":\"<p>Body</p>\","
                + "\"css\":[\"http://news-at.zhihu.com/news.css\"],\"js\":[\"http://news-at.zhihu.com/news.js\"],"
                + "\"image\":\"http://news-at.zhihu.com/img/cover.png\",\"image_source\":\"Source\"}");
        sites.png("http://news-at.zhihu.com/img/cover.png", 300, 200);
        MainActivity activity = sites.start(MainActivity.class);
        DailyFragment daily = (DailyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = find(daily.getView(), RecyclerView.class);
        waitUntil(() -> texts(list).contains("a2"));

        // Row 0 is the banner, so row 2 is the second story.
        list.getChildAt(2).findViewById(R.id.dc).performClick();
        // The detail screen opens asynchronously, so the WebView is polled for before the test
        // waits on its content.
        waitUntil(() -> find(activity.binding.getRoot(), WebView.class) != null);
        WebView web = find(activity.binding.getRoot(), WebView.class);
        waitUntil(() -> shadowOf(web).getLastLoadData() != null);
        String html = shadowOf(web).getLastLoadData().data;
        // Only the two ends of the HTML are checked: the stylesheet link comes first and the
        // script comes last, with the body just before it. NewsHtmlTest covers the exact middle.
        assertTrue(html, html.startsWith("<link rel=\"stylesheet\" type=\"text/css\" href=\"http://news-at.zhihu.com/news.css\"/>"));
        assertTrue(html, html.endsWith("<p>Body</p><script src=\"http://news-at.zhihu.com/news.js\"></script>"));
        View detail = (View) web.getParent().getParent(); // the news screen: WebView, its scroll view, the root
        waitUntil(() -> texts(detail).contains("Source") && sites.wasRequested("http://news-at.zhihu.com/img/cover.png"));

        // The detail's ImageButton should pop the news screen. Afterwards the daily fragment is
        // visible again and no WebView is left in the activity.
        find(detail, ImageButton.class).performClick();
        waitUntil(daily::isVisible);
        assertNull(find(activity.binding.getRoot(), WebView.class));
    }

    @Test
    public void failedLatestNewsShowsItsMessage() {
        // Only the status code is set, so the screen must show a message built from that code.
        sites.route(API + "news/latest", new MockResponse().setResponseCode(500));
        MainActivity activity = sites.start(MainActivity.class);
        waitUntil(() -> texts(activity.binding.getRoot()).contains("HTTP 500 Server Error"));
        assertTrue(texts(activity.binding.getRoot()).contains("加载失败，请重试"));
    }

    /** One day's JSON with a story per title; each story's image is served. */
    private String day(String date, String... titles) {
        // top_stories is always an empty list here. Callers that want a banner replace the "[]}"
        // tail.
        return "{\"date\":\"" + date + "\",\"stories\":[" + stories(titles) + "],\"top_stories\":[]}";
    }

    /**
     * Builds a comma-separated story array. A comma goes before each entry except the first, which
     * is detected by the builder still being empty. Each story's id is its title's hashCode, and
     * its single image is served at 80×64.
     */
    private String stories(String... titles) {
        StringBuilder json = new StringBuilder();
        for (String title : titles) {
            String image = "http://news-at.zhihu.com/img/" + title + ".png";
            sites.png(image, 80, 64);
            json.append(json.length() == 0 ? "" : ",").append("{\"id\":").append(title.hashCode())
                    .append(",\"title\":\"").append(title).append("\",\"images\":[\"").append(image).append("\"]}");
        }
        return json.toString();
    }
}
