/*
 * Listener that receives a MediaPlayerStatus each time onStatusChange is called.
 */
package br.com.velrerix.models.player

interface MediaPlayerObserver {
  fun onStatusChange(status: MediaPlayerStatus)
}
