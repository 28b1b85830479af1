/*
 * Pairs the channel list with a paged list of transmissions.
 */
package br.com.velrerix.domain.model.live

import br.com.velrerix.data.state.PagedList

data class LiveHome(
    val channels: List<LiveChannel>,
    val transmissions: PagedList<LiveTransmission>
)
