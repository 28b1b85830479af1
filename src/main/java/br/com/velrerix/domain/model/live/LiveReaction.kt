/*
 * A named reaction holding a Date and the id of its transmission.
 */
package br.com.velrerix.domain.model.live

import java.util.Date

data class LiveReaction(
    val name: String,
    val date: Date,
    val transmissionId: Long
)
