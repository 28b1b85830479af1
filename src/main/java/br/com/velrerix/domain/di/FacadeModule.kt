package br.com.velrerix.domain.di

import br.com.velrerix.facade.DonationUseCases
import br.com.velrerix.facade.PaymentCardUseCases
import br.com.velrerix.domain.usecase.donation.DonationRepository
import br.com.velrerix.domain.usecase.donation.MakeDonationBilletUseCase
import br.com.velrerix.domain.usecase.donation.SendDepositUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

internal val facadeModules: Module = module {
    single {
        DonationUseCases(
            donationRepository = get<DonationRepository>(),
            makeDonationBillet = get<MakeDonationBilletUseCase>(),
            sendDeposit = get<SendDepositUseCase>(),
        )
    }
    single {
        PaymentCardUseCases(
            cardStore = get(),
            cardValidator = get(),
            brandDetector = get(),
        )
    }
}
