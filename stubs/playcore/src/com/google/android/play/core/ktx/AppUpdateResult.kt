// Stand-in for Google Play Core ktx's AppUpdateResult (app-store service, not served here).
// Only NotAvailable is ever produced; the other states exist so the app's own branches compile.
package com.google.android.play.core.ktx

import android.app.Activity

sealed class AppUpdateResult {
    object NotAvailable : AppUpdateResult()

    class Available : AppUpdateResult() {
        fun startFlexibleUpdate(activity: Activity, requestCode: Int) = Unit
    }

    class Downloaded : AppUpdateResult() {
        suspend fun completeUpdate() = Unit
    }
}
