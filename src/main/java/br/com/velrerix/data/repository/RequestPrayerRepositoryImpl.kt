/*
 * Submits a prayer request form to the network service and reports only whether the call
 * succeeded. validateForm runs postRequestPrayer inside safeApiCall, which maps RequestPrayer to a
 * request body and sends it.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerRequest
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.repository.FormValidationRepository
import br.com.velrerix.prayer.model.RequestPrayer

class RequestPrayerRepositoryImpl(
    private val service: GeneralService,
    private val requestPrayerMapper: Mapper<RequestPrayer, RequestPrayerRequest>
) : FormValidationRepository {
    override suspend fun validateForm(model: RequestPrayer): Result<Boolean> = safeApiCall {
        postRequestPrayer(model)
    }

    private suspend fun postRequestPrayer(model: RequestPrayer): Result<Boolean> {
        val request = requestPrayerMapper.map(model)
        val apiResponse = service.sendRequestPrayer(request)

        // Only the HTTP status is checked and the response body is never read, so any successful
        // status gives Success(true) and every other status the same generic error.
        return if (apiResponse.isSuccessful) {
            Result.Success(true)
        } else {
            Result.Error(Result.Error.Type.GENERIC)
        }
    }
}
