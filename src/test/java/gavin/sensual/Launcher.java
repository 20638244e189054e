/*
 * A JUnit class whose single test boots MainActivity under Robolectric with native graphics on a
 * 360x640 dp xhdpi screen, polls the window until its content settles, then prints a text outline
 * and saves a PNG. main copies its first argument into the launch.item property and runs the class
 * through JUnitCore. launch reads that property, and describe builds the outline used both for
 * deciding the screen has settled and for the printed output.
 */
package gavin.sensual;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gavin.sensual.app.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does (App, MainActivity, optionally a drawer item such as nav_gank), waits
 * for its first screen to load, prints what the screen shows and writes a screenshot of the window.
 * Not a test: stubs/start runs it against the stand-in content server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("launch.item", args[0]);
        }
        // The process exits with 0 only if the test passed; every failure is printed as a stack
        // trace first.
        Result result = new JUnitCore().run(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String item = System.getProperty("launch.item", "nav_daily");
        // nav_daily is the screen MainActivity opens with, so no item is selected for it.
        if (!item.equals("nav_daily")) {
            // Reflection turns the name into an id: nav_gank reads the static field R.id.nav_gank.
            // An unknown name throws NoSuchFieldException and fails the run.
            int id = R.id.class.getField(item).getInt(null);
            activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().findItem(id));
        }
        View window = activity.getWindow().getDecorView();
        // Loads run on io threads and hand their results to the main thread; the screen has loaded
        // once its refresh spinner is gone and what it shows has not changed for two seconds (30 s at most).
        String shown = "";
        long end = System.currentTimeMillis() + 30_000;
        // stableSince restarts on every change. For example, if the outline last changes at 1.0 s,
        // the loop breaks at the first check after 3.0 s unless the outline still contains
        // (loading). At 30 s it stops regardless and reports whatever is shown.
        for (long stableSince = System.currentTimeMillis(); System.currentTimeMillis() < end; ) {
            // Advancing the main looper 50 ms and then sleeping 50 ms of real time lets both
            // posted callbacks and io threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            String now = String.join("\n", describe(window, new ArrayList<>()));
            if (!now.equals(shown)) {
                shown = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 2_000 && !shown.contains("(loading)")) {
                break;
            }
        }
        System.out.println("Screen " + item + ":\n" + shown);
        // The whole decor view is drawn into an ARGB bitmap of the window's size; a window with
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // launch.png overrides the output path. The default is relative to the working directory,
        // and its directory must already exist.
        File png = new File(System.getProperty("launch.png", "target/screenshot-" + item + ".png")).getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * The texts and list sizes on screen, in drawing order; a list's size counts its header and footer rows.
     */
    private static List<String> describe(View view, List<String> lines) {
        // A view that is not shown, or has not been laid out (width 0), is skipped together with
        // its whole subtree.
        if (!view.isShown() || view.getWidth() == 0) {
            return lines;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.add("  " + ((TextView) view).getText());
        }
        // This marker keeps launch's loop going while any refresh spinner is active.
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            lines.add("  (loading)");
        }
        // The count is the adapter's, so rows that are off screen are counted too.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            lines.add("  [list: " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), lines);
            }
        }
        return lines;
    }
}
