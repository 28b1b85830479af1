/*
 * Keeps credit cards per institution in the shared CreditCardCache object and converts between the
 * domain CreditCard2 and the cached CreditCard with two mappers. Each operation ends by reading
 * the institution's cards back through getCreditCards, so callers get the full current list after
 * every change.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableListMapper
import br.com.velrerix.domain.model.payment.CreditCard2
import br.com.velrerix.domain.repository.CreditCardRepository
import br.com.velrerix.models.CreditCard
import br.com.velrerix.cache.CreditCardCache

class CreditCardRepositoryImpl(
    private val creditCardMapper: Mapper<CreditCard2, CreditCard>,
    private val creditCardDBMapper: NullableListMapper<CreditCard, CreditCard2>
) : CreditCardRepository {

    override suspend fun saveCreditCard(institutionId: Long, model: CreditCard2): List<CreditCard2> {
        // The domain card is mapped to the cache model before storing, because the cache holds
        // CreditCard rather than CreditCard2.
        val cacheModel = creditCardMapper.map(model)
        CreditCardCache.addCard(institutionId, cacheModel)
        return getCreditCards(institutionId)
    }

    override suspend fun getCreditCards(institutionId: Long): List<CreditCard2> {
        val cachedCards = CreditCardCache.getCards(institutionId)
        return creditCardDBMapper.map(cachedCards)
    }

    // Removes the given card from the cache and returns the cards that remain
    override suspend fun getCreditCardsPage(institutionId: Long, cardsPageData: Int): List<CreditCard2> {
        // cardsPageData is passed to removeCard as the card to drop.
        CreditCardCache.removeCard(institutionId, cardsPageData)
        return getCreditCards(institutionId)
    }
}
