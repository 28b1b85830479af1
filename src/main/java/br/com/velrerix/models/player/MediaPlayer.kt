/*
 * Contract for a player that prepares Media, has play, pause and stop, reports status, and
 * notifies registered observers.
 */
package br.com.velrerix.models.player

interface MediaPlayer {
  fun notifyObservers()
  fun notifyObservers(status: MediaPlayerStatus)
  fun pause()
  fun play()
  fun stop()
  fun prepare(media: Media)
  fun getPlayerStatus(): MediaPlayerStatus
  fun registerObserver(observer: MediaPlayerObserver)
  fun removeObserver(observer: MediaPlayerObserver)
  fun releasePlayer()
}
