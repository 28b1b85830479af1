/*
 * Gathers everything the home view shows in one value: unread count, lives, banners, news,
 * preaches and radios.
 */
package br.com.velrerix.home

/**
 * Only highlightedPreach and radios may be null; the other lists are never null but may be empty.
 */
data class Home(
    val notification: HomeNotification,
    val lives: List<HomeLive>,
    val banners: List<HomeBanner>,
    val news: List<HomeNews>,
    val hasMoreNews: Boolean,
    val preaches: List<HomePreach>,
    val highlightedPreach: HomePreach?,
    val radios: List<HomeRadio>?
) {
    override fun toString(): String {
        return "Home(notification=$notification, lives=$lives, banners=$banners, news=$news, hasMoreNews=$hasMoreNews, preaches=$preaches, highlightedPreach=$highlightedPreach, radios=$radios)"
    }
}
