/*
 * Robolectric tests of the image viewer opened from the gank list. They check that the heart, save
 * and wallpaper actions act on the image shown, and that swiping follows pages and pulls in the
 * list's next page. They also check that closing mid-load keeps the list's load, that page events
 * reach only their own list, and that double taps step zoom levels by image shape. openGank routes
 * two pages of PNGs and opens the list, tap opens the viewer on a row, swipe and touch drive it,
 * and photo reads a page's image view. activity is created once per test, so a second openGank
 * pushes another list over the first.
 */
package gavin.sensual.app.common.viewer;

import static gavin.sensual.FakeSites.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.main.MainActivity;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.base.RxBus;
import gavin.sensual.base.recycler.PagedListViewModel;
import gavin.sensual.binding.LayoutPagingToolbarBinding;
import gavin.sensual.db.session.CollectionStore;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /**
     * A page's URL is this prefix followed by the page number.
     */
    static final String GANK = "http://gank.io/api/data/%E7%A6%8F%E5%88%A9/15/";

    @Rule
    public final FakeSites sites = new FakeSites();

    MainActivity activity;

    /**
     * Gank's page 1 has one PNG per height given, all of the given width, page 2 one more; the size
     * is in each url, as the image cache outlives a test.
     */
    DataBindingFragment<LayoutPagingToolbarBinding, ?> openGank(int width, int... heights) {
        // There is one URL per height plus one more, and the extra URL reuses the last height. For
        // example, openGank(100, 400, 400) puts urls 0 and 1 on page 1 and url 2 on page 2, all
        // 100x400.
        String[] urls = new String[heights.length + 1];
        for (int i = 0; i < urls.length; i++) {
            int height = heights[Math.min(i, heights.length - 1)];
            urls[i] = "{\"url\":\"" + url(i, width, height) + "\"}";
            sites.png(url(i, width, height), width, height);
        }
        // Page 1 lists the first heights.length entries; page 2 holds only the extra one.
        sites.text(GANK + "1", "{\"results\":[" + String.join(",", List.of(urls).subList(0, heights.length)) + "]}");
        sites.text(GANK + "2", "{\"results\":[" + urls[heights.length] + "]}");
        if (activity == null) {
            activity = sites.start(MainActivity.class);
        }
        Fragment below = top();
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().findItem(R.id.nav_gank));
        // Waits for a new top fragment whose first page is fully loaded.
        waitUntil(() -> top() != below && items(top()).size() == heights.length);
        return (DataBindingFragment<LayoutPagingToolbarBinding, ?>) top();
    }

    static String url(int i, int width, int height) {
        // For example, url(1, 100, 400) ends in 1-100x400.png.
        return "http://gank.io/v/" + i + "-" + width + "x" + height + ".png";
    }

    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static List<?> items(Fragment list) {
        return ((PagedListViewModel<?, ?>) ((DataBindingFragment<?, ?>) list).viewModel).items;
    }

    ImageViewerFragment tap(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The viewer counts as open once it has laid out at least one page.
        waitUntil(() -> top() instanceof ImageViewerFragment
                && ((ImageViewerFragment) top()).binding.recyclerView.getChildCount() > 0);
        return (ImageViewerFragment) top();
    }

    static void swipe(ImageViewerFragment viewer, int page) {
        viewer.binding.recyclerView.smoothScrollToPosition(page);
        // Both the fully visible page and a stopped scroll are required, so later reads see a
        // settled page.
        waitUntil(() -> viewer.layoutManager.findFirstCompletelyVisibleItemPosition() == page
                && viewer.binding.recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
    }

    static View photo(ImageViewerFragment viewer, int page) {
        // The page must already be laid out, or findViewHolderForAdapterPosition returns null and
        // this throws.
        return viewer.binding.recyclerView.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.db);
    }

    /** Taps the view's centre at the given times (ms from now): down, up, down, up... */
    static void touch(View view, long... times) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < times.length; i++) {
            // Every event shares downTime start and has eventTime start + times[i]. Even indexes
            // are downs and odd ones are ups, all at the centre. For example, 0, 50 is one tap,
            // and 0, 50, 150, 200 is a double tap with a 100 ms gap. All events are dispatched
            // without the looper running in between.
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + times[i], i % 2 == 0
                    ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
    }

    @Test
    public void heartSaveAndWallpaperActOnTheShownImage() {
        String url = url(1, 100, 400);
        // The URL starts out uncollected, so a selected heart later shows the effect of the tap.
        assertFalse(CollectionStore.getController().isCollected(url));
        // Tapping row 1 must open the viewer on that row's image rather than on the first.
        ImageViewerFragment viewer = tap(openGank(100, 400, 400).binding.recyclerView, 1);
        assertEquals(url, viewer.images.get(viewer.layoutManager.findFirstVisibleItemPosition()).getUrl());

        viewer.favoriteView.performClick();
        // The heart becoming enabled again marks the end of the store update.
        waitUntil(() -> viewer.favoriteView.isEnabled() && viewer.favoriteView.isSelected());
        assertTrue(CollectionStore.getController().isCollected(url));

        viewer.binding.toolbar.getMenu().performIdentifierAction(R.id.ea, 0);
        // The wallpaper is applied only through the snackbar's action. The check that follows
        // confirms the bitmap set is the 400 px image on show.
        waitUntil(() -> activity.findViewById(R.id.snackbar_action) != null
                && activity.findViewById(R.id.snackbar_action).isShown());
        activity.findViewById(R.id.snackbar_action).performClick();
        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        assertEquals(400, shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());

        viewer.binding.toolbar.getMenu().performIdentifierAction(R.id.e_, 0);
        // A message with that prefix marks the end of the save. After it, exactly one file in the
        // app's external pictures directory must hold the 400 px image.
        waitUntil(() -> viewer.viewModel.message.get().startsWith("图片已保存到"));
        File[] saved = RuntimeEnvironment.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals(400, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());

        activity.onBackPressed();
        waitUntil(() -> !(top() instanceof ImageViewerFragment));
    }

    @Test
    public void swipingFollowsPagesLoadsMoreAndTapClosesOnTheShownPage() {
        DataBindingFragment<LayoutPagingToolbarBinding, ?> gank = openGank(100, 400, 400, 400, 400);
        // Image 3 is collected before the viewer opens, so its heart must show as selected once
        // the viewer is swiped to it.
        CollectionStore.getController().collect(url(3, 100, 400));
        ImageViewerFragment viewer = tap(gank.binding.recyclerView, 0);
        swipe(viewer, 3);
        assertEquals(url(3, 100, 400), viewer.url);
        waitUntil(() -> viewer.favoriteView.isSelected());
        // Swiping among the four loaded images must not have asked for page 2 yet.
        assertFalse(sites.wasRequested(GANK + "2"));
        // past the last image: the list loads its next page into the viewer
        viewer.binding.recyclerView.smoothScrollToPosition(4);
        waitUntil(() -> viewer.images.size() == 5);
        swipe(viewer, 5);
        // At position 5, past all five images, the e_ item is hidden; back on page 4 it shows
        // again.
        assertFalse(viewer.binding.toolbar.getMenu().findItem(R.id.e_).isVisible());
        swipe(viewer, 4);
        assertTrue(viewer.binding.toolbar.getMenu().findItem(R.id.e_).isVisible());
        assertEquals(url(4, 100, 400), viewer.url);
        waitUntil(() -> !viewer.favoriteView.isSelected());

        // A single tap on page 4 closes the viewer, and the list must then have scrolled far
        // enough that row 4 is visible.
        touch(photo(viewer, 4), 0, 50);
        waitUntil(() -> top() == gank);
        StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) gank.binding.recyclerView.getLayoutManager();
        // Index [0] reads the last visible position of the first span.
        waitUntil(() -> grid.findLastVisibleItemPositions(null)[0] >= 4);
    }

    @Test
    public void closingMidLoadLeavesTheListsLoadRunning() {
        DataBindingFragment<LayoutPagingToolbarBinding, ?> gank = openGank(100, 400, 400);
        ImageViewerFragment viewer = tap(gank.binding.recyclerView, 0);
        // Index 2 is past both loaded images. Closing the viewer right after page 2 has been
        // requested must still let the list receive its third item.
        viewer.binding.recyclerView.smoothScrollToPosition(2);
        waitUntil(() -> sites.wasRequested(GANK + "2"));
        activity.onBackPressed();
        waitUntil(() -> top() == gank && items(gank).size() == 3);
    }

    @Test
    public void pageEventsAndLoadResultsReachOnlyTheirOwnList() {
        Fragment first = openGank(100, 400, 400, 400, 400);
        Fragment second = openGank(100, 400, 400, 400, 400);
        tap(((LayoutPagingToolbarBinding) ((DataBindingFragment<?, ?>) second).binding).recyclerView, 0);
        // The event is addressed by the first list's hashCode, so only that list loads page 2 and
        // grows to 5 items.
        RxBus.getInstance().post(new PageEvent(first.hashCode(), null));
        waitUntil(() -> items(first).size() == 5);
        // Running the looper once more delivers any stray result before the second list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        // the viewer over the second list shares its items: a result let through would land there
        assertEquals(4, items(second).size());
    }

    @Test
    public void scaleLevelsRiseForLongImagesOnly() {
        // Image 0 is 1000x3000, three times as tall as it is wide; image 1 is 1000x1000.
        ImageViewerFragment viewer = tap(openGank(1000, 3000, 1000).binding.recyclerView, 0);
        // Each touch is a double tap. The tall image goes from scale 1 to 3 and then to 9, while
        // the square image below goes from 1 to 1.75 and then to 3.
        touch(photo(viewer, 0), 0, 50, 150, 200);
        assertEquals(3f, photo(viewer, 0).getScaleX(), 0.01f);
        touch(photo(viewer, 0), 0, 50, 150, 200);
        assertEquals(9f, photo(viewer, 0).getScaleX(), 0.01f);

        swipe(viewer, 1);
        touch(photo(viewer, 1), 0, 50, 150, 200);
        assertEquals(1.75f, photo(viewer, 1).getScaleX(), 0.01f);
        touch(photo(viewer, 1), 0, 50, 150, 200);
        assertEquals(3f, photo(viewer, 1).getScaleX(), 0.01f);
    }
}
