/*
 * Turns a donation response into a domain Donation, attaching billet digits only when the
 * response's method equals the billet method.
 */
package br.com.velrerix.mapper.donation

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.payment.PaymentMethod
import br.com.velrerix.domain.model.donation.Donation
import br.com.velrerix.domain.model.payment.Billet

class DonationResponseMapper : Mapper<DonationResponse, Donation> {

    override fun map(input: DonationResponse): Donation {
        // Any other method yields a null billet; for a billet response, missing digits fields
        // become empty strings rather than null.
        val billet = if (PaymentMethod.BILLET.method == input.method) Billet(
            input.digits ?: "",
            input.digitsRaw ?: ""
        ) else null

        return Donation(input.id, billet)
    }
}
