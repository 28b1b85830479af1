/*
 * Stores cards per user id; unlike the other repositories here, these calls return plain lists
 * rather than a Result, and saving also returns a list.
 */
package br.com.velrerix.domain.repository

import br.com.velrerix.domain.model.payment.CreditCard2

interface CreditCardRepository {

    suspend fun getCreditCards(userId: Long) : List<CreditCard2>

    suspend fun saveCreditCard(userId: Long, creditCard: CreditCard2) : List<CreditCard2>

    /**
     * Selects cards by page number rather than by offset.
     */
    suspend fun getCreditCardsPage(userId: Long, page: Int) : List<CreditCard2>

}
