/*
 * Fills the home screen's preach and radio data once the parent HomeViewModel delivers a loaded
 * Home. onHomeLoaded converts the highlighted preach, the preaches and the radios into UI models.
 * It writes them, along with the unread count, banners, news and home state, into LiveData fields.
 * The three private fields are exposed only as read-only LiveData through the getters.
 */
package br.com.velrerix.presentation.home.pro

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.home.Home
import br.com.velrerix.home.HomePreach
import br.com.velrerix.group.usecase.LoaderById
import br.com.velrerix.nomenclature.usecase.GetNomenclatures
import br.com.velrerix.nomenclature.usecase.IsUpdateNeeded
import br.com.velrerix.nomenclature.usecase.SaveLastUpdate
import br.com.velrerix.nomenclature.usecase.SaveNomenclatures
import br.com.velrerix.models.preach.PreachSeries
import br.com.velrerix.presentation.home.HomeViewModel
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.preach.PreachUI
import br.com.velrerix.presentation.preach.PreachRadio
import com.google.android.play.core.appupdate.AppUpdateManager

class HomeProViewModel(
    homeUseCase: LoaderById,
    getNomenclaturesUseCase: GetNomenclatures,
    updateNomenclaturesUseCase: SaveNomenclatures,
    checkTimeToUpdateNomenclatures: IsUpdateNeeded,
    setTimeToUpdateNomenclatures: SaveLastUpdate,
    appUpdateManager: AppUpdateManager,
    application: Application,
) : HomeViewModel(
    homeUseCase,
    getNomenclaturesUseCase,
    updateNomenclaturesUseCase,
    checkTimeToUpdateNomenclatures,
    setTimeToUpdateNomenclatures,
    appUpdateManager,
    application
) {
    private val featuredPreach: MutableLiveData<PreachUI?> = MutableLiveData()
    private val preachSeries: MutableLiveData<List<PreachSeries>?> = MutableLiveData()
    private val seriesItems = MutableLiveData<List<PreachRadio>?>()

    /**
     * Returns null for a null preach. The fields are passed by position, so their order must
     * follow the PreachUI constructor.
     */
    private fun toPreachItem(preach: HomePreach?): PreachUI? {
        return preach?.let {
            PreachUI(
                it.id,
                it.title,
                it.text,
                it.author,
                it.image,
                it.description,
                it.urlAudio,
                it.urlAudioStream,
                it.urlVideo,
                it.canShare
            )
        }
    }

    /**
     * Returns a mapping function for use with List.map rather than mapping anything itself. Its
     * argument order differs from toPreachItem's: image is third here but fifth there, so each
     * call must match its own constructor.
     */
    private fun convertPreachesToPreachSeries(): (HomePreach) -> PreachSeries = {
        PreachSeries(
            it.id,
            it.title,
            it.image,
            it.author,
            it.description,
            it.urlAudio,
            it.text,
            it.urlVideo,
            it.urlAudioStream,
            it.canShare,
            true
        )
    }

    /**
     * Uses setValue throughout, so it must run on the main thread, and observers are notified as
     * each field is set.
     */
    override fun onHomeLoaded(home: Home) {
        mutableUnreadCount.value = home.notification.totalUnread

        featuredPreach.value = toPreachItem(home.highlightedPreach)

        preachSeries.value = home.preaches.map(convertPreachesToPreachSeries())

        mutableBanners.value = home.banners.map(bannerConverter())
        mutableNews.value = home.news.map(newsConverter())
        // The home state is published before the radio list below, so an observer reacting to
        // Processed still sees the previous seriesItems. A null radio list leaves seriesItems null
        // rather than empty; three radios, one without a URL, give two items.
        mutableHomeState.value = UiState.Processed(buildHomeState(home))

        // Radios without a URL cannot be played, so they are left out
        seriesItems.value = home.radios
            ?.filter { it.url != null }
            ?.map { PreachRadio(it) }
    }

    fun getFeaturedPreach(): LiveData<PreachUI?> {
        return featuredPreach
    }

    fun getPreachSeries(): LiveData<List<PreachSeries>?> {
        return preachSeries
    }

    fun getSeriesItems(): LiveData<List<PreachRadio>?> = seriesItems
}
