/*
 * Gives the one cache directory the app's caches use.
 */
package gavin.sensual.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The HTTP responses and Glide's images are both cached here, so About can size it as one.
     */
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }
}
