/*
 * Holds six boolean flags, each false unless passed, one per home section.
 */
package br.com.velrerix.presentation.home

data class HomeUI(
	val hasBanners: Boolean = false,
	val hasLiveNow: Boolean = false,
	val hasNews: Boolean = false,
	val hasMoreNews: Boolean = false,
	val hasHighlightPreach: Boolean = false,
	val hasLatestPreaches: Boolean = false,
)
