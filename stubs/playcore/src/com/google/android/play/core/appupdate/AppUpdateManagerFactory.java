// Stand-in for Google Play Core's AppUpdateManagerFactory: gives a manager that never finds an update.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
        };
    }
}
