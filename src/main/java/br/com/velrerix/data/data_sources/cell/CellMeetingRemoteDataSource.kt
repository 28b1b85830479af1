/*
 * Declares the suspend calls for one cell meeting: fetching it by id, paging through a cell's
 * meetings with an optional search and reported or canceled filters, updating its report, and
 * changing its canceled status, which returns nothing.
 */
package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse

interface CellMeetingRemoteDataSource {
    suspend fun getCellMeeting(id: Int): CellMeetingResponse
    suspend fun getCellMeetingList(
        cellId: Long,
        page: Int,
        pageSize: Int,
        ordering: String,
        search: String?,
        reported: Boolean?,
        canceled: Boolean?
    ): PagedListResponse<CellMeetingResponse>

    suspend fun updateCellMeeting(id: Int, reportedRequest: CellMeetingReportedRequest): CellMeetingResponse
    suspend fun updateCellMeetingStatus(id: Int, canceledRequest: CellMeetingCanceledRequest)
}
