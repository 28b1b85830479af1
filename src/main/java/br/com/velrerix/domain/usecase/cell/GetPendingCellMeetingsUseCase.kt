/*
 * Lists a cell's meetings that are neither reported nor canceled, newest first, paged by limit and
 * offset, under the PENDING meeting type with the current time as the date filter.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.format.DateUtils2
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.repository.CellManagementRepository
import java.util.Calendar

class GetPendingCellMeetingsUseCase(
    private val cellManagementRepository: CellManagementRepository
) {

    suspend fun execute(
        cellId: Long,
        limit: Int,
        offset: Int
    ): Result<PagedList<CellMeeting>> {
        // The date text joins the "yyyy-MM-dd" and "HH:mm" parts with one space, the same layout
        // the month-end use case sends, so it ends like " 14:05".
        val now =
            DateUtils2.format(
                Calendar.getInstance(),
                "yyyy-MM-dd"
            ) + " " + DateUtils2.format(
                Calendar.getInstance(),
                "HH:mm"
            )

        return cellManagementRepository.getCellMeetingList(
            cellId = cellId,
            limit = limit,
            offset = offset,
            orderBy = "-date",
            date = now,
            isReported = false,
            canceled = false,
            meetingType = CellManagementRepository.MeetingType.PENDING
        )
    }
}
