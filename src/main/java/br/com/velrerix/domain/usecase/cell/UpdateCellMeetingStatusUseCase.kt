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
                isPublished = true,
                isCanceled = true,
                canceledReason = reason,
                canceledComment = comment,
            )

        return repository.updateCell(meetingId.toInt(), cellMeetingCanceled)
    }
}
