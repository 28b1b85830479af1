/*
 * A Koin definition for the donation options view model. It builds the options use case from the
 * scope's repository and reads the bank account count from a Koin property.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.domain.repository.DonationRepository
import br.com.velrerix.domain.usecase.donation.DonationOptionsUseCase
import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DonationOptionsViewModelDefinition : (Scope, DefinitionParameters) -> DonationOptionsViewModel {
    /**
     * The property donation.bankAccount.count is read as a string with "0" as the default. A value
     * that is not an integer makes toInt throw NumberFormatException, and no view model is
     * created.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DonationOptionsViewModel =
        DonationOptionsViewModel(
            donationOptionsUseCase = DonationOptionsUseCase(scope.get<DonationRepository>()),
            bankAccountCount = scope.getProperty("donation.bankAccount.count", "0").toInt(),
            application = scope.get<Application>(),
        )
}
