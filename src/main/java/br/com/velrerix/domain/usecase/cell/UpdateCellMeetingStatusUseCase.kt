/*
 * Cancels a meeting by patching it as both reported and canceled, with a required reason and an
 * optional free-text comment.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.cell.CellMeetingCanceled
import br.com.velrerix.domain.repository.CellManagementRepository

class UpdateCellMeetingStatusUseCase(
    private val repository: CellManagementRepository,
) {
    suspend fun execute(
        meetingId: Long,
        reason: String,
        comment: String?,
    ): Result<Unit> {
        val cellMeetingCanceled =
            CellMeetingCanceled(
                isReported = true,
                isCanceled = true,
                cancelReason = reason,
                cancelReasonText = comment,
            )

        // meetingId must fit in an Int, since toInt keeps only the low 32 bits of the Long.
        return repository.patchMeetingCancel(meetingId.toInt(), cellMeetingCanceled)
    }
}
