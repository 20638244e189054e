/*
 * Checks the paged picture list of GankFragment, reached from the drawer. JSON pages are served
 * under one API prefix plus the page number, along with images of known sizes. The test checks
 * that each cell follows its image's aspect ratio, that scrolling to the end loads the next page,
 * and that a page with no route changes the footer. Finally it checks that the toolbar navigates
 * back to DailyFragment.
 */
package gavin.sensual.app.gank;

import static gavin.sensual.FakeSites.waitUntil;
import static gavin.sensual.app.common.ListScreens.footer;
import static gavin.sensual.app.common.ListScreens.last;
import static gavin.sensual.app.common.ListScreens.navigate;
import static gavin.sensual.app.common.ListScreens.open;
import static gavin.sensual.app.common.ListScreens.scrollToEnd;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.daily.DailyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GankTest {

    /**
     * Page numbers are appended to this prefix, so API + "1" is the first page.
     */
    private static final String API = "http://gank.io/api/data/%E7%A6%8F%E5%88%A9/15/";

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void drawerOpensPagedWelfareList() {
        sites.text(API + "1", "{\"results\":[{\"url\":\"http://gank.io/1.png\"},{\"url\":\"http://gank.io/2.png\"}]}");
        sites.text(API + "2", "{\"results\":[{\"url\":\"http://gank.io/3.png\"}]}");
        // The first two images have height/width ratios of 1.5 (300×450) and 0.5 (200×100). With
        // equal cell widths, their heights should therefore stand at 1.5 / 0.5 = 3.
        sites.png("http://gank.io/1.png", 300, 450).png("http://gank.io/2.png", 200, 100).png("http://gank.io/3.png", 100, 100);
        GankFragment gank = open(sites, R.id.nav_gank, GankFragment.class);
        RecyclerView list = gank.binding.recyclerView;
        waitUntil(() -> gank.viewModel.items.size() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // each cell keeps its image's aspect ratio: 1.5 and 0.5
        float first = ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).getLayoutParams().height;
        float second = ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(0).getLayoutParams().height;
        // The 0.05 tolerance allows for cell heights being rounded to whole pixels.
        assertEquals(3f, first / second, 0.05f);

        scrollToEnd(list);
        // The footer is compared with string resources. The test waits for R.string.ad here,
        // before the third item arrives, and for R.string.ab after the next scroll.
        waitUntil(() -> footer(list).equals(gank.getString(R.string.ad)));
        waitUntil(() -> gank.viewModel.items.size() == 3);
        // The second page's single result is appended after the first page's two items, at index
        // 2.
        assertEquals("http://gank.io/3.png", gank.viewModel.items.get(2).getUrl());
        // page 3 is not routed: the footer tells of the failure
        scrollToEnd(list);
        waitUntil(() -> footer(list).equals(gank.getString(R.string.ab)));

        // The fragment manager is taken before navigating, because the fragment may be gone from
        // it afterwards.
        android.support.v4.app.FragmentManager screens = gank.getFragmentManager();
        navigate(gank.binding.toolbar.toolbar);
        waitUntil(() -> last(screens) instanceof DailyFragment);
    }
}
