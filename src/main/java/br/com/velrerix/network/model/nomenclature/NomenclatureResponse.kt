/*
 * Gson model of one nomenclature entry, holding the field it names, its gender, its singular and
 * plural forms, and its nested subnomenclatures.
 */
package br.com.velrerix.network.model.nomenclature

import com.google.gson.annotations.SerializedName

/**
 * Only description and subNomenclatures are declared nullable, and subNomenclatures is null when
 * the JSON omits it.
 */
data class NomenclatureResponse(
    @SerializedName("id")
    var id: Int,

    @SerializedName("resource_uri")
    var resourceUri: String,

    @SerializedName("field")
    var field: String,

    @SerializedName("description")
    var description: String?,

    @SerializedName("gender")
    var gender: String,

    @SerializedName("singular")
    var singular: String,

    @SerializedName("plural")
    var plural: String,

    @SerializedName("subnomenclature")
    var subNomenclatures: List<SubNomenclatureResponse>?
)
