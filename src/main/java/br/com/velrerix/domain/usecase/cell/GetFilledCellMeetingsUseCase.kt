/*
 * Lists a cell's meetings that are reported and not canceled, newest first, paged by limit and
 * offset, under the FILLED meeting type with the date filter left null.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.repository.CellManagementRepository

class GetFilledCellMeetingsUseCase(
    private val cellManagementRepository: CellManagementRepository
) {

    suspend fun execute(
        cellId: Long,
        limit: Int,
        offset: Int
    ): Result<PagedList<CellMeeting>> {
        return cellManagementRepository.getCellMeetingList(
            cellId = cellId,
            limit = limit,
            offset = offset,
            orderBy = "-date",
            date = null,
            isReported = true,
            canceled = false,
            meetingType = CellManagementRepository.MeetingType.FILLED
        )
    }
}
