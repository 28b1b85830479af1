/*
 * Returns the repository's LiveData for the nomenclature group directly. The method does not
 * suspend, so callers observe values as they arrive rather than awaiting one.
 */
package br.com.velrerix.nomenclature.usecase

import androidx.lifecycle.LiveData
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.domain.repository.NomenclatureRepository

class GetNomenclatureGroup(private val repository: NomenclatureRepository) {

    fun getNomenclatureGroup(): LiveData<NomenclatureGroup> {
        return repository.getNomenclatureGroup()
    }

}
