/*
 * Works out the size of the app's cache directory by adding up the lengths of every file under it,
 * and formats the total as readable text.
 */
package gavin.sensual.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class CacheHelper {

    /**
     * Size of everything under the cache directory, as text such as "1.2 MB".
     */
    public static String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, sizeOf(FileUtils.getCacheDir(context)));
    }

    /**
     * Recurses into each directory; a path that is neither a file nor a listable directory adds 0.
     */
    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // null when the directory does not exist yet
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
