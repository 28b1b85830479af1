/*
 * Builds a cut-off timestamp at the last minute of the current month and asks the repository for
 * that cell's meetings of every type, newest first, with the report and cancel filters left null.
 */
package br.com.velrerix.domain.usecase.cell

import br.com.velrerix.common.model.Result
import br.com.velrerix.format.DateUtils2
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.cell.CellMeeting
import br.com.velrerix.domain.repository.CellManagementRepository
import java.util.Calendar

/**
 * Use case responsible for get all CellMeeting of this Month
 */
class GetCellMeetingsThisMonthUseCase(
    private val cellManagementRepository: CellManagementRepository
) {

    suspend fun execute(
        cellId: Long,
        page: Int,
        pageSize: Int
    ): Result<PagedList<CellMeeting>> {
        val cal = Calendar.getInstance()

        // Day, hour and minute go to their actual maximum for this month, so in a 30-day month the
        // cut-off reads day 30 at 23:59; seconds stay as they are but never reach the formatted
        // text.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY))
        cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE))

        val endOfMonth = DateUtils2.format(cal, "yyyy-MM-dd") + " " + DateUtils2.format(cal, "HH:mm")

        return cellManagementRepository.getCellMeetingList(
            cellId = cellId,
            limit = page,
            offset = pageSize,
            orderBy = "-date",
            date = endOfMonth,
            isReported = null,
            canceled = null,
            meetingType = CellManagementRepository.MeetingType.ALL
        )
    }
}
