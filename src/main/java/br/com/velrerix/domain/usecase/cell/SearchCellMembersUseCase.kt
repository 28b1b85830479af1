/*
 * Passes a cell id, name and cellphone to the repository's three-argument postMeetingMembership
 * and returns the CellMember Result it gives back unchanged.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.repository.CellManagementRepository

class SearchCellMembersUseCase(
    private val repository: CellManagementRepository
) {
    suspend fun execute(cellId: String, name: String, cellphone: String): Result<CellMember> {
        return repository.postMeetingMembership(cellId, name, cellphone)
    }
}
