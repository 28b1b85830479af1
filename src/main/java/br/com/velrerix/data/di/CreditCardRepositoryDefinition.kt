/*
 * Builds the credit-card repository from two mappers; it asks the Koin scope for nothing, so no
 * service has to be defined first.
 */
package br.com.velrerix.data.di

import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.data.repository.CreditCardRepositoryImpl
import br.com.velrerix.domain.repository.CreditCardRepository
import br.com.velrerix.mapper.payment.CreditCardToPaymentMapper
import br.com.velrerix.mapper.payment.PaymentToCreditCardMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [CreditCardRepository].
 */
internal object CreditCardRepositoryDefinition : (Scope, DefinitionParameters) -> CreditCardRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CreditCardRepository {
        // The two mappers run in opposite directions: one from payment to card, the other over a
        // list from card to payment.
        return CreditCardRepositoryImpl(
            creditCardMapper = PaymentToCreditCardMapper(),
            creditCardDBMapper = NullableListMapperImpl(CreditCardToPaymentMapper()),
        )
    }
}
