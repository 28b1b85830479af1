/*
 * Deletes one cell membership by its numeric id and passes the repository's Result<Unit> straight
 * back, adding no checks or mapping.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.repository.CellManagementRepository

class DeleteCellMembershipUseCase(
    private val cellManagementRepository: CellManagementRepository,
) {
    suspend fun execute(membershipId: Int): Result<Unit> {
        return cellManagementRepository.deleteCellMembership(membershipId)
    }
}
