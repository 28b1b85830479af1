/*
 * Supplies FormValidationRepository as RequestPrayerRepositoryImpl, built from GeneralService and
 * a new RequestPrayerMapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.RequestPrayerRepositoryImpl
import br.com.velrerix.domain.repository.FormValidationRepository
import br.com.velrerix.mapper.prayer.RequestPrayerMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [FormValidationRepository].
 */
internal object FormValidationRepositoryDefinition : (Scope, DefinitionParameters) -> FormValidationRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FormValidationRepository {
        // GeneralService must be resolvable from the scope when this runs, or Koin fails the
        // lookup.
        val generalService = scope.get<GeneralService>()
        return RequestPrayerRepositoryImpl(generalService, RequestPrayerMapper())
    }
}
