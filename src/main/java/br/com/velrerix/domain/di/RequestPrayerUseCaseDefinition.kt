/*
 * Koin definition function that constructs a RequestPrayerUseCase on every invoke, resolving
 * FormValidationRepository from the scope. Koin fails the resolution if no such repository is
 * registered.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.repository.FormValidationRepository
import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RequestPrayerUseCaseDefinition :
    Function2<Scope, DefinitionParameters, RequestPrayerUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RequestPrayerUseCase {
        return RequestPrayerUseCase(scope.get<FormValidationRepository>())
    }
}
