/*
 * Sends a registration's name, cellphone and email to the general service and reports, as a
 * Result<Boolean>, whether the request succeeded.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusRequest
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.repository.ValidationRepository
import br.com.velrerix.signup.Registration

class AcceptJesusRepositoryImpl(
    private val serviceService: GeneralService
) : ValidationRepository {

    /**
     * Exceptions thrown by the request reach safeApiCall, so they become NETWORK or HTTP errors. A
     * non-2xx response that returns normally is handled inside postAcceptJesus.
     */
    override suspend fun validate(acceptJesus: Registration): Result<Boolean> =
        safeApiCall { postAcceptJesus(acceptJesus) }

    private suspend fun postAcceptJesus(acceptJesus: Registration): Result<Boolean> {
        val request = AcceptJesusRequest(
            name = acceptJesus.name,
            cellphone = acceptJesus.cellphone,
            email = acceptJesus.email
        )

        val response = serviceService.sendAcceptJesus(request)

        // An unsuccessful response gives a GENERIC error with no status code or message. Success
        // is always reported as true.
        return if (response.isSuccessful) Result.Success(true) else Result.Error(Result.Error.Type.GENERIC)
    }
}
