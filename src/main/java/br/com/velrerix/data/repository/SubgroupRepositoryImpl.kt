/*
 * Looks up a subgroup by the given token string through SubgroupService and maps the first
 * returned object to the domain Subgroup, running the call inside safeApiCall.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.subgroup.SubgroupResponse
import br.com.velrerix.data.network.service.SubgroupService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.repository.SessionRepository
import br.com.velrerix.group.model.Subgroup

class SubgroupRepositoryImpl(
    private val service: SubgroupService,
    private val mapperPagedSubgroup: Mapper<SubgroupResponse, Subgroup>
) : SessionRepository {
    override suspend fun authenticate(token: String): Result<Subgroup> = safeApiCall {
        val apiResponse = service.getSubgroupByCode(token)

        // A failed status and a null body both end in the same generic error, so callers cannot
        // tell them apart.
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            val subgroup = apiResponse.body()?.objects

            // A null or empty objects list also gives the generic error; with several entries,
            // only the first is mapped and the rest are ignored.
            if (!subgroup.isNullOrEmpty()) {
                Result.Success(mapperPagedSubgroup.map(subgroup.first()))
            } else {
                Result.Error(Result.Error.Type.GENERIC)
            }
        } else {
            Result.Error(Result.Error.Type.GENERIC)
        }
    }
}
