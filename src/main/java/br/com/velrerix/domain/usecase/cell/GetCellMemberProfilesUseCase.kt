/*
 * Searches member profiles, always newest-created first and requesting only full_name, photo,
 * email and cellphone; search may be null, and limit and offset page the results.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.cell.SearchMemberCellMembership
import br.com.velrerix.domain.repository.CellManagementRepository

class GetCellMemberProfilesUseCase(
    private val cellManagementRepository: CellManagementRepository,
) {
    suspend fun execute(
        search: String?,
        limit: Long,
        offset: Long,
    ): Result<PagedList<SearchMemberCellMembership>> {
        return cellManagementRepository.getCellMemberProfiles("-created_at", "full_name,photo,email,cellphone", search, limit, offset)
    }
}
