/*
 * Saves nomenclatures through the repository into a cleared Room table and reads them back through
 * its LiveData group. It checks that a second save of the cell entry replaces that entry's row
 * rather than adding one, and that the leader row is kept. The remote source throws if it is
 * called, and this path is not expected to call it. The main looper is idled in a polling loop
 * until the LiveData delivers a value.
 */
package br.com.velrerix.data.repository

import android.os.Looper
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureRemoteDataSource
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureUpdateTimeStoreImpl
import br.com.velrerix.data.nomenclature.mapper.NomenclatureToTableMapper
import br.com.velrerix.data.nomenclature.mapper.TableToNomenclatureMapper
import br.com.velrerix.data.room.database.NomenclatureRoomDatabase
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.mapper.paging.MetaResponseMapper
import br.com.velrerix.mapper.paging.PagedListResponseMapperImpl
import br.com.velrerix.nomenclature.mapper.NomenclatureMapper
import br.com.velrerix.nomenclature.mapper.SubNomenclatureMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import br.com.velrerix.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NomenclatureRepositoryImplTest {

    @get:Rule
    val standIn = StandIn()

    @Test
    fun savedNomenclaturesComeBackFromTheTableAsAGroup() {
        // Room keeps one database for the whole run: rows that earlier tests saved go first.
        val database = NomenclatureRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
        // Room rejects database work on the main thread by default, so clearing and saving run on
        // Dispatchers.IO inside runBlocking.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        val repository = NomenclatureRepositoryImpl(
            object : NomenclatureRemoteDataSource {
                override suspend fun getNomenclatures() = throw UnsupportedOperationException()
            },
            NomenclatureUpdateTimeStoreImpl(),
            database.nomenclatureDao(),
            PagedListResponseMapperImpl(MetaResponseMapper(), NullableListMapperImpl(NomenclatureMapper(NullableListMapperImpl(SubNomenclatureMapper())))),
            MappedListMapper(TableToNomenclatureMapper()),
            MappedListMapper(NomenclatureToTableMapper()),
        )
        val cell = Nomenclature(1, "/api/v1/nomenclature/1/", "cell", null, "female", "Célula", "Células", null)
        val leader = Nomenclature(2, "/api/v1/nomenclature/2/", "cell_leader", "Líder", "male", "Líder", "Líderes", null)

        runBlocking(Dispatchers.IO) {
            repository.saveNomenclatures(listOf(cell, leader))
            // The second save holds only the changed cell. The expected group still has both
            // entries, with the cell's plural now "Grupos".
            repository.saveNomenclatures(listOf(cell.copy(plural = "Grupos")))
        }
        var group: NomenclatureGroup? = null
        // observeForever needs no lifecycle owner. The value arrives only after Room's query has
        // finished off the main thread and posted back to it.
        repository.getNomenclatureGroup().observeForever { group = it }
        // Up to 200 rounds of a 10 ms sleep followed by a main-looper idle give the LiveData about
        // two seconds to post. If it never does, group stays null and the assert below fails.
        repeat(200) {
            if (group == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // The group is expected in id order: cell (1) then leader (2).
        assertEquals(NomenclatureGroup(listOf(cell.copy(plural = "Grupos"), leader)), group)
    }
}
