/*
 * Read-only model of a payment transaction with digits, method and status strings, none of which
 * this class sets.
 */
package br.com.velrerix.models;

import java.io.Serializable;

public class PaymentTransaction implements Serializable {
    private String digits;
    private String method;
    private String status;

    public String getDigits() {
        return digits;
    }

    public String getMethod() {
        return method;
    }

    public String getStatus() {
        return status;
    }
}
