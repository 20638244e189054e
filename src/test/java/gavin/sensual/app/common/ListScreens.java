/*
 * Static helpers shared by the list-screen tests. open starts MainActivity through FakeSites and
 * picks a drawer item; top and last find the screen on view. The remaining helpers tap, scroll,
 * wait or read text as a user would. Every wait goes through FakeSites.waitUntil, so each helper
 * runs the main looper while it waits and fails after ten seconds.
 */
package gavin.sensual.app.common;

import static gavin.sensual.FakeSites.waitUntil;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import gavin.sensual.FakeSites;
import gavin.sensual.app.main.MainActivity;
import gavin.sensual.base.BaseFragment;

/**
 * Runs the app as a user does for the list screens' tests: drawer item, top screen, list end, footer.
 */
public final class ListScreens {

    private ListScreens() {
    }

    /** Starts the app, chooses the drawer item and returns the screen it opened. */
    public static <T extends Fragment> T open(FakeSites sites, int navItem, Class<T> screen) {
        MainActivity activity = sites.start(MainActivity.class);
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().findItem(navItem));
        // The chosen screen may be added after this call returns, which is why top waits for it.
        return top(activity.getSupportFragmentManager(), screen);
    }

    /** Waits until the manager's newest screen is of that class. */
    public static <T extends Fragment> T top(FragmentManager manager, Class<T> screen) {
        // Nothing runs the looper between the wait and the cast, so both calls to last see the
        // same fragment.
        waitUntil(() -> screen.isInstance(last(manager)));
        return screen.cast(last(manager));
    }

    /** The newest screen shown (Glide's own fragments and popped ones left out). */
    public static Fragment last(FragmentManager manager) {
        Fragment top = null;
        // The last matching entry in the manager's list wins; with no match the result is null.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                top = fragment;
            }
        }
        return top;
    }

    /** The page of a tab pager whose "pageType" argument is that type. */
    public static Fragment tab(Fragment pager, String pageType) {
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            // Every BaseFragment page here must carry arguments, since getArguments is read
            // without a null check.
            if (page instanceof BaseFragment && pageType.equals(page.getArguments().getString("pageType"))) {
                return page;
            }
        }
        throw new AssertionError("no tab " + pageType);
    }

    /** Taps the toolbar's navigation icon. */
    public static void navigate(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, not only the first.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Scrolls to the last row, the footer, as a user does for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        // The last adapter position is the footer row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    /** Lets the app run for that long, for what should not happen. */
    public static void idleFor(long millis) {
        // The condition depends on wall time only, so this simply spins waitUntil's loop. A wait
        // longer than 10 s hits the timeout and fails.
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The text the footer row shows, once the list has laid it out. */
    public static String footer(RecyclerView list) {
        // The count is read again on each turn, so rows added during the wait move the target.
        waitUntil(() -> list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        // Child 1 of the footer row holds its text.
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /** The texts shown under a view, in layout order, joined by '|'. */
    public static String texts(View view) {
        // A hidden view contributes nothing, and a TextView ends the recursion. For example, a row
        // holding texts A and B gives A|B|.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The first view of that type under a view, itself included. */
    public static <T> T find(View view, Class<T> type) {
        // Searches depth first, visiting children in index order, and returns null when nothing
        // matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
