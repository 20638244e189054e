/*
 * A Robolectric test of the capture drawer screen and the buyer-show screen it leads to. It routes
 * a JSON list of captures, the buyer-show page's HTML and the images it should yield. It then
 * checks the first row's title, taps the row, and checks the parsed image URLs and their order.
 * Finally it checks that reaching the list's end loads nothing more.
 */
package gavin.sensual.app.capture.maijiaxiu;

import static gavin.sensual.FakeSites.waitUntil;
import static gavin.sensual.app.common.ListScreens.idleFor;
import static gavin.sensual.app.common.ListScreens.open;
import static gavin.sensual.app.common.ListScreens.scrollToEnd;
import static gavin.sensual.app.common.ListScreens.top;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.capture.CaptureFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void captureOpensBuyerShowsFromTagsAndMetaData() {
        // A single capture whose title the first row must show.
        sites.text("https://raw.githubusercontent.com/example-user/example-repo/master/json/capture.json",
                "[{\"image\":\"https://raw.githubusercontent.com/c.png\",\"title\":\"买家秀\"}]");
        sites.png("https://raw.githubusercontent.com/c.png", 300, 200);
        // img tags: the part before the last underscore, if longer than six characters and in an item
        // block; metaData: each src longer than six characters
        sites.text("http://www.mjxzs.cc/", "<div class=\"section-main\"><div class=\"main\"><ul>"
                + "<li class=\"item\"><img data-original=\"//www.mjxzs.cc/a/1_b_400.jpg\"></li>"
                + "<li class=\"item\"><img data-original=\"//x_1\"></li>"
                + "<li class=\"item hot\"><img data-original=\"//www.mjxzs.cc/a/2_400.jpg\"></li>"
                + "</ul></div></div><script>window.metaData={\"list\":[{\"src\":\"//www.mjxzs.cc/m/3.png\"},"
                + "{\"src\":\"//m\"}]}</script>");
        // Only the URLs the parse should produce are routed. 1_b_400.jpg is cut at its last
        // underscore to 1_b. //x_1 cuts to //x, which is too short. The li with class item hot is
        // left out, as the expected list shows. //m in metaData is too short. Sources that start
        // with // come out as https.
        sites.png("https://www.mjxzs.cc/a/1_b", 300, 450).png("https://www.mjxzs.cc/m/3.png", 300, 450);

        CaptureFragment capture = open(sites, R.id.nav_capture, CaptureFragment.class);
        RecyclerView list = capture.binding.recyclerView;
        // one capture and the footer
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        // Child 1 of the row holds the capture's title.
        assertEquals("买家秀", ((TextView) row.getChildAt(1)).getText().toString());

        row.performClick();
        // The tap pushes BuyerShowFragment onto the capture screen's own fragment manager.
        BuyerShowFragment shows = top(capture.getFragmentManager(), BuyerShowFragment.class);
        waitUntil(() -> shows.viewModel.items.size() == 2);
        // Images from img tags come first, followed by the metaData sources.
        assertEquals("https://www.mjxzs.cc/a/1_b", shows.viewModel.items.get(0).getUrl());
        assertEquals("https://www.mjxzs.cc/m/3.png", shows.viewModel.items.get(1).getUrl());
        // the one page is the whole list: its end loads nothing more
        scrollToEnd(shows.binding.recyclerView);
        // 1.5 s of running gives any wrongly triggered load time to finish before the count is
        // checked again.
        idleFor(1500);
        assertEquals(2, shows.viewModel.items.size());
    }
}
