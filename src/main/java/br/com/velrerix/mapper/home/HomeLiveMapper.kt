/*
 * Maps a live-stream entry to HomeLive, defaulting a missing name and url to empty strings and
 * resolving the type text to a LiveType.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomeLiveResponse
import br.com.velrerix.domain.model.live.LiveType
import br.com.velrerix.home.HomeLive

class HomeLiveMapper : Mapper<HomeLiveResponse, HomeLive> {

    override fun map(input: HomeLiveResponse): HomeLive {
        val type = input.type
        // The type is upper-cased and compared with the enum constant names, so a value in any
        // letter case matches the constant of the same name; blank, null or unmatched text gives
        // UNKNOWN.
        val liveType = if (type.isNullOrBlank()) LiveType.UNKNOWN else LiveType.values().firstOrNull { it.name == type.uppercase() } ?: LiveType.UNKNOWN

        return HomeLive(
            input.name ?: "",
            input.url ?: "",
            liveType
        )
    }
}
