/*
 * Holds the state of an accept-Jesus form: it fills name, cellphone and email from the stored
 * user, checks the typed values, and sends them through the prayer request use case in a
 * coroutine. Every field value, error list and success flag is wrapped in Event2 before it is
 * posted. sendState moves from Processing to Processed(true) or Error, and consumeSuccessState
 * turns an Error into a success event.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.prayer.usecase.PrayerRequestUseCase
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.events.Event2
import kotlinx.coroutines.launch

class LiveDetailAcceptJesusViewModel(
    private val acceptJesusUseCase: PrayerRequestUseCase,
    application: Application
) : AndroidViewModel(application) {

    private val _name: MutableLiveData<Event2<String>> = MutableLiveData()
    val name: LiveData<Event2<String>>
        get() = _name

    private val _cellphone: MutableLiveData<Event2<String>> = MutableLiveData()
    val cellphone: LiveData<Event2<String>>
        get() = _cellphone

    private val _email: MutableLiveData<Event2<String?>> = MutableLiveData()
    val email: LiveData<Event2<String?>>
        get() = _email

    private val _validationErrors: MutableLiveData<Event2<List<Pair<LiveDetailAcceptJesusValidate.FieldType, Int>>>> =
        MutableLiveData()
    val validationErrors: LiveData<Event2<List<Pair<LiveDetailAcceptJesusValidate.FieldType, Int>>>>
        get() = _validationErrors

    private val _success: MutableLiveData<Event2<Boolean>> =
        MutableLiveData()
    val success: LiveData<Event2<Boolean>>
        get() = _success

    private val sendState: MutableLiveData<UiState<Boolean>> = MutableLiveData()
    val sendStateLiveData: LiveData<UiState<Boolean>>
        get() = sendState

    // Clears a pending error state and signals the screen to move on.
    fun consumeSuccessState(): Boolean {
        // Only an Error state is consumed; a Processed, Processing or null state leaves everything
        // unchanged and returns false.
        sendState.value?.let {
            if (it is UiState.Error) {
                sendState.value = null
                _success.value = Event2(true)
                return true
            }
        }

        return false
    }

    fun prefillUserData() {
        // When no user is stored, nothing is posted and the three fields keep whatever value they
        // had.
        PreferencesWrapper.getInstance().getBasicUserPerson()?.let {
            _name.value = Event2(it.fullName)
            _cellphone.value = Event2(it.getMobilePhone())
            // Email may be null because the stored person may have no user attached.
            _email.value = Event2(it.user?.email)
        }
    }

    fun sendAcceptJesus(name: String, cellphone: String, email: String, isValidNumber: Boolean) {
        // The validator may return null or an empty list; both mean the input passed and the
        // request goes ahead.
        LiveDetailAcceptJesusValidate().validate(name, cellphone, email, isValidNumber)
            ?.let { errors ->
                if (errors.isNotEmpty()) {
                    _validationErrors.value = Event2(errors)
                    return
                }
            }

        // Processing is set synchronously before the coroutine starts, so observers see it before
        // any network work.
        sendState.value = UiState.Processing()

        viewModelScope.launch {
            val result = acceptJesusUseCase.requestPrayer(name, cellphone, email)

            if (result is Result.Success) {
                sendState.value = UiState.Processed(true)
            } else if (result is Result.Error) {
                // The error carries an empty message; a Result that is neither Success nor Error
                // leaves the state at Processing.
                sendState.value = UiState.Error("")
            }
        }
    }
}
