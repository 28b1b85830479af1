/*
 * Fetches nomenclature entries in one GET that takes no parameters, with the reply wrapped in the
 * paged list response type.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.network.model.nomenclature.NomenclatureResponse

import retrofit2.Response
import retrofit2.http.GET

interface NomenclatureService {
    @GET("/api/v1/nomenclature")
    suspend fun getNomenclatures(): Response<PagedListResponse<NomenclatureResponse>>
}
