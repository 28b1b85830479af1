/*
 * Immutable value for one live channel; its image, stream URL, page URL and transmission can be
 * null.
 */
package br.com.velrerix.domain.model.live

data class LiveChannel(
    val id: Long,
    val name: String,
    val type: LiveType,
    val description: String,
    val image: String?,
    val isLive: Boolean,
    val streamUrl: String?,
    val url: String?,
    val transmission: LiveTransmission?,
    val resourceUri: String,
    val canShare: Boolean
)
