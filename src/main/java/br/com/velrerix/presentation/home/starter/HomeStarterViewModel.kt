/*
 * Extends the home view model with a list of preach radios and a nomenclature group. All use cases
 * except the nomenclature-group one go straight to the parent constructor. When onHomeLoaded gets
 * a Home, it fills the inherited unread count, banner, news and home-state LiveData, and then the
 * radio list. The nomenclature group is read from its use case once, at construction.
 */
package br.com.velrerix.presentation.home.starter

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.velrerix.home.Home
import br.com.velrerix.group.usecase.LoaderAll
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.nomenclature.usecase.GetNomenclatures
import br.com.velrerix.nomenclature.usecase.IsUpdateNeeded
import br.com.velrerix.nomenclature.usecase.SaveLastUpdate
import br.com.velrerix.nomenclature.usecase.SaveNomenclatures
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.presentation.home.HomeViewModel
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.preach.PreachRadio
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * The parent receives checkTimeToUpdateNomenclatures before setTimeToUpdateNomenclatures, which is
 * not the order of this constructor's own parameters.
 */
class HomeStarterViewModel(
    homeUseCase: LoaderAll,
    getNomenclaturesUseCase: GetNomenclatures,
    updateNomenclaturesUseCase: SaveNomenclatures,
    setTimeToUpdateNomenclatures: SaveLastUpdate,
    private val listNomenclaturesUseCase: GetNomenclatureGroup,
    checkTimeToUpdateNomenclatures: IsUpdateNeeded,
    appUpdateManager: AppUpdateManager,
    application: Application
) : HomeViewModel(
    homeUseCase,
    getNomenclaturesUseCase,
    updateNomenclaturesUseCase,
    checkTimeToUpdateNomenclatures,
    setTimeToUpdateNomenclatures,
    appUpdateManager,
    application
) {
    /**
     * Holds null until a Home is loaded, and becomes null again when home.radios is null.
     */
    private val mutableRadios = MutableLiveData<List<PreachRadio>?>()
    val radios: LiveData<List<PreachRadio>?> = mutableRadios

    /**
     * Whatever LiveData the use case returns is exposed unchanged, so its updates come from the
     * use case, not this class.
     */
    val nomenclatureGroup: LiveData<NomenclatureGroup> = listNomenclaturesUseCase.getNomenclatureGroup()

    override fun onHomeLoaded(home: Home) {
        mutableUnreadCount.value = home.notification.totalUnread
        // bannerConverter() and newsConverter() are called inside the map lambda, so each element
        // gets a freshly obtained converter.
        mutableBanners.value = home.banners.map { bannerConverter().invoke(it) }
        mutableNews.value = home.news.map { newsConverter().invoke(it) }
        // These are synchronous .value writes, so this method must run on the main thread. The
        // home state is published before the radios.
        mutableHomeState.value = UiState.Processed(buildHomeState(home))
        // Only radios with a stream url are shown
        mutableRadios.value = home.radios?.filter { it.url != null }?.map { PreachRadio(it) }
    }
}
