/*
 * Hands out the report list screen's view model on demand by asking Koin for a
 * ReportCellMeetingViewModel, held in the given store owner and created with the optional
 * qualifier and parameters.
 */
package br.com.velrerix.presentation.cell.management.report.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the screen's view model through Koin when first requested
class ReportCellMeetingViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    /**
     * Koin reads from the owner's ViewModelStore, so callers with the same owner get the same
     * instance; the result is typed as plain ViewModel, so callers must cast it.
     */
    override fun invoke(): ViewModel =
        owner.getViewModel(qualifier = qualifier, clazz = ReportCellMeetingViewModel::class, parameters = parameters)
}
