/*
 * A name with a mutable total, the only var among these live models.
 */
package br.com.velrerix.domain.model.live

data class LiveReactionSummary(
    val name: String,
    var total: Int
)
