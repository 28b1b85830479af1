/*
 * Formats an amount as Brazilian real currency text, building a fresh pt-BR NumberFormat on each
 * call so no formatter is shared between callers.
 */
package br.com.velrerix.format;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

  private static final Locale LOCALE_PT_BR = new Locale("pt", "BR");

  public static String formatCurrency(double value) {
    NumberFormat format = NumberFormat.getCurrencyInstance(LOCALE_PT_BR);
    return format.format(value);
  }

  public static String format(double value) {
    return formatCurrency(value);
  }
}
