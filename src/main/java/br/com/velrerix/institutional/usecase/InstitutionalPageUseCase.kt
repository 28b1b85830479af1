/*
 * Exposes the institutional page menus: getGroupMenus returns the repository's Result as is, with
 * no filtering or mapping, so errors reach the caller unchanged.
 */
package br.com.velrerix.institutional.usecase

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.domain.repository.InstitutionalPageRepository

class InstitutionalPageUseCase(
    private val repository: InstitutionalPageRepository,
) {
    suspend fun getGroupMenus(): Result<List<InstitutionalPageGroupMenu>> {
        return repository.getInstitutionalPageMenus()
    }
}
