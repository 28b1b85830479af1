/*
 * Passes the person id and the card to the repository's saveCreditCard and returns the list of
 * CreditCard2 values that call yields.
 */
package br.com.velrerix.payment.usecase

import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.repository.CreditCardRepository

class GetPaymentsFiltered(private val repository: CreditCardRepository) {

    suspend fun getPaymentsFiltered(personId: Long, creditCard: CreditCard2): List<CreditCard2> {
        return repository.saveCreditCard(personId, creditCard)
    }

}
