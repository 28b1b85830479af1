/*
 * A Koin definition for the pro home view model. It resolves the home loader and the four
 * nomenclature use cases (get, save, check whether an update is needed, save the last update time)
 * together with the Application.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import android.content.Context
import br.com.velrerix.group.usecase.LoaderById
import br.com.velrerix.nomenclature.usecase.GetNomenclatures
import br.com.velrerix.nomenclature.usecase.IsUpdateNeeded
import br.com.velrerix.nomenclature.usecase.SaveLastUpdate
import br.com.velrerix.nomenclature.usecase.SaveNomenclatures
import br.com.velrerix.presentation.home.pro.HomeProViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeProViewModelDefinition : (Scope, DefinitionParameters) -> HomeProViewModel {
    /**
     * The Play Core app update manager is not resolved. It is created on each call from the
     * scope's Context, so every view model gets its own manager. The home loader here is the
     * LoaderById variant.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HomeProViewModel =
        HomeProViewModel(
            homeUseCase = scope.get<LoaderById>(),
            getNomenclaturesUseCase = scope.get<GetNomenclatures>(),
            updateNomenclaturesUseCase = scope.get<SaveNomenclatures>(),
            checkTimeToUpdateNomenclatures = scope.get<IsUpdateNeeded>(),
            setTimeToUpdateNomenclatures = scope.get<SaveLastUpdate>(),
            appUpdateManager = AppUpdateManagerFactory.create(scope.get<Context>()),
            application = scope.get<Application>(),
        )
}
