/*
 * Pairs a donation type, given as a string, with payment data as one Serializable object, which
 * Gson writes under donation_type and payment_data. Both values are set only in the constructor.
 */
package br.com.velrerix.models.donation;

import br.com.velrerix.models.PaymentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentDonation implements Serializable {
    @SerializedName("donation_type") private String donationType;
    @SerializedName("payment_data") private PaymentData paymentData;

    public PaymentDonation(String donationType, PaymentData paymentData) {
        this.donationType = donationType;
        this.paymentData = paymentData;
    }

    public String getDonationType() {
        return donationType;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }
}
