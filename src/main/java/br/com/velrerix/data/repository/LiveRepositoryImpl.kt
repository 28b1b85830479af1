/*
 * Fetches live-stream data from GeneralService and maps each HTTP response body into domain
 * models, paging transmissions by offset. Both methods run inside safeApiCall and follow one rule:
 * only a successful response with a non-null body is mapped. Any other response is thrown as an
 * HttpException built from that response.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.paging.PagedListResponseMapper
import br.com.velrerix.data.network.model.live.LiveHomeResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.live.LiveHome
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.domain.repository.LiveHomeRepository
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.data.state.nextOffset
import retrofit2.HttpException

class LiveRepositoryImpl(
    private val generalService: GeneralService,
    private val mapperLiveHome: Mapper<LiveHomeResponse, LiveHome>,
    private val mapperPagedTransmissions: PagedListResponseMapper<LiveTransmissionResponse, LiveTransmission>,
) : LiveHomeRepository {

    override suspend fun getLiveTransmissions(pageMeta: PageMeta?): Result<PagedList<LiveTransmission>> = safeApiCall {
        // A null pageMeta means the first request, so the offset starts at 0. Otherwise nextOffset
        // on the previous page's metadata picks where the next page begins.
        val offset = pageMeta?.let { pageMeta.nextOffset() } ?: 0L

        val result = generalService.getTransmissions(offset)

        // body() is read twice, and the null check here is what makes the later !! hold.
        return@safeApiCall if (result.isSuccessful && result.body() != null) {
            Result.Success(mapperPagedTransmissions.map(result.body()!!))
        } else {
            throw HttpException(result)
        }
    }

    override suspend fun getLiveHome(): Result<LiveHome> = safeApiCall {
        val result = generalService.getLiveHome()

        return@safeApiCall if (result.isSuccessful && result.body() != null) {
            Result.Success(mapperLiveHome.map(result.body()!!))
        } else {
            throw HttpException(result)
        }
    }
}
