/*
 * Drives the cell leader's dashboard under Robolectric in two tests. The first walks from the
 * profile menu to the dashboard, checks the seeded cell's card texts and records the intent that
 * each of the four card buttons starts. The second builds the screen title from nomenclature lists
 * alone, with no screen. Both rely on the StandIn rule and on the shared cell-screen helpers,
 * which open each activity from the intent the previous one started.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.view.View
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellActivity
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.open
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.presentation.nomenclature.model.decorator.NomenclatureDecorator
import br.com.velrerix.presentation.user.profile.ProfileActivity
import br.com.velrerix.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DashboardCellActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun theLeadersProfileMenuOpensTheCellWhoseButtonsOpenReportsAndMaterials() {
        standIn.logIn()
        val profile = open(ProfileActivity::class.java)
        profile.tap("Minhas células")
        // The dashboard is built from the intent the profile screen started, so any extras the
        // menu item passes reach it as they would in the app.
        val dashboard = open(DashboardCellActivity::class.java, profile.next())

        dashboard.waitFor("Esperança")
        dashboard.waitFor("Líderes: Maria Souza")
        dashboard.waitFor("Auxiliares: Pedro Alves")
        dashboard.waitFor("2 relatório(s) pendente(s)")
        dashboard.waitFor("Material da semana disponível")
        assertEquals("Minhas células", dashboard.title)

        // Each click is followed by idle() so posted work runs before next() pops the started
        // intent. The list keeps the buttons' order: report action, report list, material action,
        // material list.
        val opened = listOf(R.id.btnCellReportAction, R.id.btnCellReportSeeAll, R.id.btnCellMaterialAction, R.id.btnCellMaterialSeeAll)
            .map { dashboard.findViewById<View>(it)!!.performClick(); idle(); dashboard.next() }
        assertEquals(
            listOf(ReportCellMeetingRegisterActivity::class.java.name, ReportCellMeetingActivity::class.java.name,
                MaterialCellDetailActivity::class.java.name, MaterialCellActivity::class.java.name),
            opened.map { it.component!!.className })
        // the most recent open meeting, and the cell's current material
        assertEquals(4, opened[0].getIntExtra("br.com.velrerix.meeting_report_id", 0))
        // The material detail receives the current material's resource URI as a string extra
        // rather than a parcel.
        assertEquals("/api/v1/cell_materials/2/", opened[2].getStringExtra("br.com.velrerix.cell_material_resource_uri"))
    }

    @Test
    fun titleFollowsTheChurchsNomenclature() {
        // Builds the title as the dashboard would: the group picks the cell form from the given
        // nomenclatures, and the decorator yields a string resource id with its format arguments.
        fun title(vararg nomenclatures: Nomenclature): String {
            val phrase = NomenclatureDecorator(NomenclatureGroup(nomenclatures.toList()).buildForm(::CellTitle, CellNomenclature.CELL))
            return org.robolectric.RuntimeEnvironment.getApplication().getString(phrase.resId, *phrase.params)
        }
        // Only gender and the plural text vary between cases, and the same text fills both of the
        // text slots that follow the gender.
        fun cell(plural: String, gender: String) = Nomenclature(1, "/api/v1/nomenclature/1/", "cell", null, gender, plural, plural, null)

        // With no nomenclature the default word is used. The gender then picks the possessive:
        // "male" gives "Meus" and "female" gives "Minhas".
        assertEquals("Minhas células", title())
        assertEquals("Meus grupos familiares", title(cell("Grupos Familiares", "male")))
        assertEquals("Minhas comunidades", title(cell("Comunidades", "female")))
    }
}
