/*
 * Keeps nomenclatures in three places: a remote source for fetching, a local store whose rows are
 * observed, and a separate store for the last update time. getNomenclatures only fetches and maps
 * a page, and nothing is saved until a caller passes the list to saveNomenclatures. The caller may
 * also record the moment with setNomenclatureDate. Observers of getNomenclatureGroup then see the
 * stored rows rebuilt as a NomenclatureGroup.
 */
package br.com.velrerix.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.common.model.Result
import br.com.velrerix.local.nomenclature.NomenclatureStore
import br.com.velrerix.data.nomenclature.table.NomenclatureTable
import br.com.velrerix.mapper.paging.PagedListResponseMapper
import br.com.velrerix.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureRemoteDataSource
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureUpdateTimeStore
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.domain.repository.NomenclatureRepository
import br.com.velrerix.data.state.PagedList
import java.util.Date

class NomenclatureRepositoryImpl(
    private val nomenclatureRemoteDataSource: NomenclatureRemoteDataSource,
    private val nomenclatureLocalDataSource: NomenclatureUpdateTimeStore,
    private val nomenclatureDao: NomenclatureStore,
    private val nomenclatureResponseToEntityPagedListMapper: PagedListResponseMapper<NomenclatureResponse, Nomenclature>,
    private val nomenclatureTableToEntityMapper: ListMapper<NomenclatureTable, Nomenclature>,
    private val nomenclatureEntityToTableMapper: ListMapper<Nomenclature, NomenclatureTable>,
) : NomenclatureRepository {

    /**
     * The stored time is read as epoch milliseconds, matching the date.time value written by
     * setNomenclatureDate.
     */
    override fun getNomenclatureDate() = Date(nomenclatureLocalDataSource.getLastUpdateTime())

    override fun setNomenclatureDate(date: Date) = nomenclatureLocalDataSource.setLastUpdateTime(date.time)

    /**
     * Transformations.map reapplies the table mapper each time the observed rows emit, so every
     * change yields a fresh NomenclatureGroup.
     */
    override fun getNomenclatureGroup(): LiveData<NomenclatureGroup> = Transformations.map(nomenclatureDao.observeAll()) { NomenclatureGroup(nomenclatureTableToEntityMapper.map(it)) }

    /**
     * The mapped list is spread as varargs, so an empty list makes an insert call with no rows.
     */
    override suspend fun saveNomenclatures(nomenclatures: List<Nomenclature>) = nomenclatureDao.insert(*nomenclatureEntityToTableMapper.map(nomenclatures).toTypedArray())

    override suspend fun getNomenclatures(): Result<PagedList<Nomenclature>> = safeApiCall {
        Result.Success(
            nomenclatureResponseToEntityPagedListMapper.map(
                nomenclatureRemoteDataSource.getNomenclatures(),
            ),
        )
    }
}
