/*
 * Request body for a donation: the type goes under donation_type and the payment details are
 * nested under payment_data.
 */
package br.com.velrerix.data.network.model.donation

import br.com.velrerix.data.network.model.payment.PaymentRequest
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DonationRequest(
    @SerializedName("donation_type")
    val type: String,
    @SerializedName("payment_data")
    val payment: PaymentRequest
) : Serializable
