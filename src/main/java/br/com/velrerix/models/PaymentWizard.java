/*
 * Holds the PaymentOptions given at construction together with a PaymentType that stays null until
 * setPaymentType is called.
 */
package br.com.velrerix.models;

import java.io.Serializable;

public class PaymentWizard implements Serializable {

	private PaymentType paymentType;
	private PaymentOptions paymentOptions;

	public PaymentWizard(PaymentOptions paymentOptions) {
		this.paymentOptions = paymentOptions;
	}

	public PaymentOptions getPaymentOptions() {
		return paymentOptions;
	}

	public PaymentType getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
	}

}
