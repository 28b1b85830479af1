/*
 * Display data for a preach; the image and the audio, stream and video URLs may be null.
 */
package br.com.velrerix.presentation.preach

data class PreachUI(
        val id: Long,
        val title: String,
        val text: String,
        val author: String,
        val image: String?,
        val description: String,
        val urlAudio: String?,
        val urlAudioStream: String?,
        val urlVideo: String?,
        val canShare: Boolean
)
