/*
 * Registers the app's use cases in a Koin module so the rest of the program can ask the container
 * for them instead of building them. Each entry is a single definition, so the container builds
 * one instance on first request and hands that same instance to every later request. Constructor
 * arguments come from get(), which looks up other definitions by type at that moment, so the
 * modules holding those definitions must be loaded into the same container. Only LoaderById also
 * reads a configuration property.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.group.usecase.LoaderAll
import br.com.velrerix.group.usecase.LoaderById
import br.com.velrerix.institutional.usecase.InstitutionalPageUseCase
import br.com.velrerix.live.usecase.LiveByIdUseCase
import br.com.velrerix.live.usecase.LiveHomeUseCase
import br.com.velrerix.live.usecase.LiveInteractionUseCase
import br.com.velrerix.live.usecase.LiveReactionUseCase
import br.com.velrerix.news.usecase.GetNews
import br.com.velrerix.news.usecase.GetNewsCategories
import br.com.velrerix.news.usecase.GetNewsPage
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.nomenclature.usecase.GetNomenclatures
import br.com.velrerix.nomenclature.usecase.IsUpdateNeeded
import br.com.velrerix.nomenclature.usecase.SaveLastUpdate
import br.com.velrerix.nomenclature.usecase.SaveNomenclatures
import br.com.velrerix.payment.usecase.GetPaymentList
import br.com.velrerix.payment.usecase.GetPaymentPage
import br.com.velrerix.payment.usecase.GetPaymentsFiltered
import br.com.velrerix.usecase.GetCurrentPerson
import br.com.velrerix.prayer.usecase.PrayerRequestUseCase
import br.com.velrerix.domain.usecase.cell.AddNewMemberToCellUseCase
import br.com.velrerix.domain.usecase.cell.DeleteCellMembershipUseCase
import br.com.velrerix.domain.usecase.cell.GetCellMeetingUseCase
import br.com.velrerix.domain.usecase.cell.GetCellMeetingsThisMonthUseCase
import br.com.velrerix.domain.usecase.cell.GetCellMemberProfilesUseCase
import br.com.velrerix.domain.usecase.cell.GetCellMaterialUseCase
import br.com.velrerix.domain.usecase.cell.GetCellListUseCase
import br.com.velrerix.domain.usecase.cell.GetCellUseCase
import br.com.velrerix.domain.usecase.cell.GetFilledCellMeetingsUseCase
import br.com.velrerix.domain.usecase.cell.GetNextCellMaterialUseCase
import br.com.velrerix.domain.usecase.cell.GetPendingCellMeetingsUseCase
import br.com.velrerix.domain.usecase.cell.GetPreviousCellMaterialUseCase
import br.com.velrerix.domain.usecase.cell.SearchCellMembersUseCase
import br.com.velrerix.domain.usecase.cell.UpdateCellMeetingStatusUseCase
import br.com.velrerix.domain.usecase.cell.UpdateCellMembersUseCase
import br.com.velrerix.domain.usecase.donation.DonationCreditCardUseCase
import br.com.velrerix.domain.usecase.donation.DonationOptionsUseCase
import br.com.velrerix.domain.usecase.donation.MakeDonationBilletUseCase
import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import br.com.velrerix.domain.usecase.subgroup.GetSubgroupByCodeUseCase

import org.koin.dsl.module

/**
 * Nothing here is used until useCaseModules is loaded into a Koin container. The order of entries
 * inside the block does not matter, because each dependency is looked up only when its use case is
 * first requested.
 */
val useCaseModules = module {
    // get() infers the type it needs from the constructor parameter. If no loaded module defines
    // that type, the error appears when this use case is first requested, not when the module
    // loads.
    single { LoaderAll(get()) }
    single {
        // If home.pro.totalLastPreaches is not set, the default "0" gives 0. A value such as "5"
        // gives 5. A value that is not an integer makes toInt() throw, so building LoaderById
        // fails.
        LoaderById(repository = get(), totalLastPreaches = getProperty("home.pro.totalLastPreaches", "0").toInt())
    }
    single { InstitutionalPageUseCase(get()) }

    // Use cases that ask for the same repository type get whatever that repository's definition
    // yields, which is one shared object if that definition is also single.
    single { GetCellListUseCase(get()) }
    single { GetCellMaterialUseCase(get()) }
    single { GetNextCellMaterialUseCase(get()) }
    single { GetPreviousCellMaterialUseCase(get()) }

    single { PrayerRequestUseCase(get()) }
    single { RequestPrayerUseCase(get()) }

    single { DonationOptionsUseCase(get()) }
    single { MakeDonationBilletUseCase(get()) }
    single { DonationCreditCardUseCase(get()) }

    // This is the only use case built with no argument, so it needs nothing else from the
    // container.
    single { GetCurrentPerson() }

    single { GetPaymentList(get()) }
    single { GetPaymentsFiltered(get()) }
    single { GetPaymentPage(get()) }

    single { LiveHomeUseCase(get()) }
    single { LiveInteractionUseCase(get()) }
    single { LiveByIdUseCase(get()) }
    single { LiveReactionUseCase(get()) }

    single { GetSubgroupByCodeUseCase(get()) }

    single { UpdateCellMeetingStatusUseCase(get()) }

    // Because these are singletons, any state a use case holds lasts as long as the container
    // does.
    single { GetCellUseCase(get()) }
    single { AddNewMemberToCellUseCase(get()) }
    single { SearchCellMembersUseCase(get()) }
    single { GetCellMemberProfilesUseCase(get()) }
    single { UpdateCellMembersUseCase(get()) }
    single { GetCellMeetingUseCase(get()) }
    single { DeleteCellMembershipUseCase(get()) }
    single { GetCellMeetingsThisMonthUseCase(get()) }
    single { GetFilledCellMeetingsUseCase(get()) }
    single { GetPendingCellMeetingsUseCase(get()) }

    // These five are resolved independently. Sharing a store between them depends only on how
    // their parameter types are defined elsewhere.
    single { GetNomenclatures(get()) }
    single { SaveNomenclatures(get()) }
    single { GetNomenclatureGroup(get()) }
    single { IsUpdateNeeded(get()) }
    single { SaveLastUpdate(get()) }

    single { GetNews(get()) }
    single { GetNewsPage(get()) }
    single { GetNewsCategories(get()) }
}
