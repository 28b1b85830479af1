/*
 * A nomenclature entry with word forms and optional sub-entries; nomenclatureGender maps gender,
 * and only "female" becomes FEMALE.
 */
package br.com.velrerix.domain.model.nomeclature

data class Nomenclature(
    val id: Int,
    val resourceUri: String,
    val field: String,
    val description: String?,
    val gender: String,
    val singular: String,
    val plural: String,
    val subNomenclatures: List<SubNomenclature>?
): NomenclatureBase() {
    val nomenclatureGender get() = toGender(gender)
}
