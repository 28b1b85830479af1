/*
 * Hands out the report wizard's view model on demand through Koin. It is already typed as
 * ReportCellMeetingRegisterViewModel, so callers need no cast.
 */
package br.com.velrerix.presentation.cell.management.report.register

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ReportCellMeetingRegisterViewModelInitializer(
    private val thisViewModel: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ReportCellMeetingRegisterViewModel> {
    /**
     * thisViewModel is the ViewModelStoreOwner whose store keeps the instance, so any caller that
     * passes the same owner gets the same view model and sees the same wizard state.
     */
    override operator fun invoke(): ReportCellMeetingRegisterViewModel =
        thisViewModel.getViewModel(qualifier = qualifier, clazz = ReportCellMeetingRegisterViewModel::class, parameters = parameters)
}
