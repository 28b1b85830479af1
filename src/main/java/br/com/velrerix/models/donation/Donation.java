/*
 * Models one donation read from JSON, keeping dates, method and status as raw strings and
 * converting them only when they are read. The date getters return null for blank text and
 * otherwise parse it with DateUtils2.parseCalendar. The method and status strings become enums
 * through case-insensitive name lookups that fall back to a default. changeStatusToCanceled writes
 * a lowercase status back, which getStatus then reads as CANCELED.
 */
package br.com.velrerix.models.donation;

import br.com.velrerix.format.DateUtils2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

import org.apache.commons.lang.StringUtils;

public class Donation implements Serializable {
    private String datetime;
    private String digits;
    private Long id;
    private String method;
    @SerializedName("next_payment_date") private String nextPaymentDate;
    @SerializedName("previous_payment_date") private String previousPaymentDate;
    private String status;
    @SerializedName("donation_type") private DonationType type;
    private double value;

    public enum PaymentType {
        BILLET, CREDIT, DEBIT, UNKNOWN;

        /**
         * Compares each constant's name ignoring case, so "credit" gives CREDIT, while null or any
         * unmatched text gives UNKNOWN.
         */
        public static PaymentType getType(String method) {
            for (PaymentType item : values()) {
                if (item.name().equalsIgnoreCase(method)) {
                    return item;
                }
            }

            return UNKNOWN;
        }
    }

    public enum PaymentStatus {
        PAYED, PENDING, EXPIRED, ACTIVE, INACTIVE, CANCELED, CARD_EXPIRED;

        /**
         * Unmatched or null text falls back to INACTIVE, so the result can't tell an unrecognized
         * status apart from a real inactive one.
         */
        public static PaymentStatus getStatus(String status) {
            for (PaymentStatus item : values()) {
                if (item.name().equalsIgnoreCase(status)) {
                    return item;
                }
            }

            return INACTIVE;
        }
    }

    public void changeStatusToCanceled() {
        // Stores "canceled" in the same lowercase text form as the JSON, so getStatus maps it back
        // to CANCELED.
        this.status = PaymentStatus.CANCELED.name().toLowerCase();
    }

    public Calendar getDatetime() {
        return StringUtils.isBlank(datetime) ? null : DateUtils2.parseCalendar(datetime);
    }

    public String getDigits() {
        return digits;
    }

    public Long getId() {
        return id;
    }

    public Calendar getNextPaymentDate() {
        return StringUtils.isBlank(nextPaymentDate) ? null : DateUtils2.parseCalendar(nextPaymentDate);
    }

    public PaymentType getPaymentType() {
        return PaymentType.getType(method);
    }

    public Calendar getPreviousPaymentDate() {
        return StringUtils.isBlank(previousPaymentDate) ? null : DateUtils2.parseCalendar(previousPaymentDate);
    }

    public PaymentStatus getStatus() {
        return PaymentStatus.getStatus(status);
    }

    public DonationType getType() {
        return type;
    }

    public double getValue() {
        return value;
    }
}
