/*
 * Declares the Retrofit endpoints for cells, their meetings, materials and memberships. Each call
 * suspends and returns a Response, so a non-2xx status does not throw and the caller must check it
 * and read the body itself. Paths that start with a slash resolve against the host root.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.data.network.model.cell.CellMeetingCanceledRequest
import br.com.velrerix.data.network.model.cell.CellMeetingReportedRequest
import br.com.velrerix.data.network.model.cell.CellMeetingResponse
import br.com.velrerix.data.network.model.cell.CellMembershipExistentPageRequest
import br.com.velrerix.data.network.model.cell.CellMembershipNewPageRequest
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.data.network.model.cell.CellStatusResponse
import br.com.velrerix.data.network.model.cell.SearchMemberCellMembershipResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CellService {
    /**
     * The limit=0 filter is fixed in the path, yet the reply still comes wrapped in the paged list
     * type.
     */
    @GET("/api/v1/cell/my_cells/?limit=0")
    suspend fun getCellList(): Response<PagedListResponse<CellResponse>>

    /**
     * This is the only path here without a leading slash, so it is appended to the base URL's own
     * path instead of the host root.
     */
    @GET("api/v1/cell/{cell_id}/")
    suspend fun getCell(@Path("cell_id") cellId: Int): Response<CellResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so dateLt, isReported and
     * canceled are optional filters, while limit, offset and orderBy are always sent.
     */
    @GET("/api/v1/cell_meeting/")
    suspend fun getReportCellMeeting(
        @Query("cell") cellId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("order_by") orderBy: String,
        @Query("date__lt") dateLt: String?,
        @Query("is_reported") isReported: Boolean?,
        @Query("canceled") canceled: Boolean?
    ): Response<PagedListResponse<CellMeetingResponse>>

    @GET("/api/v1/cell_meeting/{cell_meeting_id}/")
    suspend fun getCellMeetingDetail(@Path("cell_meeting_id") cellMeetingId: Int): Response<CellMeetingResponse>

    @PATCH("/api/v1/cell_meeting/{cell_meeting_id}/")
    suspend fun patchReportCellMeeting(
        @Path("cell_meeting_id") cellMeetingId: Int,
        @Body body: CellMeetingReportedRequest,
    ): Response<CellMeetingResponse>

    /**
     * Targets the same meeting resource as patchReportCellMeeting but sends a cancel body and
     * discards the reply body as Unit.
     */
    @PATCH("/api/v1/cell_meeting/{meeting_id}/")
    suspend fun patchCancelCellMeeting(
        @Path("meeting_id") meetingId: Int,
        @Body body: CellMeetingCanceledRequest,
    ): Response<Unit>

    /**
     * The fixed limit and order_by in the path are joined by cell, offset and every entry of
     * options as further query parameters.
     */
    @GET("/api/v1/cell_materials/?limit=10&order_by=-start")
    suspend fun getCellMaterialList(
        @Query("cell") cellId: Long,
        @QueryMap options: Map<String, String>,
        @Query("offset") offset: Long
    ): Response<PagedListResponse<CellMaterialResponse>>

    /**
     * Takes the whole request URL from the caller, and Retrofit resolves a relative one against
     * the base URL.
     */
    @GET
    suspend fun getCellMaterial(@Url url: String): Response<CellMaterialResponse>

    @GET("/api/v1/member_profiles/")
    suspend fun getCellMemberProfiles(
        @Query("order_by") orderBy: String,
        @Query("fields") fields: String,
        @Query("search") search: String?,
        @Query("limit") limit: Long,
        @Query("offset") offset: Long
    ): Response<PagedListResponse<SearchMemberCellMembershipResponse>>

    /**
     * Both overloads post to the same path, and the body type chosen at the call site decides
     * which JSON shape is sent.
     */
    @POST("/api/v1/cell_membership/")
    suspend fun postCellMembership(@Body body: CellMembershipNewPageRequest): Response<CellStatusResponse>

    @POST("/api/v1/cell_membership/")
    suspend fun postCellMembership(@Body body: CellMembershipExistentPageRequest): Response<CellStatusResponse>

    @DELETE("/api/v1/cell_membership/{cell_membership_id}/")
    suspend fun deleteCellMembership(@Path("cell_membership_id") cellMembershipId: Int): Response<Unit>
}
