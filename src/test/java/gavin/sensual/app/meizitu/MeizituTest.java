/*
 * Drives the MeizituTabFragment screens against served HTML. page() builds a listing in which only
 * two gallery images count, and serves them. A keyword tab pages through pure_1 and pure_2 and
 * opens a gallery page whose path puts "00" in place of "limg". The toolbar then returns to the
 * tab screen. The index tab has no paging, and it passes the tapped image's own URL to
 * MeizituPageFragment.
 */
package gavin.sensual.app.meizitu;

import static gavin.sensual.FakeSites.waitUntil;
import static gavin.sensual.app.common.ListScreens.footer;
import static gavin.sensual.app.common.ListScreens.idleFor;
import static gavin.sensual.app.common.ListScreens.last;
import static gavin.sensual.app.common.ListScreens.navigate;
import static gavin.sensual.app.common.ListScreens.open;
import static gavin.sensual.app.common.ListScreens.scrollToEnd;
import static gavin.sensual.app.common.ListScreens.tab;
import static gavin.sensual.app.common.ListScreens.top;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.common.Image;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeizituTest {

    private static final String SITE = "http://m.meizitu.com/";

    @Rule
    public final FakeSites sites = new FakeSites();

    /** Two galleries (their data-original); an img outside the list and one in another block are not listed. */
    private String page(String first, String second) {
        sites.png(SITE + first, 300, 450).png(SITE + second, 300, 450);
        // The logo lies outside the listmain block and the ad's block carries an extra "wide"
        // class, and neither may be listed.
        return "<img data-original=\"" + SITE + "logo.png\"><div class=\"listmain\">"
                + "<div class=\"am-gallery-item\"><a><img src=\"" + SITE + "blank.png\" data-original=\"" + SITE + first + "\"></a></div>"
                + "<div class=\"am-gallery-item wide\"><img data-original=\"" + SITE + "ad.png\"></div>"
                + "<div class=\"am-gallery-item\"><img data-original=\"" + SITE + second + "\"></div></div>";
    }

    /**
     * Returns the URLs with SITE stripped, for example "[limg/1.png, limg/2.png]", keeping the
     * list's order.
     */
    private static String urls(List<Image> images) {
        List<String> urls = new ArrayList<>();
        for (Image image : images) {
            urls.add(image.getUrl().substring(SITE.length()));
        }
        return urls.toString();
    }

    /**
     * The view holder appears only after layout, so the test waits for it before clicking.
     * Clicking too early would hit null.
     */
    private static void tap(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void keywordTabPagesAndOpensGalleryPage() {
        sites.text(SITE + "a/pure_1.html", page("limg/1.png", "limg/2.png"));
        sites.text(SITE + "a/pure_2.html", page("limg/3.png", "limg/4.png"));
        // This route answers the gallery page of limg/1.png. Its path swaps "limg" for "00" and
        // its body is another listing.
        sites.text(SITE + "00/1.png", page("p/1.png", "p/2.png"));
        MeizituTabFragment meizitu = open(sites, R.id.nav_meizitu, MeizituTabFragment.class);
        meizitu.binding.layoutToolbarTab.tabLayout.getTabAt(1).select();
        MeizituListFragment pure = (MeizituListFragment) tab(meizitu, "pure");
        waitUntil(() -> pure.viewModel.items.size() == 2);
        scrollToEnd(pure.binding.recyclerView);
        waitUntil(() -> pure.viewModel.items.size() == 4);
        assertEquals("[limg/1.png, limg/2.png, limg/3.png, limg/4.png]", urls(pure.viewModel.items));

        // a gallery of a keyword tab opens its page at "00" in place of "limg"
        tap(pure.binding.recyclerView, 0);
        FragmentManager screens = meizitu.getFragmentManager();
        MeizituPageFragment gallery = top(screens, MeizituPageFragment.class);
        waitUntil(() -> gallery.viewModel.items.size() == 2);
        assertEquals("[p/1.png, p/2.png]", urls(gallery.viewModel.items));
        waitUntil(() -> footer(gallery.binding.recyclerView).equals(gallery.getString(R.string.ae)));

        navigate(gallery.binding.toolbar.toolbar);
        // Navigating up must leave the tab screen as the last fragment in the manager.
        waitUntil(() -> last(screens) == meizitu);
    }

    @Test
    public void indexTabOpensGalleryAtItsOwnUrl() {
        sites.text(SITE + "index.html", page("limg/5.png", "limg/6.png"));
        MeizituTabFragment meizitu = open(sites, R.id.nav_meizitu, MeizituTabFragment.class);
        MeizituListFragment index = (MeizituListFragment) tab(meizitu, "");
        waitUntil(() -> index.viewModel.items.size() == 2);
        // the index has no paging: its end loads nothing more
        scrollToEnd(index.binding.recyclerView);
        // The index page is the only route for this tab. Two idle seconds give any extra page
        // request time to land before the list is checked.
        idleFor(2000);
        assertEquals("[limg/5.png, limg/6.png]", urls(index.viewModel.items));
        tap(index.binding.recyclerView, 1);
        MeizituPageFragment gallery = top(meizitu.getFragmentManager(), MeizituPageFragment.class);
        // For the index tab, the "pageType" argument holds the tapped image's URL unchanged.
        // Keyword tabs rewrite it instead.
        assertEquals(SITE + "limg/6.png", gallery.getArguments().getString("pageType"));
    }
}
