/*
 * Turns news categories into CategoryType items in the same order, converting each id to Long.
 */
package br.com.velrerix.news.mapper

import br.com.velrerix.mapper.NullableListMapper
import br.com.velrerix.models.NewsCategory
import br.com.velrerix.presentation.base.components.CategoryType

class NewsCategoryListMapper : NullableListMapper<NewsCategory, CategoryType> {

    override fun map(list: List<NewsCategory>?): List<CategoryType> {
        val mutable = mutableListOf<CategoryType>()
        // A null list yields an empty list, never null.
        list?.let { mutable.addAll(it.map { CategoryType(it.id.toLong(), it.name) }) }

        return mutable
    }
}
