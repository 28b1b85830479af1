/*
 * Tests the meeting report's detail screen, opened from a card of the report list. The screen
 * shows the report's people, observation and material. Its actions start the edit screen and the
 * material detail. A cancelled meeting's detail shows its reason instead.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.fromDashboard
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.open
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportCellMeetingDetailActivityTest {
    @get:Rule val standIn = StandIn()

    /** The detail of the card that shows the text, opened from the list's "all" tab. */
    private fun ReportCellMeetingActivity.detailOf(text: String): ReportCellMeetingDetailActivity {
        // tap() climbs from the text to the nearest ancestor with a click listener, so the card's
        // own button receives the click.
        tap(text)
        return open(ReportCellMeetingDetailActivity::class.java, next())
    }

    @Test
    fun showsTheReportAndOpensItsEditAndMaterialOrTheCancelReason() {
        standIn.logIn()
        val reports = fromDashboard(R.id.btnCellReportSeeAll, ReportCellMeetingActivity::class.java)

        // The first card offering "Ver relatório" is meeting 1, as the edit extra confirms below.
        val detail = reports.detailOf("Ver relatório")
        listOf("João Pereira", "Ana Lima", "Lucas Rocha", "Noite de louvor.", "Fé que vence").forEach { detail.waitFor(it) }
        detail.tap("Editar relatório")
        val edit = detail.next()
        assertEquals(ReportCellMeetingRegisterActivity::class.java.name, edit.component!!.className)
        // The edit screen receives the whole meeting as a parcel, not just its id.
        assertEquals(1L, edit.getParcelableExtra<ReportCellMeetingUI>("br.com.velrerix.meeting_report")!!.id)
        detail.tap("Fé que vence")
        val material = detail.next()
        assertEquals(MaterialCellDetailActivity::class.java.name, material.component!!.className)
        // The material link passes the resource URI of the material used in this meeting.
        assertEquals("/api/v1/cell_materials/1/", material.getStringExtra("br.com.velrerix.cell_material_resource_uri"))

        // Opened from the cancelled card, the detail shows the reason's label.
        reports.detailOf("Reunião cancelada").waitFor("Feriado")
    }
}
