/*
 * Reports a cell meeting by turning the member lists into their membership URIs and patching the
 * meeting as reported with the observation text; the repository's updated CellMeeting comes back
 * in the Result.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.model.cell.CellMeetingReported
import br.com.velrerix.domain.model.cell.CellMember
import br.com.velrerix.domain.repository.CellManagementRepository

class UpdateCellMembersUseCase(
    private val cellManagementRepository: CellManagementRepository
) {
    suspend fun execute(
        cellId: Int,
        presentMembers: List<CellMember>,
        absentMembers: List<CellMember>,
        observation: String
    ): Result<CellMeeting> {
        // Order and duplicates in each input list carry through to the URI lists, and an empty
        // input list sends an empty list.
        val presentMembersUris = presentMembers.map { it.membershipUri }
        val absentMembersUris = absentMembers.map { it.membershipUri }

        val cellMeetingReported = CellMeetingReported(
            isReported = true,
            presenceList = presentMembersUris,
            acceptedJesusList = absentMembersUris,
            observation = observation
        )

        return cellManagementRepository.patchCellMeetingReport(cellId, cellMeetingReported)
    }
}
