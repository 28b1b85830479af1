/*
 * Pairs a plan choice with its payment data as one Serializable object, which Gson writes under
 * the custom_plan and payment_data keys. Both values are set only in the constructor, and no
 * setter changes them later.
 */
package br.com.velrerix.models.advertise;

import br.com.velrerix.models.PaymentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdvertisePayment implements Serializable {
    @SerializedName("custom_plan") private String customPlan;
    @SerializedName("payment_data") private PaymentData paymentData;

    public AdvertisePayment(String customPlan, PaymentData paymentData) {
        this.customPlan = customPlan;
        this.paymentData = paymentData;
    }

    public String getCustomPlan() {
        return customPlan;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }
}
