/*
 * Carries one payment request, either billet or credit card as named by the two method constants,
 * with fields that Gson maps to snake_case JSON keys through @SerializedName. Each constructor
 * fills only the fields its mode needs and leaves the rest null. By default Gson leaves null
 * fields out of the JSON.
 */
package br.com.velrerix.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentData implements Serializable {

	/**
	 * Values for method; no constructor checks that method matches one of them.
	 */
	public static final String METHOD_BILLET = "billet";
	public static final String METHOD_CREDIT_CARD = "credit";

	private String cpf;
	private String method;
	/**
	 * Boxed, so an amount that was never given stays null; getValue turns that null into 0.
	 */
	private Double value;

	@SerializedName("full_name")
	private String cardName;
	@SerializedName("card_number")
	private String cardNumber;
	@SerializedName("security_code")
	private String cardCvv;
	@SerializedName("exp_year")
	private Integer cardExpirationYear;
	@SerializedName("exp_month")
	private Integer cardExpirationMonth;
	private Integer installments;

	@SerializedName("is_recurrent")
	private Boolean isRecurrent;
	@SerializedName("charge_day")
	private Integer chargeDay;

	public PaymentData(String method) {
		this.method = method;
	}

	public String getCardCvv() {
		return cardCvv;
	}

	public Integer getCardExpirationMonth() {
		return cardExpirationMonth;
	}

	public Integer getCardExpirationYear() {
		return cardExpirationYear;
	}

	public String getCardName() {
		return cardName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public Integer getChargeDay() {
		return chargeDay;
	}

	public String getCpf() {
		return cpf;
	}

	public Integer getInstallments() {
		return installments;
	}

	public String getMethod() {
		return method;
	}

	public Boolean getRecurrent() {
		return isRecurrent;
	}

	/**
	 * Returns 0 instead of unboxing null, e.g. after PaymentData(METHOD_BILLET, cpf), which never
	 * sets value.
	 */
	public double getValue() {
		return value != null ? value : 0;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public PaymentData(String method, String cpf) {
		this.method = method;
		this.cpf = cpf;
	}

	public PaymentData(String method, double value, String cpf) {
		this.method = method;
		this.value = value;
		this.cpf = cpf;
	}

	/**
	 * Card payment without an amount: delegates with value null, so getValue gives 0 until
	 * setValue is called, and cpf stays null.
	 */
	public PaymentData(String method, String cardName, String cardNumber, String cardCvv, Integer cardExpirationYear, Integer cardExpirationMonth, Integer installments) {
		this(method, null, cardName, cardNumber, cardCvv, cardExpirationYear, cardExpirationMonth, installments);
	}

	public PaymentData(String method, Double value, String cardName, String cardNumber, String cardCvv, Integer cardExpirationYear, Integer cardExpirationMonth, Integer installments) {
		this.method = method;
		this.value = value;
		this.cardName = cardName;
		this.cardNumber = cardNumber;
		this.cardCvv = cardCvv;
		this.cardExpirationYear = cardExpirationYear;
		this.cardExpirationMonth = cardExpirationMonth;
		this.installments = installments;
	}

	/**
	 * Recurrent card variant; chargeDay arrives as a primitive int and is boxed, so on this path
	 * charge_day is never null and is sent even when it is 0.
	 */
	public PaymentData(String method, Double value, String cardName, String cardNumber, String cardCvv, Integer cardExpirationYear, Integer cardExpirationMonth, Integer installments, Boolean isRecurrent, int chargeDay) {
		this.method = method;
		this.value = value;
		this.cardName = cardName;
		this.cardNumber = cardNumber;
		this.cardCvv = cardCvv;
		this.cardExpirationYear = cardExpirationYear;
		this.cardExpirationMonth = cardExpirationMonth;
		this.installments = installments;
		this.isRecurrent = isRecurrent;
		this.chargeDay = chargeDay;
	}

}
