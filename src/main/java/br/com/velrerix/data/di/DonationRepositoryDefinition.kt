/*
 * Builds the donation repository from DonationService and three mappers: a list mapper for
 * donation types, one for outgoing donation requests and one for donation responses.
 */
package br.com.velrerix.data.di

import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.data.repository.DonationRepositoryImpl
import br.com.velrerix.domain.repository.DonationRepository
import br.com.velrerix.mapper.donation.DonationRequestMapper
import br.com.velrerix.mapper.donation.DonationResponseMapper
import br.com.velrerix.mapper.donation.DonationTypeMapper
import br.com.velrerix.mapper.payment.PaymentOptionsMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [DonationRepository].
 */
internal object DonationRepositoryDefinition : (Scope, DefinitionParameters) -> DonationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DonationRepository {
        val donationService = scope.get<DonationService>()
        // Each donation type in the list goes through DonationTypeMapper, which maps its nested
        // payment options with PaymentOptionsMapper, matching DonationTypeResponse.paymentOptions.
        val donationTypeMapper = MappedListMapper(DonationTypeMapper(PaymentOptionsMapper()))
        val donationRequest = DonationRequestMapper()
        val donationResponse = DonationResponseMapper()

        return DonationRepositoryImpl(
            donationService = donationService,
            donationTypeMapper = donationTypeMapper,
            donationRequestMapper = donationRequest,
            donationMapper = donationResponse,
        )
    }
}
