/*
 * Checks three TextWatchers by typing digits one at a time into a bare EditText, with a plain
 * Application so the app's own Application class does not start. type appends each digit
 * separately, so the watcher reacts to every keystroke as it would during typing, and the text is
 * compared once all digits are in.
 */
package br.com.velrerix.presentation.pagination;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import br.com.velrerix.format.CurrencyFormatter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextWatchersTest {
    private static EditText type(EditText editText, String digits) {
        for (char digit : digits.toCharArray()) {
            editText.append(String.valueOf(digit));
        }
        return editText;
    }

    @Test
    public void maskFormatsTypedDigitsAndLeavesDeletionsAlone() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new MaskTextWatcher("###.###.###-##", editText));

        assertEquals("123.456.789-01", type(editText, "12345678901").getText().toString());

        // Deleting the last character, index 13, leaves the mask's text as it is, without
        // reformatting.
        editText.getText().delete(13, 14);
        assertEquals("123.456.789-0", editText.getText().toString());
    }

    @Test
    public void phoneMaskSwitchesToNineDigitNumbersAtElevenDigits() {
        EditText landline = new EditText(RuntimeEnvironment.getApplication());
        landline.addTextChangedListener(new PhoneMaskTextWatcher(landline));
        // Ten digits format as a two-digit area code followed by a 4-4 split.
        assertEquals("(21) 3456-7890", type(landline, "2134567890").getText().toString());

        EditText mobile = new EditText(RuntimeEnvironment.getApplication());
        mobile.addTextChangedListener(new PhoneMaskTextWatcher(mobile));
        // An eleventh digit moves the split to 5-4.
        assertEquals("(21) 98765-4321", type(mobile, "21987654321").getText().toString());
    }

    @Test
    public void currencyReadsTypedDigitsAsCents() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.addTextChangedListener(new CurrencyTextWatcher(editText));

        // Digits are read as cents, so 1234 becomes 12.34; comparing with CurrencyFormatter's
        // output avoids spelling out locale symbols.
        assertEquals(CurrencyFormatter.format(12.34), type(editText, "1234").getText().toString());

        editText.setText("");
        // After clearing, a leading zero still counts: typing 05 gives five cents.
        assertEquals(CurrencyFormatter.format(0.05), type(editText, "05").getText().toString());
    }
}
