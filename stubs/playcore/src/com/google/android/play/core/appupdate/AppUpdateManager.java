// Stand-in for Google Play Core's in-app update manager (an app-store service, not served here).
// Nothing is installed from a store in this build; see ktx/AppUpdateManagerKtx.kt.
package com.google.android.play.core.appupdate;

public interface AppUpdateManager {
}
