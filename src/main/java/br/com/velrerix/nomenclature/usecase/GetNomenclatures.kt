/*
 * Suspends while NomenclatureRepository loads the nomenclatures, then returns its Result holding a
 * PagedList without change. This is the same repository that the save and update-check classes
 * here use.
 */
package br.com.velrerix.nomenclature.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.repository.NomenclatureRepository

class GetNomenclatures(private val repository: NomenclatureRepository) {

    suspend fun getNomenclatures(): Result<PagedList<Nomenclature>> {
        return repository.getNomenclatures()
    }

}
