/*
 * Assembles the home screen model from the whole home response by handing each section to its own
 * injected mapper. The notification uses a plain mapper. The highlighted preach uses a nullable
 * single mapper, and the list sections use nullable list mappers. As a result, news items, which
 * are null when the news section is absent, reach their list mapper as null rather than being
 * checked here. News takes its items and its has-more flag from the same paged news wrapper.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableListMapper
import br.com.velrerix.mapper.NullableMapper
import br.com.velrerix.data.network.model.base.hasNext
import br.com.velrerix.data.network.model.home.HomeBannerResponse
import br.com.velrerix.data.network.model.home.HomeLiveResponse
import br.com.velrerix.data.network.model.home.HomeNewsResponse
import br.com.velrerix.data.network.model.home.HomeNotificationResponse
import br.com.velrerix.data.network.model.home.HomePreachResponse
import br.com.velrerix.data.network.model.home.HomeRadioResponse
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.home.Home
import br.com.velrerix.home.HomeBanner
import br.com.velrerix.home.HomeLive
import br.com.velrerix.home.HomeNews
import br.com.velrerix.home.HomeNotification
import br.com.velrerix.home.HomePreach
import br.com.velrerix.home.HomeRadio

/**
 * Two mappers take preach responses: one for the preaches list and one for the single highlighted
 * preach.
 */
class HomeMapper(
    private val homeNotificationMapper: Mapper<HomeNotificationResponse, HomeNotification>,
    private val homeLivesMapper: NullableListMapper<HomeLiveResponse, HomeLive>,
    private val homeBannersMapper: NullableListMapper<HomeBannerResponse, HomeBanner>,
    private val homeNewsMapper: NullableListMapper<HomeNewsResponse, HomeNews>,
    private val homePreachesMapper: NullableListMapper<HomePreachResponse, HomePreach>,
    private val homePreachMapper: NullableMapper<HomePreachResponse, HomePreach>,
    private val homeRadiosMapper: NullableListMapper<HomeRadioResponse, HomeRadio>
) : Mapper<HomeResponse, Home> {

    override fun map(input: HomeResponse): Home {
        // Argument order must match the Home constructor's positional parameters, so reordering
        // sections here silently swaps values of the same type.
        return Home(
            homeNotificationMapper.map(input.notification),
            homeLivesMapper.map(input.livesNow),
            homeBannersMapper.map(input.banners),
            homeNewsMapper.map(input.news?.objects),
            // Whether more news pages are available; false when there is no paging info
            input.news?.meta?.hasNext() ?: false,
            homePreachesMapper.map(input.preaches),
            homePreachMapper.map(input.highlightedPreach),
            homeRadiosMapper.map(input.radios)
        )
    }
}
