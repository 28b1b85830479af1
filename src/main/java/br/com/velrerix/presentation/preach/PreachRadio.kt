/*
 * Adapts a home radio entry to the player's Radio interface, returning an empty string for any
 * missing image, URL or title.
 */
package br.com.velrerix.presentation.preach

import br.com.velrerix.home.HomeRadio
import br.com.velrerix.models.player.Radio

class PreachRadio(private val entity: HomeRadio): Radio {
    override val image: String get() = entity.image ?: ""

    override val resource: String get() = entity.url ?: ""

    override val title: String get() = entity.title ?: ""
}
