/*
 * Drives the live transmission detail screen by exposing the chosen channel and transmission,
 * screen and share events, and a per-name reaction count map. Two coroutine loops are started at
 * construction and share one mutex. One loop polls the transmission's reactions by id about every
 * two minutes. The other batches reactions added locally and hands them to a WorkManager worker. A
 * send takes the mutex and keeps it until onReactionsReceived applies the worker's output or
 * releaseMutex is called, so polling and further sends wait until then.
 */
package br.com.velrerix.presentation.live.detail

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.domain.model.live.LiveReaction
import br.com.velrerix.domain.model.live.LiveReactionSummary
import br.com.velrerix.domain.model.live.LiveTransmission
import br.com.velrerix.live.usecase.LiveByIdUseCase
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.home.LiveTransmissionUI
import br.com.velrerix.extensions.getString
import br.com.velrerix.events.Event2 as Event
import br.com.velrerix.events.notifyObserver
import com.google.gson.Gson
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class LiveDetailViewModel(
    channelUI: LiveChannelUI,
    application: Application,
    private val transmissionsMapper: Mapper<LiveTransmission, LiveTransmissionUI>,
    private val getLiveReactionsUseCase: LiveByIdUseCase,
) : AndroidViewModel(application) {

    enum class ShareType {
        COPY,
        FACEBOOK,
        WHATS_APP,
        TELEGRAM
    }

    enum class LiveScreen {
        HOME,
        DONATION,
        ACCEPT_JESUS,
        ASK_FOR_PRAYER
    }

    private val _channelSelected = MutableLiveData(channelUI)
    val channelSelected: LiveData<LiveChannelUI>
        get() = _channelSelected

    private val _transmissionSelected = MutableLiveData<LiveTransmissionUI>(channelUI.transmission)
    val transmissionSelected: LiveData<LiveTransmissionUI>
        get() = _transmissionSelected

    private val _screen = MutableLiveData(Event(LiveScreen.HOME))
    val screen: LiveData<Event<LiveScreen>>
        get() = _screen

    private val _shareEvent = MutableLiveData<Event<Pair<ShareType, String>>>()
    val shareEvent: LiveData<Event<Pair<ShareType, String>>>
        get() = _shareEvent

    /**
     * Data-binding mirror of the screen. It starts as HOME because _screen is initialized above,
     * and changeScreen keeps both in step.
     */
    val currentScreen = ObservableField(_screen.value?.peekContent())

    /**
     * Keyed by reaction name. Entries are mutated in place and then re-emitted with
     * notifyObserver.
     */
    val reactionsMap = MutableLiveData<HashMap<String, LiveReactionSummary>>()

    /**
     * Countdowns are in milliseconds and drop by 100 on each 100 ms tick, so 1200 ticks give about
     * two minutes between polls. Because updateCountdown starts at 0, the first poll runs at once.
     */
    private val updateInterval = 120000L
    private var updateCountdown = 0L

    /**
     * sendCountdown starts full, so a batch goes out only after about 200 ticks (20 s) spent with
     * reactions pending and the mutex free.
     */
    private val sendInterval = 20000L
    private var sendCountdown = sendInterval

    /**
     * pendingReactions fills while the mutex is free. bufferedReactions fills while the mutex is
     * held and is moved into pending when the worker result is applied.
     */
    private val pendingReactions = ArrayList<LiveReaction>()
    private val bufferedReactions = ArrayList<LiveReaction>()

    // Held while a send or update is in progress; released in onReactionsReceived or releaseMutex
    private val mutex = Mutex(false)

    val sendWork = MutableLiveData<WorkRequest>()

    init {
        updateLiveReactionsOnRegularInterval()
        sendReactionsOnRegularInterval()
    }

    private fun sendReactionsOnRegularInterval() {
        viewModelScope.launch {
            while (true) {
                // Each check sleeps 100 ms and restarts the loop, so the countdown only advances
                // while the mutex is free and reactions are pending.
                if (mutex.isLocked) {
                    delay(100)
                    continue
                }

                if (pendingReactions.isEmpty()) {
                    delay(100)
                    continue
                }

                if (sendCountdown > 0L) {
                    delay(100)
                    sendCountdown -= 100
                    continue
                }

                // There is no matching unlock here; the hold lasts until onReactionsReceived or
                // releaseMutex. A missing transmission id is sent as 0.
                mutex.lock()
                val data = LiveDetailSendReactionWorker.createInputData(
                    transmissionId = _transmissionSelected.value?.id ?: 0,
                    reactions = pendingReactions
                )
                pendingReactions.clear()

                val request = OneTimeWorkRequestBuilder<LiveDetailSendReactionWorker>()
                    .setInputData(data)
                    .build()
                sendWork.postValue(request)

                WorkManager.getInstance(getApplication()).enqueue(request)
                // Resetting updateCountdown pushes the next poll a full interval past this send.
                updateCountdown = updateInterval
                sendCountdown = sendInterval
            }
        }
    }

    private fun mergePendingReactions() {
        var counter: Int

        // Counts each distinct buffered name and adds the count to the map. For example, buffered
        // [heart, heart, clap] adds 2 to heart and 1 to clap, and a name that is absent gets a new
        // summary with its count. Nothing is added if the map is null.
        bufferedReactions.map { it.name }.distinct().forEach { name ->
            counter = 0

            bufferedReactions.forEach {
                if (it.name == name) {
                    counter++
                }
            }

            reactionsMap.value?.get(name)?.let { it.total = it.total + counter }
                ?: reactionsMap.value?.set(name, LiveReactionSummary(name, counter))
        }

        reactionsMap.notifyObserver()
        sendCountdown = sendInterval
    }

    private fun updateLiveReactionsOnRegularInterval() {
        viewModelScope.launch {
            while (true) {
                if (mutex.isLocked) {
                    delay(100)
                    continue
                }

                if (updateCountdown > 0L) {
                    delay(100)
                    updateCountdown -= 100
                    continue
                }

                // Unlike a send, this path unlocks the mutex itself after the call, whatever the
                // result.
                mutex.lock()
                val liveResponse = getLiveReactionsUseCase.getLiveById(_transmissionSelected.value?.id ?: 0)

                if (liveResponse is Result.Success) {
                    // Server counts replace the local map only when no reactions are waiting, so
                    // taps that are counted locally but not yet sent are not wiped.
                    if (pendingReactions.isEmpty() && bufferedReactions.isEmpty()) {
                        val map = hashMapOf<String, LiveReactionSummary>()

                        liveResponse.data.objects.forEach {
                            map[it.name] = it
                        }

                        reactionsMap.value = map
                    }

                    // A new transmission replaces the selected one, which changes the id used by
                    // later polls and sends.
                    liveResponse.data.newTransmission?.let {
                        _transmissionSelected.value = transmissionsMapper.map(it)
                    }
                } else if (liveResponse is Result.Error) {
                    // do nothing
                }

                // Reset after both success and error, so a failed call is retried only after
                // another full interval.
                updateCountdown = updateInterval
                mutex.unlock()
            }
        }
    }

    private fun changeScreen(screen: LiveScreen) {
        var newScreen = screen

        // Choosing the screen already shown toggles back, so setScreen(DONATION) while on DONATION
        // returns to HOME.
        if (_screen.value?.peekContent() == screen) {
            newScreen = LiveScreen.HOME
        }

        _screen.value = Event(newScreen)
        currentScreen.set(newScreen)
    }

    fun isHomeScreen() = _screen.value?.peekContent() == LiveScreen.HOME

    /**
     * Returns true only when it actually left a non-home screen.
     */
    fun resetToHome(): Boolean {
        if (_screen.value?.peekContent() != LiveScreen.HOME) {
            changeScreen(LiveScreen.HOME)
            return true
        }

        return false
    }

    fun setScreen(liveScreen: LiveScreen) {
        changeScreen(liveScreen)
    }

    fun shareTransmission(shareType: ShareType) {
        // Uses shareUrl when it is non-null and non-empty, otherwise the channel url. The chosen
        // text and the package name then fill the share template.
        val shareText = _channelSelected.value!!.shareUrl?.let { shareUrl ->
            shareUrl.ifEmpty {
                _channelSelected.value!!.url
            }
        } ?: run {
            _channelSelected.value!!.url
        }

        val baseMessage =
            getString(R.string.live_detail_home_hint_share_text, shareText.orEmpty(), getApplication<Application>().packageName)

        _shareEvent.value = Event(shareType to baseMessage)
    }

    fun sendReactionsInstantly() {
        if (pendingReactions.isEmpty() && bufferedReactions.isEmpty()) {
            return
        }

        // The coroutine suspends on lock until any in-flight batch releases the mutex. It then
        // sends pending and buffered reactions together and keeps the mutex held, as a timed send
        // does.
        viewModelScope.launch {
            mutex.lock()

            val reactions = arrayListOf<LiveReaction>().apply {
                addAll(pendingReactions)
                addAll(bufferedReactions)
            }

            val data = LiveDetailSendReactionWorker.createInputData(
                transmissionId = _transmissionSelected.value?.id ?: 0,
                reactions = reactions
            )

            pendingReactions.clear()
            bufferedReactions.clear()

            val request = OneTimeWorkRequestBuilder<LiveDetailSendReactionWorker>()
                .setInputData(data)
                .build()
            sendWork.postValue(request)

            WorkManager.getInstance(getApplication()).enqueue(request)
            updateCountdown = updateInterval
            sendCountdown = sendInterval
        }
    }

    /**
     * Requires the reactions array key to be present, since reactions!! throws otherwise. It must
     * run while the mutex is held, because unlocking a free kotlinx Mutex throws
     * IllegalStateException.
     */
    fun onReactionsReceived(data: Data) {
        val gson = Gson()

        val summaries = data.getStringArray("br.com.velrerix.reactions_array_key")
        val newTransmission = data.getString("br.com.velrerix.reactions_new_transmission_key")

        newTransmission?.let {
            val transmission = gson.fromJson(newTransmission, LiveTransmission::class.java)
            _transmissionSelected.value = transmissionsMapper.map(transmission)
        }

        val reactions = summaries?.map {
            gson.fromJson(it, LiveReactionSummary::class.java)
        }

        // Server summaries replace the map first, then buffered reactions are counted on top, so
        // taps made during the send stay visible.
        val map = hashMapOf<String, LiveReactionSummary>()

        reactions!!.forEach {
            map[it.name] = it
        }

        reactionsMap.value = map

        mergePendingReactions()
        // Buffered reactions become pending and go out in the next timed batch.
        pendingReactions.addAll(bufferedReactions)
        bufferedReactions.clear()

        mutex.unlock()
    }

    fun addReaction(name: String) {
        val reaction = LiveReaction(name, Date(), _transmissionSelected.value?.id ?: 0)

        // Taps made while the mutex is held go to the buffer instead of pending.
        if (!mutex.isLocked) {
            pendingReactions.add(reaction)
        } else {
            bufferedReactions.add(reaction)
        }

        // The count is bumped locally at once so the UI shows the tap before any send. The map is
        // created if it is still null.
        reactionsMap.value?.get(reaction.name)?.also {
            it.total++
            reactionsMap.notifyObserver()
        } ?: run {
            val newSummary = LiveReactionSummary(name, 1)
            reactionsMap.value = (reactionsMap.value ?: hashMapOf()).apply { set(name, newSummary) }
        }
    }

    /**
     * Releases a send's hold without applying any result. Calling it while the mutex is free
     * throws IllegalStateException.
     */
    fun releaseMutex() {
        mutex.unlock()
    }
}
