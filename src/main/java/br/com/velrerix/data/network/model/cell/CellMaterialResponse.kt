/*
 * One cell material as the API returns it. start and end are kept as raw strings, while text and
 * file may be absent.
 */
package br.com.velrerix.data.network.model.cell

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CellMaterialResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("text") val text: String?,
    @SerializedName("theme") val theme: String,
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("file") val file: CellMaterialFileResponse?,
    @SerializedName("resource_uri") val resourceUri: String,
) : Serializable
