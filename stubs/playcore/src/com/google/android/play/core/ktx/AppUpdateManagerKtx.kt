// Stand-in for Google Play Core ktx's update flow: the store is not reachable here, so it answers
// "no update" once.
package com.google.android.play.core.ktx

import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

fun AppUpdateManager.requestUpdateFlow(): Flow<AppUpdateResult> = flowOf(AppUpdateResult.NotAvailable)
