/*
 * Maps a preach response to HomePreach, turning a missing title, text, author or description into
 * an empty string and a missing share flag into false. Image and the audio, stream and video urls
 * pass through unchanged.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.mapper.Mapper
import br.com.velrerix.data.network.model.home.HomePreachResponse
import br.com.velrerix.home.HomePreach

class HomePreachMapper : Mapper<HomePreachResponse, HomePreach> {

    override fun map(input: HomePreachResponse): HomePreach {
        return HomePreach(
            input.id,
            input.title ?: "",
            input.text ?: "",
            input.author ?: "",
            input.description ?: "",
            input.image,
            input.urlAudio,
            input.urlAudioSteam,
            input.urlVideo,
            input.canShare ?: false
        )
    }
}
