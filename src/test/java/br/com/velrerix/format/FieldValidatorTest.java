/*
 * Checks the Brazilian field validators: CPF check digits and repeated sequences, e-mail shape,
 * 10- and 11-digit phone numbers, and the 8-digit zip code.
 */
package br.com.velrerix.format;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FieldValidatorTest {
    @Test
    public void cpfNeedsBothCheckDigitsAndNoRepeatedSequence() {
        // Under the CPF check-digit rule, the digits 111444777 with weights 10 down to 2 sum to
        // 162; remainder 8 gives 11−8=3. Adding that digit, weights 11 down to 2 sum to 204;
        // remainder 6 gives 5. So -35 is valid and -36 is not.
        assertTrue(FieldValidator.isValidCpf("111.444.777-35"));
        assertFalse(FieldValidator.isValidCpf("111.444.777-36"));
        assertFalse(FieldValidator.isValidCpf("000.000.000-00"));
        assertFalse(FieldValidator.isValidCpf("111.444.777"));
        assertFalse(FieldValidator.isValidCpf(""));
    }

    @Test
    public void emailPhoneAndZipCode() {
        assertTrue(FieldValidator.isValidEmail("ana@igreja.org.br"));
        assertFalse(FieldValidator.isValidEmail("ana@"));

        // Both the 11-digit form with a 5-digit prefix and the 10-digit form with a 4-digit prefix
        // are accepted.
        assertTrue(FieldValidator.isValidPhone("(21) 98765-4321"));
        assertTrue(FieldValidator.isValidPhone("(21) 3456-7890"));
        assertFalse(FieldValidator.isValidPhone("(21) 3456"));
        assertTrue(FieldValidator.isValidCellphone(""));

        assertTrue(FieldValidator.isValidZipCode("22041-001"));
        // A first block of four digits leaves 7 digits in all, one short of a zip code.
        assertFalse(FieldValidator.isValidZipCode("2204-001"));
    }
}
