/*
 * Pairs an EventTicketType with a chosen quantity. Both are fixed at construction, and the class
 * maps no JSON keys.
 */
package br.com.velrerix.models.event;

import java.io.Serializable;

public class EventTicketTypePicked implements Serializable {
    private EventTicketType ticket;
    private int amount;

    public EventTicketTypePicked(EventTicketType ticket, int amount) {
        this.ticket = ticket;
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public EventTicketType getTicket() {
        return ticket;
    }
}
