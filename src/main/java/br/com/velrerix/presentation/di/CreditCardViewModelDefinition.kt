/*
 * A Koin definition that builds the credit card view model. It resolves three dependencies from
 * the scope and creates new payment mappers on every call.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.mapper.payment.CreditCardToPaymentMapper
import br.com.velrerix.mapper.payment2.PaymentFromUiMapper
import br.com.velrerix.mapper.payment2.PaymentToUiMapper
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreditCardViewModelDefinition : (Scope, DefinitionParameters) -> CreditCardViewModel {
    /**
     * Definition parameters are not read. The three scope.get() calls resolve by the types of
     * constructor positions one, two and six, and the wrapped mappers are built fresh for each
     * view model.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): CreditCardViewModel {
        return CreditCardViewModel(
            scope.get(),
            scope.get(),
            MappedListMapper(PaymentToUiMapper()),
            PaymentFromUiMapper(),
            MappedListMapper(CreditCardToPaymentMapper()),
            scope.get()
        )
    }
}
