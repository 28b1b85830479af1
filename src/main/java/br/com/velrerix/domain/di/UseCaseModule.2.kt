package br.com.velrerix.domain.di

import br.com.velrerix.group.usecase.LoaderAll
import br.com.velrerix.group.usecase.LoaderById
import br.com.velrerix.live.usecase.LiveByIdUseCase
import br.com.velrerix.live.usecase.LiveHomeUseCase
import br.com.velrerix.live.usecase.LiveInteractionUseCase
import br.com.velrerix.live.usecase.LiveReactionUseCase
import br.com.velrerix.payment.usecase.GetPaymentList
import br.com.velrerix.payment.usecase.GetPaymentPage
import br.com.velrerix.payment.usecase.GetPaymentsFiltered
import br.com.velrerix.usecase.GetCurrentPerson
import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import br.com.velrerix.domain.usecase.cell.GetCellUseCase
import br.com.velrerix.domain.usecase.cell.SearchCellMembersUseCase
import br.com.velrerix.domain.usecase.cell.UpdateCellMeetingStatusUseCase
import br.com.velrerix.domain.usecase.donation.DonationCreditCardUseCase
import br.com.velrerix.domain.usecase.donation.DonationOptionsUseCase
import br.com.velrerix.domain.usecase.donation.MakeDonationBilletUseCase
import br.com.velrerix.domain.usecase.subgroup.GetSubgroupByCodeUseCase
import org.koin.dsl.module

val useCaseModules = module {
    factory { LoaderAll(get()) }
    factory {
        LoaderById(repository = get(), totalLastPreaches = getProperty("home.pro.totalLastPreaches", 0))
    }
    factory { DonationOptionsUseCase(get()) }
    factory { MakeDonationBilletUseCase(get()) }
    factory { DonationCreditCardUseCase(get()) }
    factory { GetCurrentPerson() }
    factory { GetPaymentList(repository = get()) }
    factory { GetPaymentsFiltered(repository = get()) }
    factory { GetPaymentPage(repository = get()) }
    factory { LiveHomeUseCase(get()) }
    factory { LiveInteractionUseCase(get()) }
    factory { LiveByIdUseCase(get()) }
    factory { LiveReactionUseCase(get()) }
    factory { GetSubgroupByCodeUseCase(get()) }
    factory { UpdateCellMeetingStatusUseCase(get()) }
    factory { GetCellUseCase(get()) }
    factory { AddNewMemberToCellUseCase(get()) }
    factory { SearchCellMembersUseCase(get()) }
}
