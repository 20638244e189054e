/*
 * Walks MainActivity's drawer and back stack under Robolectric. slide() steps the drawer's
 * animation by hand, choose() taps a drawer row the way NavigationView would, and top() reads the
 * fragment on top of the back stack. The main test opens and closes the drawer, then pushes every
 * drawer screen in turn. It pops screens with the toolbar arrow and with back, and returns to the
 * same DailyFragment instance with an empty back stack. Finally it checks that a screen can be
 * chosen again once Daily is back. navigationIcon() and top() are also used by other tests.
 */
package gavin.sensual.app.main;

import static gavin.sensual.FakeSites.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.support.design.internal.NavigationMenuItemView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.capture.CaptureFragment;
import gavin.sensual.app.collection.CollectionFragment;
import gavin.sensual.app.daily.DailyFragment;
import gavin.sensual.app.douban.DoubanTabFragment;
import gavin.sensual.app.gank.GankFragment;
import gavin.sensual.app.meizitu.MeizituTabFragment;
import gavin.sensual.app.setting.AboutFragment;
import gavin.sensual.app.wallpaper.WallpaperFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void drawerOpensScreensBackPopsThemDailyComesBack() {
        MainActivity activity = sites.start(MainActivity.class);
        DrawerLayout drawer = activity.binding.drawer;
        // The same Daily instance is compared by identity later, to prove it is reused rather than
        // recreated.
        DailyFragment daily = (DailyFragment) top(activity);
        // Daily's menu icon opens the drawer; back then closes it and leaves the screen as it was
        navigationIcon(daily.binding.toolbar).performClick();
        slide(drawer, true);
        // Back while the drawer is open must only close the drawer. Daily stays on top and the
        // activity does not finish.
        activity.onBackPressed();
        slide(drawer, false);
        assertSame(daily, top(activity));
        assertFalse(activity.isFinishing());

        // These arrays run in parallel: items[i] must bring up a screen of class screens[i]. Each
        // choice stacks one more screen on top.
        int[] items = {R.id.nav_gank, R.id.nav_douban, R.id.nav_wallpaper, R.id.nav_meizitu, R.id.nav_capture,
                R.id.nav_collection, R.id.nav_about};
        Class<?>[] screens = {GankFragment.class, DoubanTabFragment.class, WallpaperFragment.class,
                MeizituTabFragment.class, CaptureFragment.class, CollectionFragment.class, AboutFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer.openDrawer(Gravity.START);
            slide(drawer, true);
            choose(activity, items[i]);
            slide(drawer, false);
            assertEquals(screens[i], top(activity).getClass());
        }
        // the toolbar's arrow pops one screen, back another
        navigationIcon(((AboutFragment) top(activity)).binding.toolbar.toolbar).performClick();
        waitUntil(() -> top(activity) instanceof CollectionFragment);
        activity.onBackPressed();
        waitUntil(() -> top(activity) instanceof CaptureFragment);
        // Choosing Daily from the stack of pushed screens must clear the back stack completely and
        // return the original Daily instance.
        choose(activity, R.id.nav_daily);
        waitUntil(() -> top(activity) == daily);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        // back to Daily, the drawer marks Daily again, so the item chosen last opens once more
        for (int i = 0; i < 2; i++) {
            drawer.openDrawer(Gravity.START);
            slide(drawer, true);
            choose(activity, R.id.nav_gank);
            slide(drawer, false);
            waitUntil(() -> top(activity) instanceof GankFragment);
            activity.onBackPressed();
            waitUntil(() -> top(activity) == daily);
        }
    }

    /** Nothing is drawn under Robolectric, so the drawer's slide is stepped here as each frame would. */
    private static void slide(DrawerLayout drawer, boolean open) {
        waitUntil(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START) == open;
        });
    }

    /** A tap on the drawer's row, as NavigationView handles it (its answer decides the checked row). */
    private static void choose(MainActivity activity, int id) {
        // Child 0 of the NavigationView holds the menu rows. Only NavigationMenuItemView children
        // carry an item id, so headers and other views are skipped.
        ViewGroup rows = (ViewGroup) activity.binding.navigationView.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i) instanceof NavigationMenuItemView
                    && ((NavigationMenuItemView) rows.getChildAt(i)).getItemData().getItemId() == id) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        // A missing row fails the test at once rather than leaving the screen unchanged.
        throw new AssertionError("no drawer row " + id);
    }

    /**
     * Returns the first ImageButton among the toolbar's direct children, which is the navigation
     * icon. It throws AssertionError when the toolbar has none.
     */
    static ImageButton navigationIcon(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation icon");
    }

    /** The screen on top: the latest back stack entry's, else the root. */
    public static Fragment top(MainActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // The latest entry's name is used as the fragment tag. This only works if screens are
        // pushed with a tag equal to their back-stack name.
        return count == 0 ? manager.findFragmentById(R.id.container)
                : manager.findFragmentByTag(manager.getBackStackEntryAt(count - 1).getName());
    }
}
