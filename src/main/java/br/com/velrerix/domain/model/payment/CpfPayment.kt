/*
 * A Payment subtype that adds a cpf string to the inherited amount.
 */
package br.com.velrerix.domain.model.payment

class CpfPayment(
    amount: Double,
    val cpf: String
) : Payment(amount)
