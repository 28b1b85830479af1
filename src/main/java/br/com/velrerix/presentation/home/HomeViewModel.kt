/*
 * Base class for the home view models, driven by a lifecycle: once registered as an observer,
 * ON_CREATE starts the home load, the nomenclature check and the collection of app update results,
 * all in viewModelScope, so they stop when the view model is cleared. The home load goes through
 * refresh(), which posts Processing and hands a successful Home to the subclass's onHomeLoaded.
 * The subclass then fills the protected LiveData, with the help of the two converters and
 * buildHomeState. Screens read only the read-only LiveData views declared next to the mutable
 * ones.
 */
package br.com.velrerix.presentation.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.group.usecase.Loader
import br.com.velrerix.home.Home
import br.com.velrerix.home.HomeBanner
import br.com.velrerix.home.HomeNews
import br.com.velrerix.home.model.NewsUI
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.nomenclature.usecase.GetNomenclatures
import br.com.velrerix.nomenclature.usecase.IsUpdateNeeded
import br.com.velrerix.nomenclature.usecase.SaveLastUpdate
import br.com.velrerix.nomenclature.usecase.SaveNomenclatures
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.model.BannerUI
import br.com.velrerix.presentation.model.UiState
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.android.play.core.ktx.requestUpdateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared state of the home screens: loads the home (banners, news, unread count), refreshes the
 * church's nomenclatures when they are due and listens for app updates.
 */
abstract class HomeViewModel(
    private val homeUseCase: Loader,
    private val getNomenclaturesUseCase: GetNomenclatures,
    private val updateNomenclaturesUseCase: SaveNomenclatures,
    private val checkTimeToUpdateNomenclatures: IsUpdateNeeded,
    private val setTimeToUpdateNomenclatures: SaveLastUpdate,
    private val appUpdateManager: AppUpdateManager,
    application: Application,
) : AndroidViewModel(application), LifecycleObserver {
    /**
     * Protected so subclasses can post to them; screens observe the read-only views below.
     */
    protected val mutableUnreadCount = MutableLiveData<Int>()
    protected val mutableBanners = MutableLiveData<List<BannerUI>>()
    protected val mutableNews = MutableLiveData<List<NewsUI>>()
    internal val mutableHomeState = MutableLiveData<UiState<HomeUI>>()
    private val mutableNomenclatures = MutableLiveData<PagedList<Nomenclature>>()
    private val mutableAppUpdateResult = MutableLiveData<AppUpdateResult>()

    val unreadCount: LiveData<Int> = mutableUnreadCount
    val banners: LiveData<List<BannerUI>> = mutableBanners
    val news: LiveData<List<NewsUI>> = mutableNews
    internal val homeState: LiveData<UiState<HomeUI>> = mutableHomeState
    val nomenclatures: LiveData<PagedList<Nomenclature>> = mutableNomenclatures
    val appUpdateResult: LiveData<AppUpdateResult> = mutableAppUpdateResult

    protected fun bannerConverter(): (HomeBanner) -> BannerUI = { BannerUI(it.name, it.image, it.isVideo, it.url) }

    protected fun newsConverter(): (HomeNews) -> NewsUI = { NewsUI(it.id, it.title, it.summary, it.url, it.image) }

    /**
     * Called only for a successful load; refresh posts only Processing and Error, so homeState
     * stays on Processing until the subclass posts a result.
     */
    protected abstract fun onHomeLoaded(home: Home)

    fun getTotalUnreadNotification(): LiveData<Int> = unreadCount

    fun getCurrentUser(): BasicUserPerson? = PreferencesWrapper.getInstance().basicUserPerson

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        refresh()
        updateNomenclatures()
        // Collects for as long as viewModelScope lives; viewModelScope runs on the main thread, so
        // setting value directly inside collect is allowed.
        viewModelScope.launch {
            appUpdateManager.requestUpdateFlow().collect { mutableAppUpdateResult.value = it }
        }
    }

    fun refresh() {
        mutableHomeState.value = UiState.Processing()
        viewModelScope.launch {
            // A failed result without its own message falls back to the generic internet error
            // text.
            when (val result = homeUseCase.load()) {
                is Result.Success -> onHomeLoaded(result.data)
                is Result.Error -> mutableHomeState.value = UiState.Error(
                    result.errorMessage ?: getApplication<Application>().getString(R.string.error_internet_generic),
                )
            }
        }
    }

    fun onCompleteUpdatePressed(downloaded: AppUpdateResult.Downloaded) {
        // completeUpdate is a suspend function in the Play Core ktx extensions, hence the
        // coroutine.
        viewModelScope.launch { downloaded.completeUpdate() }
    }

    /**
     * Example: a Home with two banners, no lives, no news, a null highlightedPreach and one preach
     * gives hasBanners true, hasLiveNow false, hasNews false, hasHighlightPreach false and
     * hasLatestPreaches true; hasMoreNews is copied as is.
     */
    protected fun buildHomeState(home: Home) = HomeUI(
        hasBanners = home.banners.isNotEmpty(),
        hasLiveNow = home.lives.isNotEmpty(),
        hasNews = home.news.isNotEmpty(),
        hasMoreNews = home.hasMoreNews,
        hasHighlightPreach = home.highlightedPreach != null,
        hasLatestPreaches = home.preaches.isNotEmpty(),
    )

    // The nomenclatures are fetched again only once the saved ones are due (see IsUpdateNeeded);
    // Room's insert blocks, so it runs off the main thread.
    private fun updateNomenclatures() {
        viewModelScope.launch {
            // When not due, nothing is fetched and nomenclatures keeps its last value.
            if (!checkTimeToUpdateNomenclatures.isUpdateNeeded()) return@launch

            val result = getNomenclaturesUseCase.getNomenclatures()
            // On any other result nothing is stored and the last-update time stays, so the check
            // runs again on the next ON_CREATE.
            if (result is Result.Success) {
                withContext(Dispatchers.IO) { updateNomenclaturesUseCase.save(result.data.items) }
                // The time is recorded only after the items are stored, and the LiveData is set
                // once withContext is back on the main thread.
                setTimeToUpdateNomenclatures.save()
                mutableNomenclatures.value = result.data
            }
        }
    }
}
