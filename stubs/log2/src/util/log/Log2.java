/*
 * Stand-in for the Log2 logging helper (util.log), a library no registry serves: only the
 * members the app calls, written to android.util.Log.
 */
package util.log;

import android.util.Log;

public final class Log2 {

    private static final String TAG = "Log2";

    public static void logUrl(String url) {
        Log.d(TAG, "URL: " + url);
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logJson(String json) {
        Log.d(TAG, "JSON: " + json);
    }
}
