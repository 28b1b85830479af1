package br.com.velrerix.presentation.cell.management

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.testing.StandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/*
 * Helpers of the cell screens' tests: a screen opens from the intent the previous screen started,
 * as the app chains them from the leader's dashboard; views are found by the text they show.
 */

fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, Intent(intent ?: Intent()).setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

/** The dashboard once the seeded leader's cell shows, and the screen one of its card buttons opens. */
fun <T : Activity> fromDashboard(button: Int, type: Class<T>): T {
    val dashboard = open(DashboardCellActivity::class.java)
    dashboard.waitFor("Esperança")
    dashboard.findViewById<View>(button)!!.performClick()
    idle()
    return open(type, dashboard.next())
}

fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

fun View.shown(text: String): TextView? =
    views(this).firstOrNull { it is TextView && it.isShown && it.text.toString().trim() == text } as TextView?

fun Activity.shown(text: String): TextView? = window.decorView.shown(text)

/** Lets the stand-in answer until the text shows. */
fun Activity.waitFor(text: String): TextView {
    StandIn.await { shown(text) != null }
    return shown(text)!!
}

/** Taps the text as a finger does: the nearest view that handles taps gets it. */
fun Activity.tap(text: String) {
    var view: View = waitFor(text)
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
    idle()
}

fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Taps the item at the position of the popup menu last shown. */
fun tapPopupItem(position: Int) {
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    views(popup.contentView).filterIsInstance<ListView>().first().performItemClick(null, position, 0)
    idle()
}

fun tapDialog(text: String) {
    ShadowDialog.getLatestDialog().window!!.decorView.shown(text)!!.performClick()
    idle()
}
