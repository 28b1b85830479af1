/*
 * Fetches the institutional page group menus from GeneralService and returns the objects list of
 * the response, wrapped through safeApiCall.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.repository.InstitutionalPageRepository

/**
 * Implementation of [InstitutionalPageRepository].
 */
class InstitutionalPageRepositoryImpl(
    private val generalService: GeneralService
) : InstitutionalPageRepository {

    override suspend fun getInstitutionalPageMenus() = safeApiCall {
        requestMenuPages()
    }

    private suspend fun requestMenuPages(): Result<List<InstitutionalPageGroupMenu>> {
        val response = generalService.getMenuPages()

        // Both a successful status and a non-null body are needed; otherwise a GENERIC error is
        // returned and the !! never runs.
        return if (response.isSuccessful && response.body() != null) {
            Result.Success(response.body()!!.let { it.objects })
        } else Result.Error(Result.Error.Type.GENERIC)
    }
}
