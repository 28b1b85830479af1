/*
 * Supplies SessionRepository as SubgroupRepositoryImpl, built from SubgroupService and a new
 * SubgroupMapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.network.service.SubgroupService
import br.com.velrerix.data.repository.SubgroupRepositoryImpl
import br.com.velrerix.domain.repository.SessionRepository
import br.com.velrerix.mapper.subgroup.SubgroupMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [SessionRepository].
 */
internal object SessionRepositoryDefinition : (Scope, DefinitionParameters) -> SessionRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SessionRepository {
        val generalService = scope.get<SubgroupService>()
        // Koin throws if SubgroupService has no definition in a loaded module when this runs.
        return SubgroupRepositoryImpl(generalService, SubgroupMapper())
    }
}
