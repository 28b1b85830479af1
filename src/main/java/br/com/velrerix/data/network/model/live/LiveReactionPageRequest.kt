/*
 * Request body that sends reaction entries under the JSON key reactions.
 */
package br.com.velrerix.data.network.model.live

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LiveReactionPageRequest(@SerializedName("reactions") val reactions: List<LiveReactionRequest>) : Serializable
