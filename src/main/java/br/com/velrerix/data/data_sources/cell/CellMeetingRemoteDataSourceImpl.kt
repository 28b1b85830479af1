/*
 * Implements the meeting data source by forwarding each call to CellService and unwrapping the
 * HTTP response. Every method runs in the same order: call the service, throw HttpException on an
 * unsuccessful status, then read the body with a non-null assertion. Callers therefore get either
 * the parsed body or an exception.
 */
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
        // The lazy block runs only on failure, so the HttpException thrown there replaces check's
        // own IllegalStateException.
        check(response.isSuccessful) { throw HttpException(response) }

        return response.body()!!
    }

    override suspend fun getCellMeetingList(
        cellId: Long,
        page: Int,
        pageSize: Int,
        ordering: String,
        search: String?,
        reported: Boolean?,
        canceled: Boolean?
    ): PagedListResponse<CellMeetingResponse> {
        val response = service.getReportCellMeeting(
            cellId,
            page,
            pageSize,
            ordering,
            search,
            reported,
            canceled,
        )
        check(response.isSuccessful) { throw HttpException(response) }

        return response.body()!!
    }

    override suspend fun updateCellMeeting(
        id: Int,
        reportedRequest: CellMeetingReportedRequest
    ): CellMeetingResponse {
        val response = service.patchReportCellMeeting(id, reportedRequest)
        check(response.isSuccessful) { throw HttpException(response) }

        return response.body()!!
    }

    override suspend fun updateCellMeetingStatus(id: Int, canceledRequest: CellMeetingCanceledRequest) {
        val response = service.patchCancelCellMeeting(id, canceledRequest)
        check(response.isSuccessful) { throw HttpException(response) }

        // The body is read only for the assertion, so a successful response without a body still
        // throws here.
        response.body()!!
    }
}
