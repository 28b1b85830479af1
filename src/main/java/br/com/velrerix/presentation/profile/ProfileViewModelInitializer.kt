/*
 * Supplies a ProfileViewModel on demand: each invoke asks Koin, through the stored
 * ViewModelStoreOwner, for that class under the given qualifier, with the parameter supplier when
 * it is not null.
 */
package br.com.velrerix.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ProfileViewModelInitializer(
    private val thisViewModel: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = thisViewModel.getViewModel(qualifier = qualifier, clazz = ProfileViewModel::class, parameters = parameters)
}
