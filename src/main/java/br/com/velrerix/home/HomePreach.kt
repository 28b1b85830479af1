/*
 * Holds one preach with its title, text, author, description and canShare flag, plus an optional
 * image and urls.
 */
package br.com.velrerix.home

/**
 * Audio, stream and video urls may each be null on their own, so callers must check which media
 * exists.
 */
data class HomePreach(
    val id: Long,
    val title: String,
    val text: String,
    val author: String,
    val description: String,
    val image: String?,
    val urlAudio: String?,
    val urlAudioStream: String?,
    val urlVideo: String?,
    val canShare: Boolean,
) {
    override fun toString(): String {
        return "HomePreach(id=$id, title=$title, text=$text, author=$author, description=$description, image=$image, urlAudio=$urlAudio, urlAudioStream=$urlAudioStream, urlVideo=$urlVideo, canShare=$canShare)"
    }
}
