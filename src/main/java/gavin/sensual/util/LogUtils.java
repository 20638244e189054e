/*
 * Logs a Throwable with its stack trace at error level under one app-wide tag.
 */
package gavin.sensual.util;

import android.util.Log;

/**
 * Errors that only need a trace; the screens show their own message.
 */
public class LogUtils {

    private static final String TAG = "sensual";

    public static void error(Throwable throwable) {
        Log.e(TAG, throwable.getMessage(), throwable);
    }
}
