/*
 * Holds one banner's name, image reference, whether it is a video, and an optional url.
 */
package br.com.velrerix.home

data class HomeBanner(
    val name: String,
    val image: String,
    val isVideo: Boolean,
    val url: String?
) {
    override fun toString(): String {
        return "HomeBanner(name=$name, image=$image, isVideo=$isVideo, url=$url)"
    }
}
