/*
 * Declares a Retrofit call fetching subgroups by code, wrapped in the raw Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.subgroup.SubgroupResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SubgroupService {
    /**
     * Retrofit drops a null code from the query string.
     */
    @GET("/api/v2/subgroup/")
    suspend fun getSubgroupByCode(@Query("code") code: String?): Response<PagedListResponse<SubgroupResponse>>
}
