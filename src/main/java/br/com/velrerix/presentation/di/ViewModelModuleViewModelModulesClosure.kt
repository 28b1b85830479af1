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
internal object ViewModelModuleViewModelModulesClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            viewModel<HomeStarterViewModel>(definition = ViewModelModuleViewModelModulesClosure1x1)
            viewModel<HomeProViewModel>(definition = ViewModelModuleViewModelModulesClosure1x2)
            viewModel<LiveHomeViewModel>(definition = ViewModelModuleViewModelModulesClosure1x3)
            viewModel<LiveDetailViewModel>(definition = ViewModelModuleViewModelModulesClosure1x4)
            viewModel<LiveDetailDonationViewModel>(definition = ViewModelModuleViewModelModulesClosure1x5)
            viewModel<CreditCardViewModel>(definition = ViewModelModuleViewModelModulesClosure1x6)
            viewModel<LiveDetailAcceptJesusViewModel>(definition = ViewModelModuleViewModelModulesClosure1x7)
            viewModel<LiveDetailAskForPrayerViewModel>(definition = ViewModelModuleViewModelModulesClosure1x8)
            viewModel<InstitutionalPageViewModel>(definition = ViewModelModuleViewModelModulesClosure1x9)
            viewModel<DashboardCellViewModel>(definition = ViewModelModuleViewModelModulesClosure1x10)
            viewModel<ReportCellMeetingViewModel>(definition = ViewModelModuleViewModelModulesClosure1x11)
            viewModel<MaterialCellViewModel>(definition = ViewModelModuleViewModelModulesClosure1x12)
            viewModel<ReportCellMeetingDetailViewModel>(definition = ViewModelModuleViewModelModulesClosure1x13)
            viewModel<ReportCellMeetingCancelViewModel>(definition = ViewModelModuleViewModelModulesClosure1x14)
            viewModel<ReportCellMeetingRegisterViewModel>(definition = ViewModelModuleViewModelModulesClosure1x15)
            viewModel<MaterialCellDetailViewModel>(definition = ViewModelModuleViewModelModulesClosure1x16)
            viewModel<DonationViewModel>(definition = ViewModelModuleViewModelModulesClosure1x17)
            viewModel<DonationOptionsViewModel>(definition = ViewModelModuleViewModelModulesClosure1x18)
            viewModel<ReportCellMeetingRegisterAddMemberViewModel>(
                definition = ViewModelModuleViewModelModulesClosure1x19,
            )
            viewModel<ReportCellMeetingRegisterSearchMemberViewModel>(
                definition = ViewModelModuleViewModelModulesClosure1x20,
            )
            viewModel<HomeProRadioViewModel>(definition = ViewModelModuleViewModelModulesClosure1x21)
            viewModel<NewsViewModel>(definition = ViewModelModuleViewModelModulesClosure1x22)
        }
    }
}
