/*
 * Koin definition function that creates a PrayerRequestUseCase each time it is invoked, taking its
 * ValidationRepository from the scope and reading no definition parameters.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.repository.ValidationRepository
import br.com.velrerix.prayer.usecase.PrayerRequestUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrayerRequestUseCaseDefinition :
    Function2<Scope, DefinitionParameters, PrayerRequestUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PrayerRequestUseCase {
        return PrayerRequestUseCase(scope.get<ValidationRepository>())
    }
}
