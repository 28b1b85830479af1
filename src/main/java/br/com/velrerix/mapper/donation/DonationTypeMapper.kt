/*
 * Builds a domain donation type from its response, handing the nested payment options to an
 * injected mapper and copying the other fields directly.
 */
package br.com.velrerix.mapper.donation

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.donation.DonationTypeResponse
import br.com.velrerix.data.network.model.payment.PaymentOptionsResponse
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.payment.PaymentOptions

class DonationTypeMapper(
    private val paymentOptionsMapper: Mapper<PaymentOptionsResponse, PaymentOptions>
) : Mapper<DonationTypeResponse, DonationType> {

    override fun map(input: DonationTypeResponse): DonationType {
        // Null highlighted and recurrence flags default to false, so the domain type gets non-null
        // booleans. Payment options go straight to the delegate mapper with no check here.
        return DonationType(
            input.id,
            input.name,
            input.image,
            input.highlighted ?: false,
            input.isRecurrenceEnabled ?: false,
            paymentOptionsMapper.map(input.paymentOptions),
            input.resourceUri
        )
    }
}
