/*
 * Stand-in for Firebase Crashlytics (a crash-reporting service that can't be had here): what the
 * app reports is written to the log and sent nowhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void setUserId(String userId) {
        Log.d("FirebaseCrashlytics", "user: " + userId);
    }
}
