/*
 * A Koin definition for the donation screen of a live broadcast. It resolves three dependencies
 * from the scope and builds its mappers and currency converter here.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.converters.CurrencyConverter
import br.com.velrerix.mapper.MappedListMapper
import br.com.velrerix.mapper.donation2.DonationUiMapper
import br.com.velrerix.mapper.payment2.PaymentFromUiMapper
import br.com.velrerix.converters.PaymentOptionsMapper
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LiveDetailDonationViewModelDefinition : (Scope, DefinitionParameters) -> LiveDetailDonationViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): LiveDetailDonationViewModel {
        // The donation list mapper wraps DonationUiMapper, which itself uses a
        // PaymentOptionsMapper. The converter and the payment mapper are new on each call, and
        // scope.get() fills positions one, two and six.
        return LiveDetailDonationViewModel(
            scope.get(),
            scope.get(),
            MappedListMapper(DonationUiMapper(PaymentOptionsMapper())),
            CurrencyConverter(),
            PaymentFromUiMapper(),
            scope.get()
        )
    }
}
