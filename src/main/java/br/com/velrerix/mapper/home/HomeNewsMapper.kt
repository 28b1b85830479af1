/*
 * Maps a home news item to HomeNews, reading every field except the id from its nested page
 * object.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomeNewsResponse
import br.com.velrerix.home.HomeNews

class HomeNewsMapper : Mapper<HomeNewsResponse, HomeNews> {

    override fun map(input: HomeNewsResponse): HomeNews {
        // Inside with, bare names refer to input.page, so input.id must be qualified to reach the
        // outer response; a missing summary becomes an empty string.
        return with(input.page) {
            HomeNews(
                input.id,
                title,
                image,
                url,
                mainColor,
                summary ?: ""
            )
        }
    }
}
