/*
 * Checks the member search reached from the cell meeting register screen. After logging in and
 * adding seven old profiles to the server store, it opens the register from the dashboard, starts
 * the search from the visitors section, and follows the list through paging, a toolbar query and a
 * tap. The tap must store a visitor membership and finish the search. The register must then
 * accept the search's result under the same request intent and show the new visitor.
 */
package br.com.velrerix.presentation.cell.management.report.register.searchmember

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.fromDashboard
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.open
import br.com.velrerix.presentation.cell.management.shown
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.views
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.testing.StandIn
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ReportCellMeetingRegisterSearchMemberActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun searchesProfilesInTheToolbarAndTheTappedOneJoinsTheCellAsVisitor() {
        standIn.logIn()
        // more profiles than a page holds, older than the seeded ones
        for (n in 1..7) standIn.server().store().insert("member_profile", "/api/v1/member_profiles/",
            JsonObject().apply { addProperty("full_name", "Membro $n"); addProperty("created_at", "2020-01-0${n}T10:00") })
        val register = fromDashboard(R.id.btnCellReportAction, ReportCellMeetingRegisterActivity::class.java)
        // Waiting for a name the register lists shows that its data has loaded before the search
        // is started.
        register.waitFor("Lucas Rocha")
        // Clicks the third view that views returns under the visitors search layout, which starts
        // the search; next then yields that request, kept for handing the result back.
        register.findViewById<View>(R.id.report_cell_meeting_register_visitors_fragment_search_layout)!!.let { views(it)[2].performClick() }
        idle()
        val request = register.next()
        val search = open(ReportCellMeetingRegisterSearchMemberActivity::class.java, request)

        // newest profiles first, with their contact
        search.waitFor("Rafael Gomes")
        search.waitFor("+5521988887777 | fernanda@example.com")
        assertNull(search.shown("Não foi possível buscar os membros."))
        val list = views(search.window.decorView).filterIsInstance<PowerfulRecyclerView>().first().recyclerView
        // The first page holds fifteen rows, so the seven older profiles cannot all be on it.
        assertEquals(15, list.adapter!!.itemCount)
        // the next page is added when the list's end shows
        StandIn.await { list.scrollToPosition(list.adapter!!.itemCount - 1); idle(20); search.shown("Membro 1") != null }
        // After that page, the total is one more than the fifteen first loaded.
        assertEquals(16, list.adapter!!.itemCount)
        val item = views(search.window.decorView).filterIsInstance<Toolbar>().first().menu.findItem(R.id.action_search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery("fernanda", false)
        // Lets the typed query take effect; the next wait holds until names that do not match,
        // such as Rafael Gomes, leave the list.
        idle(600)
        StandIn.await { search.shown("Rafael Gomes") == null }
        search.tap("Fernanda Dias")
        StandIn.await { search.isFinishing }

        val membership = standIn.server().store().list("cell_membership").last()
        // Tapping Fernanda Dias must link profile 8 to the cell with the visitor status.
        assertEquals("/api/v1/member_profiles/8/", membership.get("member").asString)
        assertEquals("visitor", membership.get("status").asString)
        // Delivers the search's result to the register as the system would on return, which makes
        // it confirm and list the visitor.
        shadowOf(register).receiveResult(request, Activity.RESULT_OK, shadowOf(search).resultIntent)
        register.waitFor("Visitante adicionado.")
        register.waitFor("Fernanda Dias")
    }
}
