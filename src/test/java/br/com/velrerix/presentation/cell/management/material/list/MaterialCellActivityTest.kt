/*
 * Tests the material list screen and its three tabs: next, current and previous. One test follows
 * the tabs across a recreate and then opens a previous material. The other seeds ten future weeks
 * into the server store. It uses them to check paging, a tab change while a page is loading, the
 * empty state, and the retry after a failed load.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.view.View
import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.cell.management.fromDashboard
import br.com.velrerix.presentation.cell.management.idle
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.next
import br.com.velrerix.presentation.cell.management.open
import br.com.velrerix.presentation.cell.management.shown
import br.com.velrerix.presentation.cell.management.tap
import br.com.velrerix.presentation.cell.management.waitFor
import br.com.velrerix.testing.StandIn
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class MaterialCellActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun showsNextCurrentAndPreviousMaterialsAndOpensOne() {
        standIn.logIn()
        val dashboard = open(DashboardCellActivity::class.java)
        dashboard.waitFor("Esperança")
        dashboard.findViewById<View>(R.id.btnCellMaterialSeeAll)!!.performClick()
        idle()
        // The activity is kept as a controller rather than a plain activity so that it can be
        // recreated below.
        val screen = Robolectric.buildActivity(MaterialCellActivity::class.java, dashboard.next()).setup()
        screen.get().waitFor("Oração")
        screen.get().waitFor("Perdão")

        // turned before the current material was ever shown, it still knows which one it is
        screen.recreate()
        val materials = screen.get()
        materials.tap("Atual")
        materials.waitFor("O amor ao próximo")
        // After switching to the current tab, a material from the next tab must no longer be
        // shown.
        assertNull(materials.shown("Oração"))
        materials.tap("Anteriores")
        materials.tap("Fé que vence")

        val detail = materials.next()
        assertEquals(MaterialCellDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Fé que vence", detail.getParcelableExtra<MaterialCellUI>("br.com.velrerix.cell_material")!!.title)
    }

    @Test
    fun pagesTheNextMaterialsAndShowsEmptyAndErrorStates() {
        standIn.logIn()
        val store = standIn.server().store()
        // Weeks 3 to 12 add ten future materials, enough to fill the first page of the next tab.
        for (week in 3..12) {
            val material = JsonObject()
            material.addProperty("cell", "/api/v1/cell/1/")
            material.addProperty("theme", "Semana $week")
            material.addProperty("start", LocalDate.now().plusWeeks(week.toLong()).toString())
            material.addProperty("end", LocalDate.now().plusWeeks(week.toLong()).plusDays(6).toString())
            store.insert("cell_material", "/api/v1/cell_materials/", material)
        }
        val materials = fromDashboard(R.id.btnCellMaterialSeeAll, MaterialCellActivity::class.java)

        // The first page holds exactly ten items and stops before the seeded material titled
        // Perdão, which only a later page brings.
        materials.waitFor("Semana 12")
        assertNull(materials.shown("Perdão"))
        val list = materials.findViewById<PowerfulRecyclerView>(R.id.rcvMaterials)!!.recyclerView
        assertEquals(10, list.adapter!!.itemCount)

        // another tab is chosen while the next page is on its way (holding the store keeps the
        // server's answer back meanwhile); back on this tab, paging still goes on
        store.list("cell_material").removeIf { it.get("theme").asString == "Fé que vence" }
        // Dropping the only previous material leaves the Anteriores tab empty below. Inside the
        // lock, scrolling to the last item asks for the next page. The count of 11 is the ten
        // items plus one extra row, since the answer is held back.
        synchronized(store) {
            list.scrollToPosition(9)
            idle()
            assertEquals(11, list.adapter!!.itemCount)
            materials.tap("Anteriores")
        }
        materials.waitFor("Nenhum material encontrado.")
        materials.tap("Próximos")
        materials.waitFor("Semana 12")
        // Back on this tab the list again starts at ten items. Scrolling to the end loads the
        // second page, which raises the count to twelve.
        list.scrollToPosition(9)
        StandIn.await { list.adapter!!.itemCount == 12 }
        // Scrolling to the last item brings Perdão into view.
        list.scrollToPosition(11)
        materials.waitFor("Perdão")

        // Removing membership 1 makes the next load fail and show the error row. Putting the same
        // record back and tapping that row retries the load.
        val leader = store.get("cell_membership", 1)
        store.remove("cell_membership", 1)
        materials.tap("Atual")
        materials.waitFor("Não foi possível carregar os materiais. Toque para tentar novamente.")
        store.list("cell_membership").add(leader)
        materials.tap("Não foi possível carregar os materiais. Toque para tentar novamente.")
        materials.waitFor("O amor ao próximo")
    }
}
