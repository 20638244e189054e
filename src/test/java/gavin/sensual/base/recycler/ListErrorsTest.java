/*
 * Drives the daily list in a running MainActivity against FakeSites and checks the ways a load can
 * fail or come back short. A first load that cannot reach the server shows the list's state text
 * with the error, and a snackbar with the cause. An empty answer turns that text to the empty one,
 * and a full page hides it. The next page is never served, so the footer shows the error. A later
 * scroll asks for that page again, which pages() reads back from the sites' request log while
 * footerText and snackbar read the views.
 */
package gavin.sensual.base.recycler;

import static gavin.sensual.FakeSites.waitUntil;
import static gavin.sensual.app.common.ListScreens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.daily.DailyFragment;
import gavin.sensual.app.main.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListErrorsTest {

    private static final String LATEST = "http://news-at.zhihu.com/api/4/news/latest";

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void failedLoadsShowErrorEmptyShowsEmptyFailedPageRetries() {
        // unreachable: the first load fails with nothing cached
        sites.route(LATEST, new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST));
        MainActivity activity = sites.start(MainActivity.class);
        // The daily fragment is the one in the activity's container, and its view model is driven
        // directly from here on.
        DailyFragment daily = (DailyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView list = find(daily.getView(), RecyclerView.class);
        // The state text is taken as the second child of the list's parent, so this relies on that
        // layout order.
        TextView state = (TextView) ((ViewGroup) list.getParent()).getChildAt(1);
        waitUntil(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("加载失败，请重试", state.getText().toString());
        // The snackbar carries the dropped connection's exception message; startsWith allows for
        // any detail after it.
        assertTrue(snackbar(daily).startsWith("unexpected end of stream"));

        // an empty answer (not kept, so the next refresh asks again)
        sites.route(LATEST, new MockResponse().setHeader("Cache-Control", "no-store")
                .setBody("{\"date\":\"20261216\",\"stories\":[],\"top_stories\":[]}"));
        daily.viewModel.onRefresh();
        // the text turns to the empty one as soon as the refresh starts, the view shows once it is empty
        waitUntil(() -> state.getVisibility() == View.VISIBLE && state.getText().toString().equals("暂无数据"));

        // enough stories that the list scrolls
        StringBuilder stories = new StringBuilder();
        // Builds six story objects with ids and titles S1 to S6, each with one image URL; i = 1
        // gets no leading comma and every later one does.
        for (int i = 1; i <= 6; i++) {
            stories.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"S").append(i)
                    .append("\",\"images\":[\"http://news-at.zhihu.com/img/").append(i).append(".png\"]}");
        }
        // No next-page URL is given an answer here, and the assert below expects a 404 for it.
        sites.text(LATEST, "{\"date\":\"20261216\",\"stories\":[" + stories + "],\"top_stories\":[]}");
        daily.viewModel.onRefresh();
        waitUntil(() -> daily.viewModel.items.size() == 6);
        // Once rows exist the state text is hidden again.
        assertEquals(View.GONE, state.getVisibility());
        // the page before is not served: the footer shows the error, the snackbar its message
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> footerText(list).equals("加载失败，请重试"));
        assertEquals("HTTP 404 Client Error", snackbar(daily));
        // a later scroll asks for the same page again
        list.scrollBy(0, -1);
        waitUntil(() -> pages().size() == 2);
        assertEquals(pages().get(0), pages().get(1));
    }

    /**
     * Next-page requests from the sites' log, in the order they were made.
     */
    private List<String> pages() {
        return sites.requested.stream().filter(u -> u.contains("/news/before/")).collect(Collectors.toList());
    }

    private static String footerText(RecyclerView list) {
        // findViewByPosition gives null while the footer is off screen; that reads as an empty
        // string so waitUntil keeps polling.
        View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        // The footer text is its second child, the same layout FooterLoadingBindingTest checks.
        return footer == null ? "" : ((TextView) ((ViewGroup) footer).getChildAt(1)).getText().toString();
    }

    private static String snackbar(DailyFragment daily) {
        // Null until a snackbar has been shown in the fragment's view.
        TextView text = daily.getView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
