/*
 * Mixes plain calls with suspend calls: the date getter and setter and the group LiveData are
 * plain calls, while saving and fetching nomenclatures suspend.
 */
package br.com.velrerix.domain.repository

import androidx.lifecycle.LiveData
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import java.util.Date

interface NomenclatureRepository {

    fun getNomenclatureDate(): Date

    fun setNomenclatureDate(date: Date)

    /**
     * Returns LiveData, so callers observe the group instead of getting a single value.
     */
    fun getNomenclatureGroup(): LiveData<NomenclatureGroup>

    suspend fun saveNomenclatures(nomenclatures: List<Nomenclature>)

    suspend fun getNomenclatures(): Result<PagedList<Nomenclature>>
}
