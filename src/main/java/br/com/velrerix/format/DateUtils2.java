/*
 * Date helpers for pt-BR display and for calendar-day arithmetic, built on java.util.Calendar in
 * the device's default time zone. Parsing never throws: bad or null input is logged and the
 * current time is returned instead. Formatting always uses a Portuguese (Brazil) locale. Day
 * comparisons look only at year and day of year.
 */
package br.com.velrerix.format;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

import logging.core.Log2;

public class DateUtils2 {


  public static final String[] WEEKDAY_ABBREVIATIONS = {"Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "Sab"};
  /**
   * Index 0 is a non-month label, so month numbers 1 to 12 index their abbreviation directly.
   */
  public static final String[] MONTH_ABBREVIATIONS = {"Anual", "Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez"};

  public static final String[] WEEK_DAYS = WEEKDAY_ABBREVIATIONS;
  public static final String[] MONTHS = MONTH_ABBREVIATIONS;

  static {

    AppLogger.getTag(DateUtils2.class);
  }

  public static int getAge(Date date) {
    Calendar d1, d2;
    d1 = DateUtils.toCalendar(date);
    d2 = Calendar.getInstance();

    // Counts whole years by cutting the year difference by one when today's month and day still
    // come before the birth month and day. For example, born on 20 July and today 30 May with years
    // 30 apart gives 29.
    int age = d2.get(Calendar.YEAR) - d1.get(Calendar.YEAR);
    if (d2.get(Calendar.MONTH) < d1.get(Calendar.MONTH) || (d2.get(Calendar.MONTH) == d1.get(Calendar.MONTH)
        && d2.get(Calendar.DAY_OF_MONTH) < d1.get(Calendar.DAY_OF_MONTH)))
      age--;
    return age;
  }

  /**
   * Truncating to midnight makes daysBetween count calendar days rather than 24-hour spans.
   */
  private static Calendar startOfDay(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar;
  }

  public static Calendar parseCalendar(String value) {
    return parseDate(value, DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());
  }

  /**
   * Starts from the current time, so a failed parse still hands back a non-null Calendar holding
   * now instead of throwing.
   */
  public static Calendar parseDate(String value, String format) {
    Calendar date = Calendar.getInstance();
    SimpleDateFormat formatter = new SimpleDateFormat(format);
    try {
      date.setTime(formatter.parse(value));
    } catch (ParseException e) {
      Log2.logError("Malformed datetime string %s", e.getMessage());
    }
    catch (NullPointerException e) {
      Log2.logError("Date or time not set");
    }
    return date;
  }

  public static Calendar parseCalendar(String value, String format) {
    return parseDate(value, format);
  }

  public static Calendar parseCalendarWithPattern(String value, String format) {
    return parseDate(value, format);
  }

  public static Calendar parse(String value, String format) {
    return parseDate(value, format);
  }

  /**
   * A null calendar yields an empty string rather than an exception.
   */
  public static String format(Calendar cal, String format) {
    if (cal == null) {
      return "";
    }
    return format(cal.getTime(), format);
  }

  public static String format(Date cal, String format) {
    SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale("pt", "Br"));
    return formatter.format(cal);
  }

  public static boolean isSameDay(long millis1, long millis2) {
    Calendar d1 = Calendar.getInstance();
    Calendar d2 = Calendar.getInstance();
    d1.setTimeInMillis(millis1);
    d2.setTimeInMillis(millis2);
    return isSameDay(d1, d2);
  }

  /**
   * Both calendars must share a time zone for equal year and day-of-year fields to mean the same
   * day.
   */
  public static boolean isSameDay(Calendar d1, Calendar d2) {
    return d1.get(Calendar.YEAR) == d2.get(Calendar.YEAR) &&
        d1.get(Calendar.DAY_OF_YEAR) == d2.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * Argument order does not matter because the difference is made absolute. Both times snap to
   * midnight first, so 10:00 on day 1 and 08:00 on day 3 give 2.
   */
  public static long daysBetween(Date date1, Date date2) {
    Calendar date1DayStart = startOfDay(date1);
    Calendar date2DayStart = startOfDay(date2);
    long diff = date2DayStart.getTimeInMillis() - date1DayStart.getTimeInMillis();
    return Math.round(Math.abs(diff) / (double) TimeUnit.DAYS.toMillis(1));
  }
}
