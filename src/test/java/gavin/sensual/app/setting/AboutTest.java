/*
 * Checks AboutFragment: the cache size it reports, its mail link, and its link to
 * LicensesFragment, whose row opens a browser intent. The test starts MainActivity, writes a file
 * into the cache directory, and jumps to the About screen through onNavigationItemSelected.
 * Started activities are read back as Intents from Robolectric's shadow instead of being launched.
 * The licence list is loaded from a served JSON route.
 */
package gavin.sensual.app.setting;

import static gavin.sensual.FakeSites.waitUntil;
import static gavin.sensual.app.main.MainActivityTest.top;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.main.MainActivity;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void aboutShowsCacheSizeOpensLicencesAndMail() throws Exception {
        // One licence entry, so the licence list should end up with exactly one row plus its
        // footer.
        sites.text("https://raw.githubusercontent.com/example-user/example-repo/master/json/license.json",
                "[{\"title\":\"RxJava\",\"license\":\"Apache 2.0\",\"url\":\"https://github.com/ReactiveX/RxJava\"}]");
        MainActivity activity = sites.start(MainActivity.class);
        // 3 MB of images in a sub-directory, beside the few bytes of the response cache's journal
        File images = new File(activity.getCacheDir(), "images");
        images.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(images, "1"), "rw")) {
            // setLength makes a 3,000,000-byte file without writing any data. "3.00 MB" then shows
            // that the size counts files in sub-directories and uses 1,000,000 bytes per MB. With
            // 1,048,576 it would read 2.86.
            file.setLength(3_000_000);
        }
        // Selecting the item directly skips the drawer's animation. The looper idle then runs the
        // pending fragment transaction before the test reads the top screen.
        activity.onNavigationItemSelected(activity.binding.navigationView.getMenu().findItem(R.id.nav_about));
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) top(activity);
        assertEquals("3.00 MB", about.binding.contentView.getText().toString());

        // the links: feedback (the last row) mails, the one above it lists the licences
        ViewGroup links = (ViewGroup) about.binding.contentView.getParent();
        links.getChildAt(4).performClick();
        // Robolectric records the started Intent instead of opening a mail app, so its action and
        // data can be checked.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        links.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((LicensesFragment) top(activity)).binding.recyclerView;
        // the licence row, then the footer
        waitUntil(() -> list.getChildCount() == 2);
        // Child 0 is the licence row. Clicking it must start a view intent for that entry's url
        // field.
        list.getChildAt(0).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://github.com/ReactiveX/RxJava", view.getDataString());
    }
}
