/*
 * Read-only Gson model of accepted payment methods. The boleto key maps to billet and credit_card
 * to creditCard, plus an installments count that stays 0 when absent.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentOptions implements Serializable {
    @SerializedName("boleto") private boolean billet;
    @SerializedName("credit_card") private boolean creditCard;
    @SerializedName("installments") private int installments;

    public boolean isBillet() {
        return billet;
    }

    public boolean isCreditCard() {
        return creditCard;
    }

    public int getInstallments() {
        return installments;
    }
}
