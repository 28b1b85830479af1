/*
 * Returns each News instance unchanged, satisfying the Mapper contract without conversion.
 */
package br.com.velrerix.news.mapper

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.models.News

class NewsMapper : Mapper<News, News> {
    override fun map(input: News): News = input
}
