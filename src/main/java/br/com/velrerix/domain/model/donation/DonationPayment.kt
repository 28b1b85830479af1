/*
 * Pairs a donation's type, given as a plain string, with its Payment.
 */
package br.com.velrerix.domain.model.donation

import br.com.velrerix.domain.model.payment.Payment

data class DonationPayment(val type: String, val payment: Payment)
