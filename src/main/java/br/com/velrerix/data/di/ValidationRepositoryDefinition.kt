/*
 * Supplies ValidationRepository as AcceptJesusRepositoryImpl, which needs only GeneralService.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.AcceptJesusRepositoryImpl
import br.com.velrerix.domain.repository.ValidationRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [ValidationRepository].
 */
internal object ValidationRepositoryDefinition : (Scope, DefinitionParameters) -> ValidationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ValidationRepository {
        // The service is fetched on each invocation; registered with single, that happens once.
        val generalService = scope.get<GeneralService>()
        return AcceptJesusRepositoryImpl(generalService)
    }
}
