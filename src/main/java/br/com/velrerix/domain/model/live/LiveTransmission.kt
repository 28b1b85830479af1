/*
 * One transmission with Calendar start and end, a live flag and an optional URL.
 */
package br.com.velrerix.domain.model.live

import java.util.Calendar

data class LiveTransmission(
    val id: Long,
    val name: String,
    val description: String,
    val start: Calendar,
    val end: Calendar,
    val isLive: Boolean,
    val urlLive: String?
)
