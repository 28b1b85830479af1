package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse

interface CellMeetingRemoteDataSource {
    suspend fun getCellMeeting(id: Int): CellMeetingResponse
    suspend fun getCellMeetingList(
        id: Long,
        page: Int,
        pageSize: Int,
        ordering: String,
        search: String?,
        reported: Boolean?,
        canceled: Boolean?
    ): PagedListResponse<CellMeetingResponse>

    suspend fun patchCellMeeting(id: Int, request: CellMeetingReportedRequest): CellMeetingResponse
    suspend fun patchCellMeeting(id: Int, request: CellMeetingCanceledRequest)
}
