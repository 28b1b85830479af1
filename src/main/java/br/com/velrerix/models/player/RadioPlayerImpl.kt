/*
 * Plays radio streams from radioList through one Android MediaPlayer, which prepare creates on
 * demand and releasePlayer discards. Status is computed: no player is FREE, a playing one is
 * PLAYING, and anything else reads auxMediaPlayerStatus. Callers set the selection, call
 * prepareRadio, wait for PREPARED, then call play. Changing station afterwards makes play release
 * and re-prepare. Each transition is pushed to observers.
 */
package br.com.velrerix.models.player

import android.media.MediaPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class RadioPlayerImpl: RadioPlayer {

  private var mPlayer: MediaPlayer? = null
  private val observers: MutableList<MediaPlayerObserver> = mutableListOf()

  override var radioList: List<Radio> = listOf()

  // Raw position; nextRadio/previousRadio move it without the setter's clamping
  private var selectedPos: Int = 0
  override var selectedRadioPos: Int
    get() = selectedPos
    set(value) {
      // Clamps to 0..size-1, so with an empty list the result is -1 and getSelectedRadio returns
      // null.
      selectedPos = value.coerceAtLeast(0).coerceAtMost(radioList.size - 1)
    }

  /**
   * Position last handed to prepareRadio; play compares it with the selection to choose between
   * resuming and re-preparing.
   */
  private var preparedRadioPos: Int = -1

  public override fun getSelectedRadio(): Radio? {
    return radioList.getOrNull(selectedRadioPos)
  }

  override fun getPlayerStatus(): MediaPlayerStatus {
    return mPlayer?.let {
      if (it.isPlaying) {
        MediaPlayerStatus.PLAYING
      } else {
        auxMediaPlayerStatus
      }
    } ?: MediaPlayerStatus.FREE
  }

  override fun hasNextRadio(): Boolean {
    return selectedRadioPos + 1 < radioList.size
  }

  override fun hasPreviousRadio(): Boolean {
    return selectedRadioPos > 0
  }

  override fun nextRadio() {
    pause()
    // Pauses first, then stops at the last index; play later sees the mismatch with
    // preparedRadioPos.
    selectedPos = (selectedPos + 1).takeIf {
      it < radioList.size
    } ?: radioList.size - 1
    notifyObservers(MediaPlayerStatus.CHANGED_RADIO)
  }

  override fun notifyObservers(status: MediaPlayerStatus) {
    // Iterates over a copy, so an observer may register or remove observers inside onStatusChange
    // without a ConcurrentModificationException.
    observers.toList().forEach { it.onStatusChange(status) }
  }

  override fun pause() {
    when (getPlayerStatus()) {
      MediaPlayerStatus.PLAYING -> {
        auxMediaPlayerStatus = MediaPlayerStatus.PAUSED
        mPlayer?.pause()
        notifyObservers()
      }
      else -> {
        // do nothing!
      }
    }
  }


  override fun play() = when (getPlayerStatus()) {
    MediaPlayerStatus.STOPPED,
    MediaPlayerStatus.PREPARED,
    MediaPlayerStatus.PAUSED -> {
      // For a different station, the new player only reaches PREPARED through its callback, so a
      // second play call is needed to start it.
      if (preparedRadioPos == selectedRadioPos) {
        auxMediaPlayerStatus = MediaPlayerStatus.PLAYING
        mPlayer?.start()
        notifyObservers()
      } else {
        releasePlayer()
        prepareRadio()
      }
    }
    else -> {
      // do nothing!
    }
  }

  override fun prepare(media: Media) {
    try {
      if (mPlayer == null) {
        mPlayer = MediaPlayer()
      }
      // With a player present this reads auxMediaPlayerStatus, so a call made while PAUSED,
      // PREPARED or LOADING does nothing.
      if (getPlayerStatus() == MediaPlayerStatus.FREE) {
        auxMediaPlayerStatus = MediaPlayerStatus.LOADING
        notifyObservers()

        mPlayer?.reset()
        mPlayer?.setDataSource(media.resource)
        mPlayer?.setOnPreparedListener {
          auxMediaPlayerStatus = MediaPlayerStatus.PREPARED
          notifyObservers(MediaPlayerStatus.PREPARED)
        }
        // Returning true marks the error as handled, so MediaPlayer skips its completion callback.
        // FREE is reported again 100 ms later on the main thread.
        mPlayer?.setOnErrorListener { mp, what, extra ->
          notifyObservers(MediaPlayerStatus.FAIL_PREPARED)
          auxMediaPlayerStatus = MediaPlayerStatus.FREE
          GlobalScope.launch(Dispatchers.Main) {
            delay(100)
            notifyObservers(MediaPlayerStatus.FREE)
          }
          true
        }
        mPlayer?.prepareAsync()
      }
    } catch (e: IOException) {
      notifyObservers(MediaPlayerStatus.FAIL_PREPARED)
      auxMediaPlayerStatus = MediaPlayerStatus.FREE
    }
  }

  override fun prepareRadio() {
    preparedRadioPos = selectedRadioPos
    if (preparedRadioPos < radioList.size) {
      prepare(radioList[selectedRadioPos])
    }
  }

  override fun previousRadio() {
    pause()
    selectedPos = (selectedPos - 1).takeIf {
      it >= 0
    } ?: 0
    notifyObservers(MediaPlayerStatus.CHANGED_RADIO)
  }

  override fun registerObserver(observer: MediaPlayerObserver) {
    observers.add(observer)
  }

  override fun releasePlayer() {
    if (mPlayer != null) {
      mPlayer?.reset()
      mPlayer?.release()
      mPlayer = null
      auxMediaPlayerStatus = MediaPlayerStatus.FREE
    }
  }

  override fun removeObserver(observer: MediaPlayerObserver) {
    observers.remove(observer)
  }

  override fun stop() = when (getPlayerStatus()) {
    MediaPlayerStatus.PLAYING,
    MediaPlayerStatus.PAUSED,
    MediaPlayerStatus.LOADING -> {
      // releasePlayer then nulls the player, so getPlayerStatus reports FREE and observers see
      // STOPPED only through this notification.
      auxMediaPlayerStatus = MediaPlayerStatus.STOPPED
      mPlayer?.stop()
      releasePlayer()
      notifyObservers(MediaPlayerStatus.STOPPED)
    }
    else -> {
      // do nothing!
    }
  }

  override fun notifyObservers() {
    observers.toList().forEach { it.onStatusChange(getPlayerStatus()) }
  }


  /**
   * Consulted only while a player exists and is not playing.
   */
  private var auxMediaPlayerStatus: MediaPlayerStatus = MediaPlayerStatus.FREE
}
