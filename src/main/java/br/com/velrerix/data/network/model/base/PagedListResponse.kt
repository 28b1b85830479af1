/*
 * Generic page wrapper: the meta block and the items under the JSON key objects, T being each
 * item's response type.
 */
package br.com.velrerix.data.network.model.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PagedListResponse<T>(
    @SerializedName("meta") val meta: MetaResponse,
    @SerializedName("objects") val objects: List<T>
) : Serializable
