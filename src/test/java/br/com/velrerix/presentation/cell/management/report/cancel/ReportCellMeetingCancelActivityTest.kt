/*
 * Tests cancelling a pending meeting in two tests. The first goes from the report list's popup
 * menu to the cancel screen. It checks that the "other" reason needs a text before the server
 * record changes, then hands the screen's result back to the list. The second checks the cancel
 * model's validation on its own, with no screen.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.fromDashboard
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.open
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.tapPopupItem
import br.com.velrerix.presentation.cell.management.views
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.FieldType
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.testing.StandIn
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportCellMeetingCancelActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun otherReasonNeedsATextThenTheMeetingShowsAsCancelled() {
        standIn.logIn()
        val reports = fromDashboard(R.id.btnCellReportSeeAll, ReportCellMeetingActivity::class.java)
        reports.tap("Pendentes")
        reports.waitFor("Registrar relatório")
        reports.findViewById<View>(R.id.btnMoreAction)!!.performClick()
        // Item 0 of the card's popup menu starts the cancel screen for that card's meeting.
        tapPopupItem(0)
        val request = reports.next()
        val cancel = open(ReportCellMeetingCancelActivity::class.java, request)
        // The store's record for meeting 4 is read after each submit to see what reached the
        // server.
        val meeting = standIn.server().store().get("cell_meeting", 4)

        // setText with filtering off sets the reason as if it were chosen from the dropdown,
        // without opening the suggestion popup.
        views(cancel.window.decorView).filterIsInstance<AutoCompleteTextView>().first().setText("Outro", false)
        cancel.tap("Confirmar cancelamento")
        cancel.waitFor("Descreva o motivo.")
        // A rejected form must leave the server record untouched.
        assertFalse(meeting.get("canceled").asBoolean)

        // The reason text field is only shown once "Outro" is chosen, so only shown fields are
        // searched.
        views(cancel.window.decorView).filterIsInstance<TextInputEditText>().first { it.isShown }.setText("Chuva forte")
        cancel.tap("Confirmar cancelamento")
        // The screen finishes only after the update is sent, so waiting for isFinishing orders the
        // store checks after it.
        StandIn.await { cancel.isFinishing }
        assertTrue(meeting.get("canceled").asBoolean)
        assertEquals("other", meeting.get("cancel_reason").asString)
        assertEquals("Chuva forte", meeting.get("cancel_reason_text").asString)

        // The cancel screen's result intent is handed to the list directly, standing in for the
        // result the system would deliver.
        shadowOf(reports).receiveResult(request, Activity.RESULT_OK, shadowOf(cancel).resultIntent)
        reports.waitFor("Reunião cancelada.")
        // Exactly one shown card still offers its main action: the other pending meeting.
        assertEquals(1, views(reports.window.decorView).count { it.id == R.id.btnMainAction && it.isShown })
    }

    @Test
    fun aReasonMustBeChosenAndOnlyOtherAsksForAText() {
        val model = ReportCellMeetingCancelModel(RuntimeEnvironment.getApplication())

        // With no reason selected, validation fails and the reason field gets the not-filled
        // message.
        assertFalse(model.validate())
        assertEquals(R.string.report_cell_meeting_cancel_reason_not_filled, model.errors.value!![FieldType.REASON])
        model.selectedReason.set("Feriado")
        // A reason other than "Outro" passes without any text, and the "Feriado" label maps to the
        // key "holiday".
        assertTrue(model.validate())
        assertEquals("holiday", model.getSelectedReasonKey())
    }
}
