/*
 * Gets one page of a person's credit cards from CreditCardRepository, forwarding the person id and
 * page number and returning the list as is.
 */
package br.com.velrerix.payment.usecase

import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.repository.CreditCardRepository

class GetPaymentPage(private val repository: CreditCardRepository) {

    suspend fun getPaymentPage(personId: Long, page: Int): List<CreditCard2> {
        return repository.getCreditCardsPage(personId, page)
    }

}
