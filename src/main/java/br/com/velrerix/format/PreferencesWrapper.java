/*
 * Process-wide settings store over one SharedPreferences file named after the package, plus Paper
 * books for the user and tertiary group objects. initPreferences must run before any getInstance
 * call, which otherwise throws IllegalStateException. Typed getters and setters go straight to the
 * file. The sub-group, tertiary group, user and bundle id are also cached in static fields, loaded
 * on first read and replaced on write. clear resets the authorization-related state.
 */
package br.com.velrerix.format;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.TertiaryGroup;

import com.google.gson.Gson;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.Calendar;

import logging.core.Log2;

public final class PreferencesWrapper {




  /**
   * Static caches shared by every caller; null means the value has not been loaded yet.
   */
  private static String bundleId;
  private static BasicUserPerson basicUserPerson;
  private static TertiaryGroup tertiaryGroup;
  private static SubGroup subGroup;
  private static PreferencesWrapper instance = null;
  /**
   * Static, so the file handle is assigned once in the constructor and then used by every method.
   */
  private static SharedPreferences preferences;

  private PreferencesWrapper(Context context) {
    preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
  }

  public static PreferencesWrapper getInstance() {
    if (instance == null) {
      throw new IllegalStateException("Preferences Wrapper wasn't initialized. Call initPreferences(Context context) to initialize this.");
    }
    return instance;
  }

  /**
   * Later calls are ignored, so the first context wins; taking the application context keeps the
   * singleton from holding on to an activity.
   */
  public static void initPreferences(Context context) {
    if (instance == null) {
      instance = new PreferencesWrapper(context.getApplicationContext());
    }
  }

  public static void setContext(Context context) {
    initPreferences(context);
  }

  /**
   * apply updates memory at once and writes to disk in the background, so a read made right after
   * sees the new value.
   */
  public void putInt(String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  public void putLong(String key, long value) {
    preferences.edit().putLong(key, value).apply();
  }

  public void putString(String key, String value) {
    preferences.edit().putString(key, value).apply();
  }

  public void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  /**
   * The authorization key and tertiary group id become empty strings rather than being removed.
   * Putting a null bundle id removes the stored id and empties the cache, so getBundleId falls
   * back to the default. The user book is destroyed on disk.
   */
  public void clear() {
    setString("PREFERENCES_AUTHORIZATION_KEY", "");
    setString("PREFERENCES_TERTIARY_GROUP_ID", "");
    setBundleId(null);
    Paper.book("USER_BOOK").destroy();

    tertiaryGroup = null;
    basicUserPerson = null;

  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public String getBundleId() {
    // An empty stored value counts as unset, so the default bundle id is used and cached.
    if (bundleId == null) {
      String savedBundleId = getString("PREFERENCES_BUNDLE_ID");
      if (StringUtils2.isNotNullOrEmpty(savedBundleId)) {
        bundleId = savedBundleId;
      } else {
        bundleId = "com.example.congregation";

      }
    }
    return bundleId;
  }

  /**
   * The app id sent to the API is the stored bundle id.
   */
  public String getAppId() {
    return getBundleId();
  }

  /**
   * The push player id, sent on login as the device id.
   */
  public String getDeviceId() {
    return getString("ONE_SIGNAL_USER_ID");
  }

  public int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  /**
   * Missing keys read as 0 here and as an empty string in getString, so callers cannot tell an
   * unset key from a stored zero or empty value.
   */
  public long getLong(String key) {
    return preferences.getLong(key, 0);
  }

  public String getString(String key) {
    return preferences.getString(key, "");
  }

  /**
   * The link shared with the app: the church's website.
   */
  public String getShareLink() {
    SubGroup church = getSubGroup();
    return church != null ? church.getWebsiteUrl() : null;
  }

  public String getStringOrDefault(String key, String defValue) {
    return preferences.getString(key, defValue);
  }

  public synchronized SubGroup getSubGroup() {
    if (subGroup == null) {
      // The null default separates never-stored from stored; when nothing is stored, null is
      // returned and the next call tries again.
      String json = getStringOrDefault("PREFERENCES_SUBGROUP", null);
      if (json != null) {
        subGroup = new Gson().fromJson(json, SubGroup.class);
      }
    }
    return subGroup;
  }

  public synchronized TertiaryGroup getTertiaryGroup() {
    if (tertiaryGroup == null) {
      // A null read is not cached, so later calls read the book again.
      tertiaryGroup = Paper.book("TERTIARY_GROUP_BOOK").read("PREFERENCES_TERTIARY_GROUP");
    }
    return tertiaryGroup;
  }

  public BasicUserPerson getUser() {
    return getBasicUserPerson();
  }

  public synchronized BasicUserPerson getBasicUserPerson() {
    if (basicUserPerson == null) {
      // The key literal, trailing space included, must stay identical to the one used in
      // setBasicUserPerson.
      basicUserPerson = Paper.book("USER_BOOK").read("BASIC_USER_PERSON_KEY ");
    }
    return basicUserPerson;
  }

  public void setBoolean(String key, boolean value) {
    putBoolean(key, value);
  }

  public void setInt(String key, int value) {
    putInt(key, value);
  }

  public void setLong(String key, long value) {
    putLong(key, value);
  }

  public void setString(String key, String value) {
    putString(key, value);
  }

  public void setBundleId(String bundleId) {
    putString("PREFERENCES_BUNDLE_ID", bundleId);
    PreferencesWrapper.bundleId = bundleId;
  }

  public void setAppId(String appId) {
    setBundleId(appId);
  }

  public synchronized void setSubGroup(SubGroup subGroup) {
    // Stores the object as JSON and records the caching time in milliseconds.
    putString("PREFERENCES_SUBGROUP", new Gson().toJson(subGroup));
    putLong("PREFERENCES_SUBGROUP_LAST_TIME_CACHE", Calendar.getInstance().getTimeInMillis());
    PreferencesWrapper.subGroup = subGroup;
  }

  public void saveUser(BasicUserPerson basicUserPerson) {
    setBasicUserPerson(basicUserPerson);
  }

  public synchronized void setBasicUserPerson(BasicUserPerson basicUserPerson) {
    // The cache is updated before the disk write, so if writing fails the in-memory user still
    // holds the new value and the failure is only logged.
    PreferencesWrapper.basicUserPerson = basicUserPerson;
    try {
      Book book = Paper.book("USER_BOOK");
      book.delete("BASIC_USER_PERSON_KEY ");
      book.write("BASIC_USER_PERSON_KEY ", basicUserPerson);
    } catch (Exception e) {
      Log2.logException(e, "Error setting user");
    }
  }
}
