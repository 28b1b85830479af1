/*
 * Describes one live entry by its name, an optional url and its LiveType.
 */
package br.com.velrerix.home

import br.com.velrerix.domain.model.live.LiveType

data class HomeLive(val name: String, val url: String?, val type: LiveType) {
    override fun toString(): String {
        return "HomeLive(name=$name, url=$url, type=$type)"
    }
}
