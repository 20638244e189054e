/*
 * Tests the collection screen by way of the image viewer. Ten images are collected in the store
 * beforehand, and an eleventh is hearted from the gank list. The collection list must then show
 * them newest first in pages of ten and drop the un-hearted image on refresh. top, open and model
 * all read the fragment in the activity's container, and toggleInViewer drives the viewer's heart
 * on the list's first row.
 */
package gavin.sensual.app.collection;

import static gavin.sensual.FakeSites.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.common.Image;
import gavin.sensual.app.common.viewer.ImageViewerFragment;
import gavin.sensual.app.main.MainActivity;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.base.recycler.PagedListViewModel;
import gavin.sensual.binding.LayoutPagingToolbarBinding;
import gavin.sensual.db.session.CollectionStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    /**
     * The tests append a file name, such as 3.png, to this prefix.
     */
    static final String IMG = "http://gank.io/c/";

    @Rule
    public final FakeSites sites = new FakeSites();

    MainActivity activity;

    /**
     * Returns null until a fragment has been put in the container.
     */
    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    RecyclerView open(int item) {
        Fragment below = top();
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().findItem(item));
        // Waits for a different fragment and for its first items, so the list returned belongs to
        // the new screen; a screen whose first page is empty would time out here.
        waitUntil(() -> top() != below && !model().items.isEmpty());
        // The unchecked cast relies on every drawer screen used here having a
        // LayoutPagingToolbarBinding.
        return ((DataBindingFragment<LayoutPagingToolbarBinding, ?>) top()).binding.recyclerView;
    }

    PagedListViewModel<Image, ?> model() {
        return (PagedListViewModel<Image, ?>) ((DataBindingFragment<?, ?>) top()).viewModel;
    }

    /** Opens the viewer on the list's first image, sees its heart show collected, taps it, goes back. */
    void toggleInViewer(RecyclerView list, boolean collected) {
        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> top() instanceof ImageViewerFragment
                && ((ImageViewerFragment) top()).binding.recyclerView.getChildCount() > 0);
        // The view is looked up once and reused for as long as this viewer stays open.
        View heart = ((ImageViewerFragment) top()).binding.toolbar.getMenu().findItem(R.id.e9)
                .getActionView().findViewById(R.id.dh);
        // collected is the state expected before the tap; waiting for it first lets the viewer
        // finish reading the store before the tap is made.
        waitUntil(() -> heart.isSelected() == collected);
        heart.performClick();
        // Enabled again marks the end of the toggle. For example, with collected false, this
        // passes once the heart is selected and enabled.
        waitUntil(() -> heart.isEnabled() && heart.isSelected() != collected);
        activity.onBackPressed();
        waitUntil(() -> !(top() instanceof ImageViewerFragment));
    }

    @Test
    public void viewerCollectsIntoPagesOfTenNewestFirstAndUncollectsOnRefresh() {
        // Collecting in the order 0 to 9 makes 9 the newest entry before the gank image.
        for (int i = 0; i < 10; i++) {
            sites.png(IMG + i + ".png", 100, 400);
            CollectionStore.getController().collect(IMG + i + ".png");
        }
        sites.png(IMG + "new.png", 100, 400);
        sites.text("http://gank.io/api/data/%E7%A6%8F%E5%88%A9/15/1", "{\"results\":[{\"url\":\"" + IMG + "new.png\"}]}");
        activity = sites.start(MainActivity.class);
        // new.png is collected last, so it becomes the newest entry.
        toggleInViewer(open(R.id.nav_gank), false);

        RecyclerView list = open(R.id.nav_collection);
        PagedListViewModel<Image, ?> collection = model();
        waitUntil(() -> collection.items.size() == 10);
        assertEquals(IMG + "new.png", collection.items.get(0).getUrl());
        // The first page of ten is new, 9, 8 down to 1, so 0 falls onto the second page.
        assertEquals(IMG + "1.png", collection.items.get(9).getUrl());
        // Scrolling far down reaches the footer, which asks for the second page.
        list.scrollBy(0, 10000);
        waitUntil(() -> collection.items.size() == 11);
        assertEquals(IMG + "0.png", collection.items.get(10).getUrl());

        // The first row is new.png, which is collected, so this tap uncollects it. The check is at
        // least ten rather than exactly, with 9.png now at the head of the list.
        toggleInViewer(list, true);
        collection.onRefresh();
        waitUntil(() -> collection.items.size() >= 10 && collection.items.get(0).getUrl().equals(IMG + "9.png"));
    }
}
