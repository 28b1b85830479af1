/*
 * Checks the Brazilian real currency format, date parsing and formatting, day counting, month
 * abbreviations, and that an unparseable date yields the current time instead of an exception.
 */
package br.com.velrerix.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FormattingTest {
    @Test
    public void currencyIsBrazilianReal() {
        // The pt-BR currency format separates R$ from the amount with a non-breaking space. It is
        // turned into a plain space so the literal can match.
        String text = CurrencyFormatter.format(1234.5).replace('\u00a0', ' ');
        assertEquals("R$ 1.234,50", text);
    }

    @Test
    public void datesParseFormatAndCountCalendarDays() {
        Calendar start = DateUtils2.parseDate("05/03/2024 10:00", "dd/MM/yyyy HH:mm");
        Calendar end = DateUtils2.parseDate("07/03/2024 08:00", "dd/MM/yyyy HH:mm");

        assertEquals("2024-03-05", DateUtils2.format(start, "yyyy-MM-dd"));
        // The two times are 46 hours apart, less than two full days, yet the count is 2, so whole
        // elapsed days rounded down are not what is counted.
        assertEquals(2, DateUtils2.daysBetween(start.getTime(), end.getTime()));
        // Index 5 holds May, one past Calendar.MAY (4).
        assertEquals("Mai", DateUtils2.MONTH_ABBREVIATIONS[5]);
    }

    @Test
    public void malformedDateGivesNowInsteadOfFailing() {
        Calendar parsed = DateUtils2.parseDate("ontem", "dd/MM/yyyy");
        assertTrue(DateUtils2.isSameDay(parsed, Calendar.getInstance()));
    }
}
