/*
 * Reaction total for one name.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Plain class, not a data class, so equality compares references.
 */
class LiveReactionSummaryResponse(
    @SerializedName("name") val name: String,
    @SerializedName("total") val total: Int
) : Serializable
