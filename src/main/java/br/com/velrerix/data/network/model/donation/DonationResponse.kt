/*
 * Result of a donation; only id is non-null, while method and both digit strings may be missing.
 */
package br.com.velrerix.data.network.model.donation

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DonationResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("method")
    val method: String?,
    @SerializedName("digits")
    val digits: String?,
    @SerializedName("digits_raw")
    val digitsRaw: String?
) : Serializable
