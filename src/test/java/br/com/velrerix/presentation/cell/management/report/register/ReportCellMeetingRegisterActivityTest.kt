/*
 * Tests registering a meeting report end to end. The dashboard's report button opens the register
 * screen, whose steps mark presence, record who accepted Jesus, remove a member through a confirm
 * dialog, add an observation and send the report. The server store is then checked. The register
 * screen's result, fed back to the dashboard, must lower the pending count and point the card at
 * the other pending meeting.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Activity
import android.view.View
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.open
import br.com.velrerix.presentation.cell.management.shown
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.tapDialog
import br.com.velrerix.presentation.cell.management.tapPopupItem
import br.com.velrerix.presentation.cell.management.views
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.testing.StandIn
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportCellMeetingRegisterActivityTest {
    @get:Rule val standIn = StandIn()

    /**
     * Opens the popup menu of the row that shows the name, then taps the item at the given
     * position. The button is searched under the name view's parent, so it must stay within that
     * subtree.
     */
    private fun Activity.member(name: String, menuItem: Int) {
        (waitFor(name).parent as View).findViewById<View>(R.id.report_cell_meeting_register_participants_visitors_item_exclude_button)!!.performClick()
        idle()
        tapPopupItem(menuItem)
    }

    @Test
    fun marksPresenceAndAcceptedJesusRemovesAMemberAndSendsTheReport() {
        standIn.logIn()
        val dashboard = open(DashboardCellActivity::class.java)
        dashboard.waitFor("2 relatório(s) pendente(s)")
        dashboard.findViewById<View>(R.id.btnCellReportAction)!!.performClick()
        idle()
        val request = dashboard.next()
        val register = open(ReportCellMeetingRegisterActivity::class.java, request)

        register.tap("João Pereira")
        register.waitFor("Beatriz Costa")
        assertNull(register.shown("Nada por aqui ainda."))
        // On the participants step, menu item 1 is the remove action, which asks for confirmation
        // in a dialog.
        register.member("Carlos Mendes", 1)
        tapDialog("Remover")
        StandIn.await { register.shown("Carlos Mendes") == null }
        // The removal reaches the server at once: membership 5 is gone from the store before the
        // report is sent.
        assertNull(standIn.server().store().get("cell_membership", 5))
        register.findViewById<View>(R.id.report_cell_meeting_register_participants_fragment_confirm_button)!!.performClick()

        register.tap("Lucas Rocha")
        // On the visitors step, item 0 records the person as having accepted Jesus. That is why
        // the observation step lists the same name below.
        register.member("Beatriz Costa", 0)
        register.findViewById<View>(R.id.report_cell_meeting_register_visitors_fragment_confirm_button)!!.performClick()
        idle()
        val observations = register.findViewById<View>(R.id.report_cell_meeting_register_observation_fragment_content_layout)!!
        assertTrue(observations.shown("Beatriz Costa") != null)
        views(observations).filterIsInstance<TextInputEditText>().first().setText("Noite de oração.")
        register.tap("Enviar relatório")
        // The screen finishes only after the report is sent, so waiting for isFinishing orders the
        // store checks after it.
        StandIn.await { register.isFinishing }

        val meeting = standIn.server().store().get("cell_meeting", 4)
        assertTrue(meeting.get("is_reported").asBoolean)
        // Presence and accepted lists are stored as membership resource URIs, and the comparison
        // also checks their order.
        assertEquals(JsonArray().apply { add("/api/v1/cell_membership/3/"); add("/api/v1/cell_membership/6/") }, meeting.get("presence_list"))
        assertEquals(JsonArray().apply { add("/api/v1/cell_membership/7/") }, meeting.get("accepted_jesus"))
        assertEquals("Noite de oração.", meeting.get("observation").asString)
        // The register screen's result intent is handed to the dashboard directly, standing in for
        // the result the system would deliver.
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, shadowOf(register).resultIntent)
        dashboard.waitFor("1 relatório(s) pendente(s)")
        // the card now offers the other pending meeting
        dashboard.findViewById<View>(R.id.btnCellReportAction)!!.performClick()
        idle()
        // With meeting 4 reported, the card's action now opens meeting 3.
        assertEquals(3, dashboard.next().getIntExtra("br.com.velrerix.meeting_report_id", 0))
    }
}
