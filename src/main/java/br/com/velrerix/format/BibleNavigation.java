/*
 * Persists the reader's Bible position and throttles an update dialog, all through
 * PreferencesWrapper, which must be initialized first or every call throws. A separate helper
 * wipes sub-group keys from their own preferences file. The dialog is allowed at most once per day
 * of year: shouldShowUpdateDialog both decides and records the showing, and
 * neverShowUpdateDialogAgain turns the dialog off for good.
 */
package br.com.velrerix.format;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class BibleNavigation {

  public static void clearSubGroupPreferences(Context context) {

    // Uses its own preferences file, not the PreferencesWrapper store, so the SubGroup kept by the
    // wrapper is not touched here.
    String PREFERENCES_NAME = "pref_subgroup";

    // Obtains the shared preferences.
    SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();

    editor.remove("subGroupId");
    editor.remove("subGroupName");
    editor.remove("subGroupBonusUrl");
    editor.remove("subGroupResourceUri");
    editor.remove("visitorGroupResourceUri");


    // apply writes in the background, but the removals are visible to readers of this file at
    // once.
    editor.apply();

  }


  /**
   * These defaults match resetBibleReference, so an unset position and a reset one read the same;
   * the key spellings must stay identical to those in the setters.
   */
  public static String getBibleBook() {
    return PreferencesWrapper.getInstance().getStringOrDefault("biblieBook", "gn");
  }

  public static int getBibleChapter() {
    return PreferencesWrapper.getInstance().getInt("biblieChapter", 1);
  }

  public static int getBibleVerse() {
    return PreferencesWrapper.getInstance().getInt("biblieVerse", 1);
  }

  public static int getUpdateDialogShowCount() {

    PreferencesWrapper prefs = PreferencesWrapper.getInstance();

    return prefs.getInt("PREF_BIBLE_NUMBER_OF_TIME_SHOWED_UPDATE_DIALOG", 0);
  }

  /**
   * Called only from shouldShowUpdateDialog, so the count rises once per day on which the dialog
   * is allowed.
   */
  private static void incrementUpdateDialogShowCount() {

    PreferencesWrapper prefs = PreferencesWrapper.getInstance();

    int times = prefs.getInt("PREF_BIBLE_NUMBER_OF_TIME_SHOWED_UPDATE_DIALOG", 0);
    times += 1;

    prefs.setInt("PREF_BIBLE_NUMBER_OF_TIME_SHOWED_UPDATE_DIALOG", times);

  }

  public static void resetBibleReference() {

    setBibleBook("gn");
    setBibleChapter(1);
    setBibleVerse(1);

  }

  public static void setBibleBook(String value) {
    PreferencesWrapper.getInstance().setString("biblieBook", value);
  }

  public static void setBibleChapter(int value) {
    PreferencesWrapper.getInstance().setInt("biblieChapter", value);
  }

  public static void setBibleVerse(int value) {
    PreferencesWrapper.getInstance().setInt("biblieVerse", value);
  }

  public static void neverShowUpdateDialogAgain() {

    PreferencesWrapper.getInstance().setBoolean("PREF_BIBLE_NEVER_SHOW_AGAIN_UPDATE_DIALOG", true);
  }

  /**
   * A true result is also recorded: today is stored and the show count increases. Callers should
   * therefore call this only when they will actually show the dialog.
   */
  public static boolean shouldShowUpdateDialog() {

    boolean shouldShow = false;
    PreferencesWrapper prefs = PreferencesWrapper.getInstance();

    final boolean neverShowAgain = prefs.getBoolean("PREF_BIBLE_NEVER_SHOW_AGAIN_UPDATE_DIALOG", false);
    if(neverShowAgain) return false;



    // The default 0 never equals a real day of year (1 to 366), so the first call returns true
    // unless the never-show flag is set.
    final int lastDayModTickShowingtheDialog = prefs.getInt("PREF_BIBLE_LAST_DAY_SHOW_UPDATE_DIALOG", 0);
    final int todayDayModTick = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);


    // Compared by inequality so the dialog is shown again after the year wraps around
    if (lastDayModTickShowingtheDialog != todayDayModTick) {


      // Update the last date showed if we are showing the dialog again
      prefs.setInt("PREF_BIBLE_LAST_DAY_SHOW_UPDATE_DIALOG", todayDayModTick);

      // For example, with 45 stored and today being day 46, day 46 is stored, the count goes up by
      // one and true is returned; a second call on day 46 returns false.
      incrementUpdateDialogShowCount();

      shouldShow = true;

    }

    return shouldShow;

  }
}
