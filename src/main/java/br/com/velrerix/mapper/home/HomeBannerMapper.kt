/*
 * Maps a home banner response to a HomeBanner, replacing a missing name with an empty string and a
 * missing video flag with false, while image and url pass through as given.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomeBannerResponse
import br.com.velrerix.home.HomeBanner

class HomeBannerMapper : Mapper<HomeBannerResponse, HomeBanner> {

    override fun map(input: HomeBannerResponse): HomeBanner {
        return HomeBanner(
            input.name ?: "",
            input.image,
            isVideo = input.isVideo ?: false,
            url = input.url
        )
    }
}
