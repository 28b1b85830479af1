/*
 * Supplies InstitutionalPageRepository as InstitutionalPageRepositoryImpl, which takes only
 * GeneralService and no mapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.InstitutionalPageRepositoryImpl
import br.com.velrerix.domain.repository.InstitutionalPageRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [InstitutionalPageRepository].
 */
internal object InstitutionalPageRepositoryDefinition : (Scope, DefinitionParameters) -> InstitutionalPageRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): InstitutionalPageRepository {
        // The service lookup is the only dependency; without a GeneralService definition the
        // lookup fails here.
        val generalService = scope.get<GeneralService>()
        return InstitutionalPageRepositoryImpl(generalService)
    }
}
