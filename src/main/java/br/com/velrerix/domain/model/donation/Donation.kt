/*
 * Pairs a donation id with an optional Billet, null when none is attached.
 */
package br.com.velrerix.domain.model.donation

import br.com.velrerix.domain.model.payment.Billet

data class Donation(val id: Long, val billet: Billet?)
