package br.com.velrerix.data.data_sources.cell

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.service.CellService

import retrofit2.HttpException

class CellMeetingRemoteDataSourceImpl(
    private val service: CellService
) : CellMeetingRemoteDataSource {

    override suspend fun getCellMeeting(id: Int): CellMeetingResponse {
        val response = service.getCellMeetingDetail(id)
        check(response.isSuccessful) { throw HttpException(response) }

        return response.body()!!
    }

    override suspend fun getCellMeetingList(
        id: Long,
        page: Int,
        pageSize: Int,
        ordering: String,
        search: String?,
        reported: Boolean?,
        canceled: Boolean?
    ): PagedListResponse<CellMeetingResponse> {
        val response = service.getReportCellMeeting(
            id = id,
            page = page,
            pageSize = pageSize,
            ordering = ordering,
            search = search,
            reported = reported,
            canceled = canceled,
        )
        check(response.isSuccessful) { throw HttpException(response) }

        return response.body()!!
    }

    override suspend fun patchCellMeeting(
        id: Int,
        request: CellMeetingReportedRequest
    ): CellMeetingResponse {
        val response = service.patchReportCellMeeting(id = id, request = request)
        check(response.isSuccessful) { throw HttpException(response) }

        return response.body()!!
    }

    override suspend fun patchCellMeeting(id: Int, request: CellMeetingCanceledRequest) {
        val response = service.patchCancelCellMeeting(id = id, request = request)
        check(response.isSuccessful) { throw HttpException(response) }

        response.body()!!
    }
}
