/*
 * Static validators for form input, mostly in Brazilian formats: CPF, RG, phone, day-month-year
 * dates and card expiry. Several of them treat a blank value as valid so that optional fields
 * pass, while CPF, RG, date and full name reject blanks. CPF checking normalizes the text, rejects
 * repeated-digit sequences, then recomputes both check digits with computeCheckDigit and compares
 * them with the input.
 */
package br.com.velrerix.format;

import android.util.Patterns;

import br.com.velrerix.presentation.utils.TextTemplate;

import java.util.Calendar;
import java.util.regex.Pattern;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class FieldValidator {

  private static final Integer[] MONTHS_WITH_30_DAYS = {4, 6, 9, 11};
  private static final Pattern DATE_PATTERN =
      Pattern.compile("^([0]?[1-9]|[12][0-9]|[3][01])[./-]([0]?[1-9]|[1][0-2])[./-]([0-9]{4}|[0-9]{2})$");

  private static final String[] INVALID_CPFS = {"00000000000", "11111111111", "22222222222",
      "33333333333","44444444444", "55555555555",
      "66666666666", "77777777777", "88888888888", "99999999999"};
  /**
   * Weights are right-aligned with the digits: 9 digits use weights 10 to 2, and 10 digits use 11
   * to 2.
   */
  private static final int[] CPF_WEIGHTS = { 11, 10, 9, 8, 7, 6, 5, 4, 3, 2 };

  /**
   * Sums each digit times its weight, then takes 11 minus the sum mod 11, with 10 and 11 becoming
   * 0. For example, 111444777 sums to 162, 162 mod 11 is 8, giving 3.
   */
  private static int computeCheckDigit(String digits, int[] weights) {
    int sum = 0;

    for (int i = digits.length() - 1; i >= 0; i--) {
      sum = sum + Integer.parseInt(digits.substring(i, i + 1)) * weights[weights.length - digits.length() + i];
    }
    int mod = sum % 11;
    int result = 11 - mod;

    return result > 9 ? 0 : result;
  }

  private static boolean isInvalidCpfSequence(String cpf) {
    return ArrayUtils.contains(INVALID_CPFS,
        StringUtils2.normalizeToAlphanumeric(cpf));
  }

  /**
   * Formatting is stripped first, then exactly 8 digits are required.
   */
  public static boolean isValidRg(String rg) {
    if (StringUtils.isBlank(rg)) {
      return false;
    }
    final String sanitizedRg = StringUtils2.normalizeToAlphanumeric(rg);
    return StringUtils.isNumeric(sanitizedRg) && sanitizedRg.length() == 8;
  }

  public static boolean hasMinLengthOrBlank(String text) {
    if (StringUtils.isBlank(text)) {
      return true;
    }
    return text.length() >= 3;
  }

  /**
   * Expects MM/YY, exactly five characters, and a blank value passes. The year is compared with
   * the last two digits of the current year. With current two-digit year Y and month 6: 05/Y
   * fails, 06/Y passes, 01/(Y+1) passes, and any earlier year fails.
   */
  public static boolean isValidCardExpiry(String expire) {

    if (StringUtils.isBlank(expire)) {
      return true;
    }

    if (expire.length() != 5) {
      return false;
    }

    String monthValue = StringUtils.substringBefore(expire, "/");
    if (StringUtils.isBlank(monthValue) || !StringUtils.isNumeric(monthValue)) {
      return false;
    }
    Integer month = Integer.valueOf(monthValue);
    if (month < 1 || month > 12) {
      return false;
    }

    String yearValue = StringUtils.substringAfter(expire, "/");
    if (StringUtils.isBlank(yearValue) || !StringUtils.isNumeric(yearValue)) {
      return false;
    }
    Calendar calendar = Calendar.getInstance();
    Integer currentMonth = calendar.get(Calendar.MONTH) + 1;
    Integer currentYear = Integer.valueOf(String.valueOf(calendar.get(Calendar.YEAR)).substring(2));
    Integer inputMonth = Integer.valueOf(monthValue);
    Integer inputYear = Integer.valueOf(yearValue);

    if (inputYear > currentYear) {
      return true;
    } else if (inputYear.equals(currentYear)) {
      if (inputMonth >= currentMonth) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public static boolean isValidShortText(String text) {
    if (StringUtils.isBlank(text)) {
      return true;
    } else if (text.length() < 2) {
      return false;
    }
    return true;
  }

  public static boolean isValidLongNumber(String text) {
    if (StringUtils.isBlank(text)) {
      return true;
    } else if (StringUtils.deleteWhitespace(text).length() < 12) {
      return false;
    }
    return true;
  }

  public static boolean isValidCpf(final String cpf) {
    if (StringUtils.isBlank(cpf) || TextTemplate.normalizeText(cpf).length() != 11 || isInvalidCpfSequence(cpf)) {
      return false;
    }

    final String digits = TextTemplate.normalizeText(cpf);
    final String base = digits.substring(0, 9);
    // Continuing the example, 1114447773 under weights 11 to 2 sums to 204, 204 mod 11 is 6,
    // giving 5, so 11144477735 is accepted.
    final int firstCheckDigit = computeCheckDigit(base, CPF_WEIGHTS);
    final int secondCheckDigit = computeCheckDigit(digits.substring(0, 9) + firstCheckDigit,
        CPF_WEIGHTS);

    return digits.equals(digits.substring(0, 9) + Integer.toString(firstCheckDigit) + Integer.toString(secondCheckDigit));
  }

  /**
   * Accepts day, month and year separated by '.', '/' or '-', with optional leading zeros and a 2-
   * or 4-digit year; a blank value fails. The regex bounds day and month, and the checks below
   * reject days beyond the month's length.
   */
  public static boolean isValidDate(String fullDate) {
    if (StringUtils.isBlank(fullDate)) {
      return false;
    } else if (!DATE_PATTERN.matcher(fullDate).matches()) {
      return false;
    }

    // Split on every separator the pattern accepts
    String[] splitedDate = fullDate.split("[./-]");
    Integer day = Integer.valueOf(splitedDate[0]);
    Integer month = Integer.valueOf(splitedDate[1]);
    Integer year = Integer.valueOf(splitedDate[2]);

    // Checks if values are valid
    if (day < 1 || month < 1 || month > 12 || day > 31) {
      return false;
    }

    // Checks if a 30 days a month have 31 days
    if (ArrayUtils.contains(MONTHS_WITH_30_DAYS, month) && day > 30) {
      return false;
    }

    // Checks if month is February and if it's longer than 28 or 29 days
    boolean isFebruary = month.equals(2);
    if (isFebruary) {
      // A year divisible by 4 allows a 29th day in February; a two-digit year such as 24 is tested
      // as written.
      boolean isLeap = year % 4 == 0;
      if (isLeap && day > 29) {
        return false;
      } else if (!isLeap && day > 28) {
        return false;
      }
    } else if (!isFebruary && day > 31) {
      return false;
    }

    return true;
  }

  /**
   * The whole string must match Android's built-in email pattern.
   */
  public static boolean isValidEmail(String email) {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  /**
   * Splits on spaces, with runs of spaces counting as one, and checks only the first two parts,
   * each needing at least 2 characters: "Ab Cd" passes and "A Cd" fails.
   */
  public static boolean isValidName(String name) {
    if (StringUtils.isBlank(name)) {
      return false;
    }
    String[] splittedName = StringUtils.split(name, " ");

    return splittedName != null
        && splittedName.length >= 2
        && StringUtils.isNotBlank(splittedName[0])
        && StringUtils.isNotBlank(splittedName[1])
        && splittedName[0].length() > 1
        && splittedName[1].length() > 1;
  }

  /**
   * Delegates to isValidCellphone.
   */
  public static boolean isValidPhone(String phone) {
    return isValidCellphone(phone);
  }

  /**
   * A blank value passes; otherwise the normalized text must be all digits with length 10 or 11.
   */
  public static boolean isValidCellphone(String phone) {
    if (StringUtils.isBlank(phone)) {
      return true;
    }
    phone = TextTemplate.normalizeText(phone);

    return StringUtils.isNumeric(phone) && (phone.length() == 10 || phone.length() == 11);
  }

  /**
   * A Brazilian CEP: 8 digits once the mask is stripped.
   */
  public static boolean isValidZipCode(String zipCode) {
    String digits = TextTemplate.normalizeText(zipCode);
    return StringUtils.isNumeric(digits) && digits.length() == 8;
  }
}
