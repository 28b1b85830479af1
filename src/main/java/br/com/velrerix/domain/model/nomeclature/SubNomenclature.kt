/*
 * Like Nomenclature but with nullable word forms and a nomenclatureUri; inherits the gender
 * mapping.
 */
package br.com.velrerix.domain.model.nomeclature

data class SubNomenclature(
    val id: Int,
    val description: String?,
    val gender: String,
    val singular: String?,
    val plural: String?,
    val resourceUri: String,
    val nomenclatureUri: String
): NomenclatureBase()
