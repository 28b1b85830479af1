/*
 * Decides whether nomenclatures need a refresh by comparing the current time with the stored last
 * update time plus 12 hours. SaveLastUpdate writes that stored time.
 */
package br.com.velrerix.nomenclature.usecase

import br.com.velrerix.domain.repository.NomenclatureRepository
import java.util.Calendar
import java.util.Date

class IsUpdateNeeded(private val repository: NomenclatureRepository) {

    suspend fun isUpdateNeeded(): Boolean {
        val date = Date()
        val lastUpdateDate = repository.getNomenclatureDate()
        // A stored date at epoch zero is treated as never updated, so it always returns true.
        if (lastUpdateDate.time == 0L) {
            return true
        }

        val lastUpdateDateCalendar = Calendar.getInstance()
        lastUpdateDateCalendar.time = lastUpdateDate
        lastUpdateDateCalendar.add(Calendar.HOUR_OF_DAY, 12)
        val next12h = lastUpdateDateCalendar.time
        // If the last update was at 08:00, the limit is 20:00, and the result is true only
        // strictly after 20:00.
        return date.after(next12h)
    }

}
