/*
 * Declares the two donation calls: one fetches the donation types, with the is_active and limit
 * filters fixed in the path, and one posts a donation whose Response the caller must check for
 * success.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.donation.DonationTypeResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DonationService {
    @GET("/api/v1/donation_type/?is_active=true&limit=0")
    suspend fun getDonationTypes(): Response<PagedListResponse<DonationTypeResponse>>

    @POST("/api/v1/donation/")
    suspend fun sendDonation(@Body body: DonationRequest): Response<DonationResponse>
}
