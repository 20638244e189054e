/*
 * Drives the DoubanTabFragment screens against HTML pages served by FakeSites. page() builds
 * markup in which only some pictures should be listed, and serves those pictures. The tests read
 * the loaded URLs from each tab's view model. The rank tab pages through pager_offset 1 and 2, and
 * its toolbar navigates back to DailyFragment. Other tabs request a show page by cid. The cid "0"
 * tab uses a random offset, which is only range-checked.
 */
package gavin.sensual.app.douban;

import static gavin.sensual.FakeSites.waitUntil;
import static gavin.sensual.app.common.ListScreens.last;
import static gavin.sensual.app.common.ListScreens.navigate;
import static gavin.sensual.app.common.ListScreens.open;
import static gavin.sensual.app.common.ListScreens.scrollToEnd;
import static gavin.sensual.app.common.ListScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.common.Image;
import gavin.sensual.app.daily.DailyFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DoubanTest {

    /**
     * Every expected URL starts with SITE. urls() strips it off to keep the assertions short.
     */
    private static final String SITE = "http://www.dbmeinv.com/";

    @Rule
    public final FakeSites sites = new FakeSites();

    /** Two pictures in the selected blocks; one in a block of another class and one outside are not listed. */
    private String page(String first, String second) {
        // Only the two listed pictures are served. ad.png and logo.png have no route.
        sites.png(SITE + first, 300, 450).png(SITE + second, 300, 450);
        // The middle block also carries the thumbnail class, yet the assertions expect its picture
        // left out. The extra "big" class must therefore keep it out of the list.
        return "<div class=\"thumbnail\"><div class=\"img_single\"><a><img src=\"" + SITE + first + "\"></a></div></div>"
                + "<div class=\"thumbnail big\"><div class=\"img_single\"><img src=\"" + SITE + "ad.png\"></div></div>"
                + "<img src=\"" + SITE + "logo.png\">"
                + "<div class=\"thumbnail\"><div class=\"img_single\"><img src=\"" + SITE + second + "\"></div></div>";
    }

    /**
     * Strips SITE from each loaded URL, so SITE + "1.png" becomes "1.png". The result keeps the
     * view model's order.
     */
    private static List<String> urls(DoubanListFragment list) {
        List<String> urls = new ArrayList<>();
        for (Image image : list.viewModel.items) {
            urls.add(image.getUrl().substring(SITE.length()));
        }
        return urls;
    }

    @Test
    public void drawerOpensRankTabThatPages() {
        sites.text(SITE + "dbgroup/rank.htm?pager_offset=1", page("1.png", "2.png"));
        sites.text(SITE + "dbgroup/rank.htm?pager_offset=2", page("3.png", "4.png"));
        DoubanTabFragment douban = open(sites, R.id.nav_douban, DoubanTabFragment.class);
        // The rank tab is looked up by the empty key. The show tabs are looked up by their cid.
        DoubanListFragment rank = (DoubanListFragment) tab(douban, "");
        waitUntil(() -> rank.viewModel.items.size() == 2);
        assertEquals("[1.png, 2.png]", urls(rank).toString());
        // Reaching the list's end must request pager_offset=2 and append its two pictures after
        // the first page's.
        scrollToEnd(rank.binding.recyclerView);
        waitUntil(() -> rank.viewModel.items.size() == 4);
        assertEquals("[1.png, 2.png, 3.png, 4.png]", urls(rank).toString());

        FragmentManager screens = douban.getFragmentManager();
        navigate(douban.binding.layoutToolbarTab.toolbar);
        waitUntil(() -> last(screens) instanceof DailyFragment);
    }

    @Test
    public void tabsChooseShowPageByCid() {
        sites.text(SITE + "dbgroup/show.htm?cid=4&pager_offset=1", page("5.png", "6.png"));
        DoubanTabFragment douban = open(sites, R.id.nav_douban, DoubanTabFragment.class);
        // Tab index 1 is expected to be the one keyed by cid "4". Its request includes both cid=4
        // and pager_offset=1.
        douban.binding.layoutToolbarTab.tabLayout.getTabAt(1).select();
        DoubanListFragment cid = (DoubanListFragment) tab(douban, "4");
        waitUntil(() -> cid.viewModel.items.size() == 2);
        assertEquals("[5.png, 6.png]", urls(cid).toString());

        // "0" asks for a random page of all
        douban.binding.layoutToolbarTab.tabLayout.getTabAt(3).select();
        String random = SITE + "dbgroup/show.htm?cid=0&pager_offset=";
        // The offset is random, so the test cannot route it. It only waits for the request and
        // then checks the number against a fixed range.
        waitUntil(() -> sites.requested.stream().anyMatch(url -> url.startsWith(random)));
        String offset = sites.requested.stream().filter(url -> url.startsWith(random)).findFirst().get()
                .substring(random.length());
        assertTrue(offset, Integer.parseInt(offset) >= 0 && Integer.parseInt(offset) < 5070);
    }
}
