/*
 * Gives each listed MediaPlayerStatus constant, looked up by ordinal, its own case number from 1
 * to 5, so switches over player states use stable numbers instead of raw ordinals.
 */
package br.com.velrerix.presentation.home.pro;

import br.com.velrerix.models.player.MediaPlayerStatus;

// Case indexes used by switches over MediaPlayerStatus.
public final class MediaPlayerStatusSwitchMap {
  /**
   * The length follows MediaPlayerStatus.values(), so a constant beyond the five listed stays 0
   * and matches no case.
   */
  public static final int[] $SwitchMap$br$com$velrerix$models$player$MediaPlayerStatus = new int[MediaPlayerStatus.values().length];

  static {
    $SwitchMap$br$com$velrerix$models$player$MediaPlayerStatus[MediaPlayerStatus.FREE.ordinal()] = 1;
    $SwitchMap$br$com$velrerix$models$player$MediaPlayerStatus[MediaPlayerStatus.PREPARED.ordinal()] = 2;
    $SwitchMap$br$com$velrerix$models$player$MediaPlayerStatus[MediaPlayerStatus.STOPPED.ordinal()] = 3;
    $SwitchMap$br$com$velrerix$models$player$MediaPlayerStatus[MediaPlayerStatus.PAUSED.ordinal()] = 4;
    $SwitchMap$br$com$velrerix$models$player$MediaPlayerStatus[MediaPlayerStatus.CHANGED_RADIO.ordinal()] = 5;
  }
}
