/*
 * Drives the ask-for-prayer form. sendAskForPrayer sets Processing, validates the model, maps the
 * chosen category name to its index and runs the request in viewModelScope, then ends at Processed
 * or Error. signalSent posts the event the fragment observes to leave the screen.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.requestprayer.RequestPrayerUseCase
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.events.Event2
import kotlinx.coroutines.launch

class LiveDetailAskForPrayerViewModel(
    prayerRequestInLive: Boolean,
    private val requestPrayerUseCase: RequestPrayerUseCase
) : ViewModel() {
    val model = LiveDetailAskForPrayerModel()

    private val _prayerSentEvent = MutableLiveData<Event2<Boolean>>()
    val prayerSentEvent: LiveData<Event2<Boolean>>
        get() = _prayerSentEvent

    val sendState = MutableLiveData<UiState<Boolean>>(UiState.Idle())

    private val _prayerRequestInLive = MutableLiveData(prayerRequestInLive)
    val prayerRequestInLiveState: LiveData<Boolean>
        get() = _prayerRequestInLive

    fun signalSent() {
        _prayerSentEvent.value = Event2(true)
    }

    fun resetForm() {
        sendState.value = UiState.Idle()
        model.reset()
    }

    fun clearErrors() {
        sendState.value = UiState.Idle()
        model.clearErrors()
    }

    fun sendAskForPrayer() {
        // Processing is posted before validation so the fragment hides the keyboard even when
        // validation fails and the state drops back to Idle.
        sendState.value = UiState.Processing()

        if (!model.validate()) {
            sendState.value = UiState.Idle()
            return
        }

        // For example, "Saúde" maps to index 3; text matching no category gives null, which is
        // passed on as is.
        val categoryIndex =
            LiveDetailAskForPrayerModel.Category.values()
                .firstOrNull { it.categoryName == model.category.get() }?.index

        viewModelScope.launch {
            val result =
                requestPrayerUseCase.requestPrayer(model.description.get() ?: "", categoryIndex)

            if (result is Result.Success) {
                sendState.value = UiState.Processed(true)
            } else if (result is Result.Error) {
                // A null error message becomes an empty string.
                sendState.value = UiState.Error(result.errorMessage ?: "")
            }
        }
    }
}
