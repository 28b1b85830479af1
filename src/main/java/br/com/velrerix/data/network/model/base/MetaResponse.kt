/*
 * Paging metadata from a list response, plus a check for whether a further page exists.
 */
package br.com.velrerix.data.network.model.base

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MetaResponse(
    @SerializedName("limit") val limit: Long,
    @SerializedName("next") val next: String?,
    @SerializedName("offset") val offset: Long,
    @SerializedName("total_count") val totalCount: Long
) : Serializable

/**
 * True only when next holds non-blank text: null, "" and "  " all give false.
 */
fun MetaResponse.hasNext() = !next.isNullOrBlank()
