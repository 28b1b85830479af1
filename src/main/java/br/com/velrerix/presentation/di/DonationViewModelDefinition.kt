/*
 * A Koin definition for the donation view model. It wires the donation use cases, the
 * current-person use case and the Application from the scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.facade.DonationUseCases
import br.com.velrerix.usecase.GetCurrentPerson
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.mapper.payment2.PaymentFromUiMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DonationViewModelDefinition : (Scope, DefinitionParameters) -> DonationViewModel {
    /**
     * The PaymentFromUiMapper is created new for each view model; the other three arguments are
     * resolved from the scope by type.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DonationViewModel =
        DonationViewModel(
            donationFacade = scope.get<DonationUseCases>(),
            userUseCase = scope.get<GetCurrentPerson>(),
            creditCardMapper = PaymentFromUiMapper(),
            application = scope.get<Application>(),
        )
}
