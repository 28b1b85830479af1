/*
 * Stores the current time as the nomenclature update date, which IsUpdateNeeded later reads back.
 */
package br.com.velrerix.nomenclature.usecase

import br.com.velrerix.domain.repository.NomenclatureRepository
import java.util.Date

class SaveLastUpdate(private val repository: NomenclatureRepository) {

    suspend fun save() {
        return repository.setNomenclatureDate(Date())
    }

}
