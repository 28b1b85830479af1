/*
 * Hands the given nomenclature list to the repository for storage, suspending until that
 * repository call completes.
 */
package br.com.velrerix.nomenclature.usecase

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.repository.NomenclatureRepository

class SaveNomenclatures(private val repository: NomenclatureRepository) {

    suspend fun save(nomenclatures: List<Nomenclature>) {
        return repository.saveNomenclatures(nomenclatures)
    }

}
