/*
 * Pairs two strings for a billet: its digits and its raw text.
 */
package br.com.velrerix.domain.model.payment

data class Billet(
        val digits: String,
        val raw: String
)
