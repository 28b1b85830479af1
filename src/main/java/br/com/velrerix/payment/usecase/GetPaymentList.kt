/*
 * Suspends while CreditCardRepository loads the credit cards of the given person, then returns
 * that list unchanged.
 */
package br.com.velrerix.payment.usecase

import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.repository.CreditCardRepository

class GetPaymentList(private val repository: CreditCardRepository) {

    suspend fun getPayments(personId: Long): List<CreditCard2> {
        return repository.getCreditCards(personId)
    }

}
