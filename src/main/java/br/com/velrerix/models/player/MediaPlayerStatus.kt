/*
 * Player states; RadioPlayerImpl only ever sends CHANGED_RADIO as a notification.
 */
package br.com.velrerix.models.player

enum class MediaPlayerStatus {
  FREE, LOADING, FAIL_PREPARED, PREPARED, PLAYING, PAUSED, STOPPED, CHANGED_RADIO
}
