package br.com.velrerix.data.nomenclature.table

data class NomenclatureTable(
    val id: Int,
    val resourceUri: String,
    val field: String,
    val description: String?,
    val gender: String,
    val singular: String,
    val plural: String
)
