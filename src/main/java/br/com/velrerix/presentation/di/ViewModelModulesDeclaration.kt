/*
 * Fills a Koin module with the app's view model definitions. The caller passes a Module, and each
 * viewModel call registers one view model type together with a definition object from this
 * package. Those objects are plain (Scope, DefinitionParameters) functions, which Kotlin accepts
 * where Koin expects a Scope.(DefinitionParameters) definition. Arguments such as a channel or a
 * cell id reach them through parametersOf where the view model is requested, and the objects
 * unpack them by position.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellViewModel
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellViewModel
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingViewModel
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel
import br.com.velrerix.presentation.creditcard.CreditCardViewModel
import br.com.velrerix.presentation.donation.options.DonationOptionsViewModel
import br.com.velrerix.presentation.donation.options.DonationViewModel
import br.com.velrerix.presentation.home.pro.HomeProViewModel
import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel
import br.com.velrerix.presentation.home.starter.HomeStarterViewModel
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusViewModel
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel
import br.com.velrerix.presentation.live.home.LiveHomeViewModel
import br.com.velrerix.presentation.news.list.NewsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

// Registers every presentation view model as a factory in the module's root scope.
internal object ViewModelModulesDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        // with makes the module the receiver, so each viewModel extension call below adds its
        // definition to that module.
        with(module) {
            // Twenty-two view model types are registered here, each exactly once, so each has a
            // single definition in this module.
            viewModel<HomeStarterViewModel>(definition = HomeStarterViewModelDefinition)
            viewModel<HomeProViewModel>(definition = HomeProViewModelDefinition)
            viewModel<LiveHomeViewModel>(definition = LiveHomeViewModelDefinition)
            // LiveDetailActivity requests this one with the channel from its intent as the only
            // parameter.
            viewModel<LiveDetailViewModel>(definition = LiveDetailViewModelDefinition)
            viewModel<LiveDetailDonationViewModel>(definition = LiveDetailDonationViewModelDefinition)
            viewModel<CreditCardViewModel>(definition = CreditCardViewModelDefinition)
            viewModel<LiveDetailAcceptJesusViewModel>(definition = LiveDetailAcceptJesusViewModelDefinition)
            viewModel<LiveDetailAskForPrayerViewModel>(definition = LiveDetailAskForPrayerViewModelDefinition)
            viewModel<InstitutionalPageViewModel>(definition = InstitutionalPageViewModelDefinition)
            viewModel<DashboardCellViewModel>(definition = DashboardCellViewModelDefinition)
            // ReportCellMeetingViewModelDefinition expects three parameters: a Long cell id, a
            // String cell name and an Int, in that order.
            viewModel<ReportCellMeetingViewModel>(definition = ReportCellMeetingViewModelDefinition)
            viewModel<MaterialCellViewModel>(definition = MaterialCellViewModelDefinition)
            viewModel<ReportCellMeetingDetailViewModel>(definition = ReportCellMeetingDetailViewModelDefinition)
            viewModel<ReportCellMeetingCancelViewModel>(definition = ReportCellMeetingCancelViewModelDefinition)
            // Its definition reads a nullable ReportCellMeetingUI and an Int from the parameters.
            viewModel<ReportCellMeetingRegisterViewModel>(definition = ReportCellMeetingRegisterViewModelDefinition)
            viewModel<MaterialCellDetailViewModel>(definition = MaterialCellDetailViewModelDefinition)
            viewModel<DonationViewModel>(definition = DonationViewModelDefinition)
            viewModel<DonationOptionsViewModel>(definition = DonationOptionsViewModelDefinition)
            viewModel<ReportCellMeetingRegisterAddMemberViewModel>(
                definition = ReportCellMeetingRegisterAddMemberViewModelDefinition,
            )
            // This definition needs a ReportCellMeetingRegisterMemberStatus and a
            // ReportCellMeetingUI as parameters, in that order.
            viewModel<ReportCellMeetingRegisterSearchMemberViewModel>(
                definition = ReportCellMeetingRegisterSearchMemberViewModelDefinition,
            )
            viewModel<HomeProRadioViewModel>(definition = HomeProRadioViewModelDefinition)
            // Definitions are looked up when a view model is requested, so the order of these
            // calls does not change which one is built.
            viewModel<NewsViewModel>(definition = NewsViewModelDefinition)
        }
    }
}
