/*
 * Payment methods, each paired with a fixed Portuguese label that getLabel returns.
 */
package br.com.velrerix.models;

public enum PaymentType {
    CREDI_CARD("Cartão de crédito"),
    BILLET("Boleto bancário");

    private final String label;

    PaymentType(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
