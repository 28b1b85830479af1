/*
 * Gson maps the JSON keys boleto, credit_card and installments onto these nullable fields, so a
 * missing key leaves null.
 */
package br.com.velrerix.data.network.model.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentOptionsResponse(
    @SerializedName("boleto")
    val billet: Boolean?,
    @SerializedName("credit_card")
    val creditCard: Boolean?,
    @SerializedName("installments")
    val installments: Int?
) : Serializable
