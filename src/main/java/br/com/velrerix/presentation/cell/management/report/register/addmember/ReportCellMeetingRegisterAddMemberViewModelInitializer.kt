/*
 * Hands out the add-member view model on demand through Koin. It uses the given store owner,
 * qualifier and parameters and is typed to ReportCellMeetingRegisterAddMemberViewModel.
 */
package br.com.velrerix.presentation.cell.management.report.register.addmember

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ReportCellMeetingRegisterAddMemberViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ReportCellMeetingRegisterAddMemberViewModel> {
    /**
     * Koin reads from the owner's ViewModelStore, so repeated calls with the same owner return the
     * existing instance; the parameters take effect only when a new one is created.
     */
    override fun invoke(): ReportCellMeetingRegisterAddMemberViewModel = owner.getViewModel(
        qualifier = qualifier,
        clazz = ReportCellMeetingRegisterAddMemberViewModel::class,
        parameters = parameters
    )
}
