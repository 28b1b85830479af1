/*
 * Says which payment means are offered; it is Serializable, and installments defaults to 1 when
 * omitted.
 */
package br.com.velrerix.domain.model.payment

import java.io.Serializable

data class PaymentOptions(
        val billet: Boolean,
        val creditCard: Boolean,
        val installments: Int = 1
) : Serializable
