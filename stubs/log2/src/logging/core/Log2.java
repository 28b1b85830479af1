/*
 * Stand-in for the Log2 logging helper (logging.core), a library no registry serves: only the
 * members the app calls, written to android.util.Log.
 */
package logging.core;

import android.util.Log;

public final class Log2 {

    private static final String TAG = "Log2";

    public static void logError(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void logException(Throwable throwable, String message) {
        Log.e(TAG, message, throwable);
    }
}
