/*
 * Exposes three card operations keyed by an id. Each forwards to one injected payment use case and
 * returns the list of cards it yields.
 */
package br.com.velrerix.facade

import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.payment.usecase.GetPaymentList
import br.com.velrerix.payment.usecase.GetPaymentPage
import br.com.velrerix.payment.usecase.GetPaymentsFiltered

class PaymentCardUseCases(
    private val creditCardListUseCase: GetPaymentList,
    private val addCreditCardUseCase: GetPaymentsFiltered,
    private val removeCreditCardUseCase: GetPaymentPage,
) {
    suspend fun addCreditCard(id: Long, creditCard: CreditCard2) : List<CreditCard2> {
        // Passes the id and card to getPaymentsFiltered and returns its list.
        return addCreditCardUseCase.getPaymentsFiltered(id, creditCard)
    }

    suspend fun removeCreditCard(id: Long, position: Int) : List<CreditCard2> {
        // position is forwarded to getPaymentPage without any check.
        return removeCreditCardUseCase.getPaymentPage(id, position)
    }

    suspend fun getCreditCards(id: Long) : List<CreditCard2> {
        return creditCardListUseCase.getPayments(id)
    }
}
