/*
 * Describes a donation type with its display flags, payment options and resource URI.
 */
package br.com.velrerix.domain.model.donation

import br.com.velrerix.domain.model.payment.PaymentOptions
import java.io.Serializable

/**
 * Java serialization of this class throws unless PaymentOptions is serializable too.
 */
data class DonationType(
    val id: Long,
    val name: String,
    val image: String?,
    val highlighted: Boolean,
    val isRecurrenceEnabled: Boolean,
    val paymentOptions: PaymentOptions,
    val resourceUri: String
) : Serializable
