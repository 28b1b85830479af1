/*
 * Thin wrapper over android.util.Log that builds a message only when the tag is enabled at the
 * requested level. Callers pass message pieces as varargs. error and info fix the level and
 * delegate to log, while discard swallows the call. Tags come from buildTag, which adds a fixed
 * app prefix and trims names to fit the platform tag length.
 */
package br.com.velrerix.format;

import android.util.Log;

public class AppLogger {

  private static final int MAX_TAG_LENGTH = 9; // length of the tag prefix

  public static void error(String tag, Throwable throwable, Object... args) {
    log(tag, Log.ERROR, throwable, args);
  }

  public static void error(String tag, Object... args) {
    log(tag, Log.ERROR, null, args);
  }

  public static void logError(String tag, Throwable throwable, Object... args) {
    error(tag, throwable, args);
  }

  public static void logError(String tag, Object... args) {
    error(tag, args);
  }

  public static void info(String tag, Object... args) {
    log(tag, Log.INFO, null, args);
  }

  public static void debug(String tag, Object... args) {
    log(tag, Log.DEBUG, null, args);
  }

  public static void warn(String tag, Object... args) {
    log(tag, Log.WARN, null, args);
  }

  public static void log(String tag, String message) {
    log(tag, Log.DEBUG, null, message);
  }

  public static void log(String tag, int level, Throwable error, Object... args) {
    if (Log.isLoggable(tag, level)) {
      String msg;
      // With one argument and no throwable, that argument's toString is used as the whole message.
      if (error == null && args != null && args.length == 1) {
        msg = String.valueOf(args[0]);
      } else {
        // Pieces are joined with no separator, so callers must supply their own spaces; a
        // throwable adds a newline and its full stack trace.
        StringBuilder sb = new StringBuilder();
        if (args != null) {
          for (Object arg : args) {
            sb.append(arg);
          }
        }
        if (error != null) {
            sb.append("\n");
            sb.append(Log.getStackTraceString(error));
        }
        msg = sb.toString();
      }
      Log.println(level, tag, msg);
    }
  }

  /**
   * Shares the varargs shape of info and error, so a call can be silenced by changing only the
   * method name.
   */
  public static void discard(String tag, Object... args) {
    // SKIP LOG
  }

  public static String getTag(Class clazz) {
    return buildTag(clazz.getSimpleName());
  }

  public static String makeLogTag(Class clazz) {
    return getTag(clazz);
  }

  public static String makeTag(Class clazz) {
    return getTag(clazz);
  }

  public static String tagFor(Class clazz) {
    return getTag(clazz);
  }

  public static String buildTag(String name) {
     // 23 is Android's tag length limit, so 14 characters remain after the 9-character prefix.
     // Longer names keep only their first 13 characters; for example, a 20-character class name
     // gives a 22-character tag.
     int remainingTagSpace = 23 - MAX_TAG_LENGTH;
    if (name.length() > remainingTagSpace) {
      return "GraceApp_" + name.substring(0,  remainingTagSpace - 1);
    } else {
      return "GraceApp_" + name;
    }
  }
}
