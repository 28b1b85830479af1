/*
 * Reports the given screen name to Firebase Analytics as the activity's current screen, leaving
 * the screen class override unset (null).
 */
package br.com.velrerix.format;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScreenTracker {

  public static void trackScreen(final Activity activity, final String screenName) {
    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
  }

  public static void track(final Activity activity, final String screenName) {
    trackScreen(activity, screenName);
  }
}
