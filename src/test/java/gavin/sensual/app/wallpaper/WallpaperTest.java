/*
 * Checks only that choosing the wallpaper drawer item brings up WallpaperFragment. Any assertions
 * are inside ListScreens.open.
 */
package gavin.sensual.app.wallpaper;

import static gavin.sensual.app.common.ListScreens.open;

import gavin.sensual.FakeSites;
import gavin.sensual.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void drawerOpensWallpaperScreen() {
        open(sites, R.id.nav_wallpaper, WallpaperFragment.class);
    }
}
