/*
 * Builds ConfigRepository as HomeRepositoryImpl from GeneralService and a single HomeMapper that
 * holds one mapper for each HomeResponse field.
 */
package br.com.velrerix.data.di

import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.mapper.NullableMapperImpl
import br.com.velrerix.data.network.service.GeneralService
import br.com.velrerix.data.repository.HomeRepositoryImpl
import br.com.velrerix.domain.repository.ConfigRepository
import br.com.velrerix.mapper.home.HomeBannerMapper
import br.com.velrerix.mapper.home.HomeLiveMapper
import br.com.velrerix.mapper.home.HomeMapper
import br.com.velrerix.mapper.home.HomeNewsMapper
import br.com.velrerix.mapper.home.HomeNotificationMapper
import br.com.velrerix.mapper.home.HomePreachMapper
import br.com.velrerix.mapper.home.HomeRadioMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for [ConfigRepository].
 */
internal object ConfigRepositoryDefinition : (Scope, DefinitionParameters) -> ConfigRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfigRepository {
        val generalService = scope.get<GeneralService>()
        // HomePreachMapper appears twice in separate instances: wrapped in NullableListMapperImpl
        // for the latest preaches and in NullableMapperImpl for the one highlighted preach.
        val mapper =
            HomeMapper(
                homeNotificationMapper = HomeNotificationMapper(),
                homeLivesMapper = NullableListMapperImpl(HomeLiveMapper()),
                homeBannersMapper = NullableListMapperImpl(HomeBannerMapper()),
                homeNewsMapper = NullableListMapperImpl(HomeNewsMapper()),
                homePreachesMapper = NullableListMapperImpl(HomePreachMapper()),
                homePreachMapper = NullableMapperImpl(HomePreachMapper()),
                homeRadiosMapper = NullableListMapperImpl(HomeRadioMapper()),
            )
        // The service comes from the scope; the mapper is built here and passed to this repository
        // only.
        return HomeRepositoryImpl(generalService, mapper)
    }
}
