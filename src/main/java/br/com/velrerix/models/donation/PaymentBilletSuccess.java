/*
 * Holds one digits string, which only deserialization fills because the class has no setter.
 */
package br.com.velrerix.models.donation;

import java.io.Serializable;

public class PaymentBilletSuccess implements Serializable {
    private String digits;

    public String getDigits() {
        return digits;
    }
}
