/*
 * Fetches nomenclatures through the injected service and unwraps the response, returning its body
 * on success and throwing otherwise, so callers see only data or an exception.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.network.model.nomenclature.NomenclatureResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.service.NomenclatureService
import retrofit2.HttpException

class NomenclatureRemoteDataSourceImpl(
    private val service: NomenclatureService
) : NomenclatureRemoteDataSource {

    override suspend fun getNomenclatures(): PagedListResponse<NomenclatureResponse> =
        service.getNomenclatures().let { response ->
            if (response.isSuccessful) {
                // A successful response with no body makes the !! throw NullPointerException
                // rather than return.
                return@let response.body()!!
            }

            // Every unsuccessful status reaches here, and the HttpException carries that response
            // to the caller.
            throw HttpException(response)
        }
}
