/*
 * Runs the update check against a repository fake that only supplies the last nomenclature date. A
 * date at the epoch or 13 hours ago needs an update, while 11 hours ago does not.
 */
package br.com.velrerix.nomenclature.usecase

import androidx.lifecycle.LiveData
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.domain.repository.NomenclatureRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class IsUpdateNeededTest {

    /**
     * runBlocking lets the plain test call the suspending check and get its Boolean back.
     */
    private fun isUpdateNeeded(lastUpdate: Long) = runBlocking {
        // The group and remote methods throw, so the check fails the test if it reaches them.
        // Setting the date and saving are no-ops.
        IsUpdateNeeded(object : NomenclatureRepository {
            override fun getNomenclatureDate() = Date(lastUpdate)
            override fun setNomenclatureDate(date: Date) = Unit
            override fun getNomenclatureGroup(): LiveData<NomenclatureGroup> = throw UnsupportedOperationException()
            override suspend fun saveNomenclatures(nomenclatures: List<Nomenclature>) = Unit
            override suspend fun getNomenclatures(): Result<PagedList<Nomenclature>> = throw UnsupportedOperationException()
        }).isUpdateNeeded()
    }

    @Test
    fun updatesWhenNeverUpdatedOrOlderThanTwelveHours() {
        // now is read once, so the 11- and 13-hour cases sit one hour either side of twelve hours.
        val now = System.currentTimeMillis()

        assertEquals(true, isUpdateNeeded(0L))
        assertEquals(true, isUpdateNeeded(now - TimeUnit.HOURS.toMillis(13)))
        assertEquals(false, isUpdateNeeded(now - TimeUnit.HOURS.toMillis(11)))
    }
}
