/*
 * Declares Retrofit calls for the home screen, live transmissions and their reactions, the
 * institutional menu, and the accept-Jesus and prayer-request forms. Fixed query values written in
 * the paths are merged with any @Query arguments. Each call returns a Response that the caller
 * checks itself.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusRequest
import br.com.velrerix.data.network.model.acceptjesus.AcceptJesusResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.data.network.model.live.LiveHomeResponse
import br.com.velrerix.data.network.model.live.LiveReactionPageRequest
import br.com.velrerix.data.network.model.live.LiveReactionSummaryPageResponse
import br.com.velrerix.data.network.model.live.LiveTransmissionResponse
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerRequest
import br.com.velrerix.data.network.model.requestprayer.RequestPrayerResponse
import br.com.velrerix.models.BaseListResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GeneralService {
    /**
     * total_news=12 is always sent, and totalLatestPreaches is appended only when it is not null.
     */
    @GET("/api/v2/home/app/{version}/?total_news=12")
    suspend fun getHome(
        @Path("version") version: String?,
        @Query("total_latest_preaches") totalLatestPreaches: Int?
    ): Response<HomeResponse>

    /**
     * The page size is fixed at 15 in the path, so to step through pages a caller passes offsets
     * 0, 15, 30 and so on.
     */
    @GET("/api/v2/velrerix_channel/next_transmissions?limit=15")
    suspend fun getTransmissions(
        @Query("offset") offset: Long
    ): Response<PagedListResponse<LiveTransmissionResponse>>

    @GET("/api/v2/velrerix_channel/home_live/?limit=15")
    suspend fun getLiveHome(): Response<LiveHomeResponse>

    /**
     * Returns BaseListResponse instead of the PagedListResponse used by the transmission list.
     */
    @GET("/api/v1/page_sorter/render_menu/?limit=0")
    suspend fun getMenuPages(): Response<BaseListResponse<InstitutionalPageGroupMenu>>

    @GET("/api/v1/transmission/{transmissionId}/reactions/")
    suspend fun getLiveReactions(@Path("transmissionId") transmissionId: Long): Response<LiveReactionSummaryPageResponse>

    /**
     * Posting a reaction returns the same summary type as getLiveReactions, so one response type
     * serves both reading and updating.
     */
    @POST("/api/v1/transmission/{transmissionId}/reactions/")
    suspend fun postLiveReactions(
        @Path("transmissionId") transmissionId: Long,
        @Body body: LiveReactionPageRequest
    ): Response<LiveReactionSummaryPageResponse>

    @POST("/api/v1/member_profiles/accept_jesus/")
    suspend fun sendAcceptJesus(@Body body: AcceptJesusRequest): Response<AcceptJesusResponse>

    @POST("/api/v1/velrerix_prayer_request/")
    suspend fun sendRequestPrayer(@Body body: RequestPrayerRequest): Response<RequestPrayerResponse>
}
