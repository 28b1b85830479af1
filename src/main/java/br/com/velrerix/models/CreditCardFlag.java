/*
 * Card brands a CreditCard carries as its flag, plus UNKNOWN.
 */
package br.com.velrerix.models;

public enum CreditCardFlag {
    VISA,
    MASTERCARD,
    DINERS,
    AMEX,
    UNKNOWN
}
