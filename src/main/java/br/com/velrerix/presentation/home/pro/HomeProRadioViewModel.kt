/*
 * Holds a radio player screen's state: the status the player reports, the item list and the
 * selected index, from which Transformations.map derives display flags. The control methods never
 * touch the player; they only write a command into actions, which observers read through
 * actionsLiveData.
 */
package br.com.velrerix.presentation.home.pro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import br.com.velrerix.models.player.MediaPlayerStatus
import br.com.velrerix.models.player.MediaPlayerStatus.CHANGED_RADIO
import br.com.velrerix.models.player.MediaPlayerStatus.FREE
import br.com.velrerix.models.player.MediaPlayerStatus.LOADING
import br.com.velrerix.models.player.MediaPlayerStatus.PAUSED
import br.com.velrerix.models.player.MediaPlayerStatus.PLAYING
import br.com.velrerix.models.player.MediaPlayerStatus.PREPARED
import br.com.velrerix.models.player.MediaPlayerStatus.STOPPED
import br.com.velrerix.presentation.home.pro.HomeProRadioFragmentActions.NEXT_RADIO
import br.com.velrerix.presentation.home.pro.HomeProRadioFragmentActions.NONE
import br.com.velrerix.presentation.home.pro.HomeProRadioFragmentActions.PAUSE
import br.com.velrerix.presentation.home.pro.HomeProRadioFragmentActions.PREVIOUS_RADIO
import br.com.velrerix.presentation.preach.PreachRadio

class HomeProRadioViewModel : ViewModel() {
    val playerStatus = MutableLiveData(MediaPlayerStatus.FREE)

    private val actions = MutableLiveData(NONE)

    val actionsLiveData: LiveData<HomeProRadioFragmentActions> = actions

    val preachesList= MutableLiveData<List<PreachRadio>?>()

    val selectedIndex = MutableLiveData(0)
    /**
     * Yields null while preachesList is unset. An index past the list's end throws
     * IndexOutOfBoundsException.
     */
    val selectedPreach = Transformations.map(selectedIndex) {
        preachesList.value?.get(it)
    }

    /**
     * Recomputed only when selectedIndex changes, not when preachesList does. With index 1 and 3
     * items, 2 < 3 gives true; with index 2 it gives false.
     */
    val hasNext = Transformations.map(selectedIndex) {
        it + 1 < (preachesList.value?.size ?: 0)
    }
    val hasPrevious = Transformations.map(selectedIndex) {
        it > 0
    }
    val notLoading = Transformations.map(playerStatus) { status ->
        status != LOADING
    }
    val isIdle = Transformations.map(playerStatus) { status ->
        when (status) {
            FREE, PREPARED, STOPPED, PAUSED, CHANGED_RADIO -> true
            PLAYING, LOADING -> false
            else -> false
        }
    }
    val isPlaying = Transformations.map(playerStatus) { status ->
        status == PLAYING
    }
    val isLoading = Transformations.map(playerStatus) { status ->
        status == LOADING
    }

    /**
     * Mapped values update only while observed. If nothing observes hasNext, its value stays null
     * and this call does nothing; hasPrevious behaves the same way in skipToPrevious.
     */
    fun skipToNext() {
        if (hasNext.value == true) {
            actions.value = NEXT_RADIO
        }
    }

    /**
     * The command stays in actions after delivery, so an observer that attaches later receives the
     * last command again.
     */
    fun pause() {
        actions.value = PAUSE
    }

    fun play() {
        actions.value = HomeProRadioFragmentActions.PLAY
    }

    fun skipToPrevious() {
        if (hasPrevious.value == true) {
            actions.value = PREVIOUS_RADIO
        }
    }
}
