package br.com.velrerix.mapper.donation

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.donation.DonationResponse
import br.com.velrerix.data.network.model.payment.PaymentMethod
import br.com.velrerix.domain.model.donation.DonationResult
import br.com.velrerix.domain.model.payment.Billet

class DonationResponseMapper : Mapper<DonationResponse, DonationResult> {

    override fun map(input: DonationResponse): DonationResult {
        val billet = if (PaymentMethod.BILLET.method == input.method) Billet(
            input.digits ?: "",
            input.digitsRaw ?: ""
        ) else null

        return DonationResult(input.id, billet)
    }
}
