/*
 * Fetches home screen data for the starter or pro variant and maps the response into a Home; both
 * public calls route through requestHome inside safeApiCall.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.home.HomeType
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.repository.ConfigRepository
import br.com.velrerix.home.Home
import retrofit2.Response

/**
 * Implementation of [ConfigRepository] for home.
 */
class HomeRepositoryImpl(
    private val generalService: GeneralService,
    private val homeMapper: Mapper<HomeResponse, Home>,
) : ConfigRepository {

    override suspend fun retrieveHomeStarter(): Result<Home> = safeApiCall { requestHome(HomeType.STARTER) }
    /**
     * Only the pro variant passes totalLatestPreaches; starter leaves it null.
     */
    override suspend fun retrieveHomePro(totalLatestPreaches: Int): Result<Home> = safeApiCall { requestHome(HomeType.PRO, totalLatestPreaches) }

    private suspend fun requestHome(type: HomeType, totalLatestPreaches: Int? = null): Result<Home> {
        // The lowercased enum name is sent, so STARTER goes as "starter" and PRO as "pro".
        val homeResponse: Response<HomeResponse> = generalService.getHome(type.name.lowercase(), totalLatestPreaches)
        // A successful status with a null body still gives a GENERIC error; this check guards the
        // !! below.
        return if (homeResponse.isSuccessful && homeResponse.body() != null) {
            val home = homeMapper.map(input = homeResponse.body()!!)
            Result.Success(home)
        } else {
            Result.Error(type = Result.Error.Type.GENERIC)
        }
    }
}
