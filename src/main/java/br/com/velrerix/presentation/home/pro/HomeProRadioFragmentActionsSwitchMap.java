/*
 * Maps each HomeProRadioFragmentActions constant, by its ordinal, to a fixed case number. A switch
 * can then branch on those stable numbers whatever order the enum declares its constants in.
 */
package br.com.velrerix.presentation.home.pro;

// Case indexes used by switches over HomeProRadioFragmentActions.
public final class HomeProRadioFragmentActionsSwitchMap {
  /**
   * The array is sized to the number of constants, and any constant not assigned below keeps 0,
   * which matches none of the cases 1 to 4.
   */
  public static final int[] $SwitchMap$br$com$velrerix$presentation$home$pro$HomeProRadioFragmentActions = new int[HomeProRadioFragmentActions.values().length];

  static {
    $SwitchMap$br$com$velrerix$presentation$home$pro$HomeProRadioFragmentActions[HomeProRadioFragmentActions.PLAY.ordinal()] = 1;
    $SwitchMap$br$com$velrerix$presentation$home$pro$HomeProRadioFragmentActions[HomeProRadioFragmentActions.PAUSE.ordinal()] = 2;
    $SwitchMap$br$com$velrerix$presentation$home$pro$HomeProRadioFragmentActions[HomeProRadioFragmentActions.NEXT_RADIO.ordinal()] = 3;
    $SwitchMap$br$com$velrerix$presentation$home$pro$HomeProRadioFragmentActions[HomeProRadioFragmentActions.PREVIOUS_RADIO.ordinal()] = 4;
  }
}
