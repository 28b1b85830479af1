/*
 * Fetches donation types and creates donations through the donation service, using injected
 * mappers between network and domain models. Both calls run inside safeApiCall. A null body or an
 * unsuccessful response is thrown as HttpException, so it surfaces as an HTTP error carrying the
 * status code and any parsed error message.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.donation.DonationRequest
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.network.util.safeApiCall
import br.com.velrerix.domain.model.donation.Donation
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.repository.DonationRepository
import retrofit2.HttpException

class DonationRepositoryImpl(
    private val donationService: DonationService,
    private val donationTypeMapper: ListMapper<DonationTypeResponse, DonationType>,
    private val donationRequestMapper: Mapper<DonationPayment, DonationRequest>,
    private val donationMapper: Mapper<DonationResponse, Donation>
) : DonationRepository {

    override suspend fun getDonationTypes(): Result<List<DonationType>> =
        safeApiCall { requestDonationTypes() }

    override suspend fun createDonation(donationPayment: DonationPayment): Result<Donation> {
        // Mapping runs before safeApiCall, so an exception from the request mapper propagates
        // instead of becoming a Result.Error.
        val donationRequest = donationRequestMapper.map(donationPayment)

        return safeApiCall<Donation> {
            val response = donationService.sendDonation(donationRequest)

            // The body is checked first; a null body throws through the elvis. The inner else
            // applies only when an unsuccessful response still has a body.
            response.body()?.let { donationResponse ->
                if (response.isSuccessful) Result.Success(donationMapper.map(donationResponse)) else throw HttpException(response)
            } ?: throw HttpException(response)
        }
    }

    private suspend fun requestDonationTypes(): Result<List<DonationType>> {
        val response = donationService.getDonationTypes()

        // Only the objects list of the paged response is mapped to domain types.
        return response.body()?.let { pagedListResponse ->
            if (response.isSuccessful) Result.Success(donationTypeMapper.map(pagedListResponse.objects)) else throw HttpException(response)
        } ?: throw HttpException(response)
    }
}
