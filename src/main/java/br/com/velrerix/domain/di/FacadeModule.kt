/*
 * Registers two Koin singletons that bundle the donation and payment-card use cases. Each argument
 * is resolved with get(), so those use cases must be defined in a loaded module before either
 * bundle is first requested.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.facade.DonationUseCases
import br.com.velrerix.facade.PaymentCardUseCases
import br.com.velrerix.domain.usecase.donation.DonationCreditCardUseCase
import br.com.velrerix.domain.usecase.donation.DonationOptionsUseCase
import br.com.velrerix.domain.usecase.donation.MakeDonationBilletUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal val facadeModules: Module = module {
    single {
        DonationUseCases(
            donationOptionsUseCase = get<DonationOptionsUseCase>(),
            donationBilletUseCase = get<MakeDonationBilletUseCase>(),
            donationCreditCardUseCase = get<DonationCreditCardUseCase>(),
        )
    }
    single {
        // Here the types are inferred from the constructor parameters rather than given as type
        // arguments.
        PaymentCardUseCases(
            creditCardListUseCase = get(),
            addCreditCardUseCase = get(),
            removeCreditCardUseCase = get(),
        )
    }
}
