/*
 * Tests the report list screen's three tabs and how results from the register and cancel screens
 * update the pending tab. Meetings are recognised by the date at the start of each card title,
 * written as day() writes it, so every check is relative to today. The reply helper plays the
 * started screen's part by returning the meeting with one flag set. The two orders of register and
 * cancel each run on a fresh screen.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.app.Activity
import android.content.Intent
import android.view.View
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.fromDashboard
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.shown
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.tapPopupItem
import br.com.velrerix.presentation.cell.management.views
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelActivity
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailActivity
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportCellMeetingActivityTest {
    @get:Rule val standIn = StandIn()

    /**
     * The day is counted from today: -7 gives the date a week ago as dd/MM/yyyy. These are the
     * same ten characters that dates() cuts from each title.
     */
    private fun day(daysFromToday: Long) = LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** The cards whose titles start with the meetings' dates, in the order shown. */
    private fun ReportCellMeetingActivity.dates() = views(window.decorView)
        .filter { it.id == R.id.txtCellTitle && it.isShown }.map { (it as android.widget.TextView).text.substring(0, 10) }

    @Test
    fun tabsFilterPendingAndFilledMeetingsAndEachItemOpensItsAction() {
        standIn.logIn()
        val reports = fromDashboard(R.id.btnCellReportSeeAll, ReportCellMeetingActivity::class.java)

        // all: reported, cancelled and open meetings up to the month's end, latest first
        StandIn.await { reports.dates().filter { it != day(6) } == listOf(day(-1), day(-7), day(-14), day(-21)) }
        reports.waitFor("Reunião cancelada")
        reports.tap("Pendentes")
        // The two pending meetings are a day and a week ago, and the only filled one is three
        // weeks ago.
        StandIn.await { reports.dates() == listOf(day(-1), day(-7)) }
        reports.tap("Preenchidos")
        StandIn.await { reports.dates() == listOf(day(-21)) }

        // a filled meeting opens its report
        reports.findViewById<View>(R.id.report_cell_meeting_item_root)!!.let { (it.parent as View).performClick() }
        idle()
        assertEquals(ReportCellMeetingDetailActivity::class.java.name, reports.next().component!!.className)

        // an open one is registered or cancelled, and leaves the pending list; the one below it
        // moved up and is the one the next result removes
        reports.tap("Pendentes")
        StandIn.await { reports.dates() == listOf(day(-1), day(-7)) }
        reports.tap("Registrar relatório")
        val register = reports.next()
        assertEquals(ReportCellMeetingRegisterActivity::class.java.name, register.component!!.className)
        assertEquals(4, register.getIntExtra("br.com.velrerix.meeting_report_id", 0))
        // After the register result the first pending card is gone, and the week-old card moves up
        // into its place.
        reply(reports, register) { it.copy(isReported = true) }
        assertEquals(listOf(day(-7)), reports.dates())
        // The first more button now belongs to the remaining week-old card, so the cancel started
        // next is for that meeting.
        reports.findViewById<View>(R.id.btnMoreAction)!!.performClick()
        tapPopupItem(0)
        val cancel = reports.next()
        assertEquals(ReportCellMeetingCancelActivity::class.java.name, cancel.component!!.className)
        reply(reports, cancel) { it.copy(isCanceled = true) }
        assertEquals(emptyList<String>(), reports.dates())

        // the same the other way round: cancelled, then the one below registered
        val again = fromDashboard(R.id.btnCellReportSeeAll, ReportCellMeetingActivity::class.java)
        again.tap("Pendentes")
        StandIn.await { again.dates() == listOf(day(-1), day(-7)) }
        again.findViewById<View>(R.id.btnMoreAction)!!.performClick()
        tapPopupItem(0)
        reply(again, again.next()) { it.copy(isCanceled = true) }
        again.tap("Registrar relatório")
        reply(again, again.next()) { it.copy(isReported = true) }
        assertEquals(emptyList<String>(), again.dates())
    }

    /** The started screen answers OK with its meeting changed as it would have saved it. */
    private fun reply(reports: ReportCellMeetingActivity, started: Intent, change: (ReportCellMeetingUI) -> ReportCellMeetingUI) {
        // The meeting is read from the started intent under the same key the result uses.
        val meeting = started.getParcelableExtra<ReportCellMeetingUI>("br.com.velrerix.meeting_report")!!
        shadowOf(reports).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("br.com.velrerix.meeting_report", change(meeting)))
        // Advancing the main looper by a second lets delayed list updates finish before the dates
        // are read.
        idle(1000)
    }
}
