/*
 * Reads the screen width and converts dp to pixels from the system display metrics.
 */
package gavin.sensual.util;

import android.content.res.Resources;

/**
 * System metrics, so callers need no Context.
 */
public class DisplayUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds non-negative values: 3 dp at density 1.5 is 4.5,
        // plus 0.5 is 5.0, which gives 5 pixels.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
