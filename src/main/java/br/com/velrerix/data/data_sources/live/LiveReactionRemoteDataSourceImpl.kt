/*
 * Wraps GeneralService reaction calls so callers receive the parsed summary body or an exception
 * instead of a raw Retrofit Response.
 */
package br.com.velrerix.data.data_sources.live

import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.service.GeneralService
import retrofit2.HttpException

class LiveReactionRemoteDataSourceImpl(
    private val generalService: GeneralService,
) : LiveReactionRemoteDataSource {

    override suspend fun getLiveReactions(id: Long): LiveReactionSummaryPageResponse {
        val response = generalService.getLiveReactions(id)
        // Any unsuccessful status becomes an HttpException carrying the response, from which
        // callers can read the code and error body.
        if (!response.isSuccessful) throw HttpException(response)
        // Only the status is checked, so a successful response with no body, such as a 204, fails
        // here with a NullPointerException instead.
        return response.body()!!
    }

    override suspend fun postLiveReactions(id: Long, request: LiveReactionPageRequest): LiveReactionSummaryPageResponse {
        val response = generalService.postLiveReactions(id, request)
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }
}
