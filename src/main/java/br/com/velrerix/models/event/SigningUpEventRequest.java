/*
 * Builds the sign-up request body, with the event reference, payment data and ticket list sent
 * under event, payment_data and ticket_list.
 */
package br.com.velrerix.models.event;

import br.com.velrerix.models.PaymentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SigningUpEventRequest implements Serializable {
    private String event;
    @SerializedName("payment_data") private PaymentData paymentData;
    @SerializedName("ticket_list") private List<EventTicket> tickets;

    public SigningUpEventRequest(String event, PaymentData paymentData, List<EventTicket> tickets) {
        this.event = event;
        this.paymentData = paymentData;
        this.tickets = tickets;
    }

    public String getEvent() {
        return event;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public List<EventTicket> getTickets() {
        return tickets;
    }

    /**
     * This is the class's only setter, so payment data can be replaced after the request is built
     * while the event and tickets stay fixed.
     */
    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }
}
