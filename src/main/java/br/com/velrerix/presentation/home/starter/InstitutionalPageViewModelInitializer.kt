/*
 * Deferred lookup of the InstitutionalPageViewModel: each invoke() asks Koin for it in the owner's
 * ViewModelStore with the stored qualifier and parameters, so the first call builds it and later
 * ones get the same instance.
 */
package br.com.velrerix.presentation.home.starter

import androidx.lifecycle.ViewModelStoreOwner
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InstitutionalPageViewModelInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<InstitutionalPageViewModel> {
    override fun invoke(): InstitutionalPageViewModel {
        return owner.getViewModel(qualifier = qualifier, clazz = InstitutionalPageViewModel::class, parameters = parameters)
    }
}
