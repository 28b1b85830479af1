/*
 * Declares the single suspending call that loads a paged list of nomenclature responses from the
 * remote source.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.data.network.model.base.PagedListResponse

interface NomenclatureRemoteDataSource {

    suspend fun getNomenclatures(): PagedListResponse<NomenclatureResponse>
}
