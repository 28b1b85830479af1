/*
 * One donation type offered by the API, with its payment options nested as a
 * PaymentOptionsResponse. image, highlighted and is_recurrence_enabled are nullable, so readers
 * must choose a default when they are absent.
 */
package br.com.velrerix.data.network.model.donation

import br.com.velrerix.data.network.model.payment.PaymentOptionsResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DonationTypeResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("highlighted")
    val highlighted: Boolean?,
    @SerializedName("is_recurrence_enabled")
    val isRecurrenceEnabled: Boolean?,
    @SerializedName("payment_options")
    val paymentOptions: PaymentOptionsResponse,
    @SerializedName("resource_uri")
    val resourceUri: String
) : Serializable
