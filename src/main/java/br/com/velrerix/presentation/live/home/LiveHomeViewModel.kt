/*
 * Loads the live home screen and exposes its state as LiveData for the view. Construction starts
 * loadHome, which publishes Processing on feedbackState. On success it fills channels and the
 * first page of transmissions, stores the page meta in nextPage and ends with Processed; on
 * failure it publishes an error message. Later pages come from loadNextTransmissions, which passes
 * the stored nextPage to the interaction use case and replaces it with each returned page's meta.
 * Each transmissions value holds only that page's items. Loads run inside viewModelScope, so their
 * LiveData writes happen on the main thread.
 */
package br.com.velrerix.presentation.live.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.data.state.hasNextPage
import br.com.velrerix.live.usecase.LiveHomeUseCase
import br.com.velrerix.live.usecase.LiveInteractionUseCase
import br.com.velrerix.domain.model.live.LiveChannel
import br.com.velrerix.domain.model.live.LiveHome
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.extensions.getString
import br.com.velrerix.events.Event2
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.model.UiState
import kotlinx.coroutines.launch

class LiveHomeViewModel(
    private val getLiveHomeUseCase: LiveHomeUseCase,
    private val getLiveTransmissions: LiveInteractionUseCase,
    private val channelsMapper: ListMapper<LiveChannel, LiveChannelUI>,
    private val transmissionsMapper: ListMapper<LiveTransmission, LiveTransmissionUI>,
    application: Application
) : AndroidViewModel(application) {

    private val feedbackState = MutableLiveData<Event2<UiState<Boolean>>>()

    private val channels = MutableLiveData<List<LiveChannelUI>>()
    private val transmissions = MutableLiveData<UiState<List<LiveTransmissionUI>>>()

    private val channelClick = MutableLiveData<Event2<LiveChannelUI>>()

    private val emptyState = MutableLiveData<Event2<Boolean>>()

    /**
     * Meta of the last page loaded; it is null until the home has loaded, and then hasNextPage
     * answers false.
     */
    private var nextPage: PageMeta? = null

    init {
        loadHome()
    }

    private fun loadHome() {
        viewModelScope.launch {
            feedbackState.value = Event2(UiState.Processing())

            when (val result = getLiveHomeUseCase.getLiveHome()) {
                is Result.Success -> {
                    onHomeLoaded(result.data)
                }
                is Result.Error -> {
                    showError(result.type, result.errorMessage)
                }
            }
        }
    }

    private fun showError(type: Result.Error.Type, errorMessage: String?) {
        feedbackState.value = Event2(UiState.Error(resolveErrorMessage(type, errorMessage)))
    }

    private fun onHomeLoaded(liveHome: LiveHome) {
        val channelsUI = channelsMapper.map(liveHome.channels)
        channels.value = channelsUI

        val transmissionsUI = transmissionsMapper.map(liveHome.transmissions.items)
        transmissions.value = UiState.Processed(transmissionsUI)

        // The empty state fires only when both lists are empty; one non-empty list is enough to
        // show content.
        if (channelsUI.isNullOrEmpty() && transmissionsUI.isNullOrEmpty()) {
            emptyState.value = Event2(true)
        }

        nextPage = liveHome.transmissions.meta

        // Set last, so observers reacting to Processed find channels and transmissions already
        // filled.
        feedbackState.value = Event2(UiState.Processed(true))
    }

    private fun showTransmissionsError(type: Result.Error.Type, errorMessage: String?) {
        transmissions.value = UiState.Error(resolveErrorMessage(type, errorMessage))
    }

    private fun onTransmissionsLoaded(pagedLiveTransmissions: Result.Success<PagedList<LiveTransmission>>) {
        nextPage = pagedLiveTransmissions.data.meta
        transmissions.value =
            UiState.Processed(transmissionsMapper.map(pagedLiveTransmissions.data.items))
    }

    /**
     * A non-blank message from the error wins. Otherwise the type chooses a local string: NETWORK
     * with a blank message gives live_home_msg_internet_error, and any other type gives
     * live_home_msg_error.
     */
    private fun resolveErrorMessage(type: Result.Error.Type, errorMessage: String?): String {
        return when {
            errorMessage.isNullOrBlank() -> getString(
                when (type) {
                    Result.Error.Type.NETWORK -> R.string.live_home_msg_internet_error
                    else -> R.string.live_home_msg_error
                }
            )
            else -> errorMessage
        }
    }

    fun loadNextTransmissions() {
        viewModelScope.launch {
            // Marks the list as loading before the call, and isLoadingTransmissions reports true
            // until a result or error replaces this value.
            transmissions.value = UiState.Processing()

            // nextPage is passed as stored, including null when no page meta has been recorded.
            when (val result = getLiveTransmissions.interact(nextPage)) {
                is Result.Success -> {
                    onTransmissionsLoaded(result)
                }
                is Result.Error -> {
                    showTransmissionsError(result.type, result.errorMessage)
                }
            }
        }
    }

    fun onChannelClick(channel: LiveChannelUI) {
        // Only live channels with a non-blank url produce a click event; other taps are ignored.
        if (channel.isLive && !channel.url.isNullOrBlank()) {
            channelClick.value = Event2(channel)
        }
    }

    fun retry() {
        // Runs the full home load again, with the same Processing-then-result sequence on
        // feedbackState.
        loadHome()
    }

    fun getChannels() = channels as LiveData<List<LiveChannelUI>>

    fun getEmptyState() = emptyState as LiveData<Event2<Boolean>>

    fun getFeedbackState() = feedbackState as LiveData<Event2<UiState<Boolean>>>

    fun getChannelClick() = channelClick as LiveData<Event2<LiveChannelUI>>

    fun getTransmissions() = transmissions as LiveData<UiState<List<LiveTransmissionUI>>>

    fun hasNextPage() = nextPage?.hasNextPage() ?: false

    fun isLoadingTransmissions() = transmissions.value is UiState.Processing
}
