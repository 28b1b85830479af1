/*
 * Holds one banner's display data; url may be null.
 */
package br.com.velrerix.presentation.model

data class BannerUI(val name: String, val image: String, val isVideo: Boolean, val url: String?)
