/*
 * One category entry: an id plus either a literal title or a string resource.
 */
package br.com.velrerix.presentation.base.components

data class CategoryType(
    val id: Long,
    val title: String? = null,
    val titleRes: Int? = null
)
