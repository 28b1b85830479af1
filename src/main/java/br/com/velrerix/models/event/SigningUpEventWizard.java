/*
 * Serializable bundle of the buyer's info fields, the per-ticket info fields and the ticket types
 * picked. All three are set together in the constructor and then only read.
 */
package br.com.velrerix.models.event;

import java.io.Serializable;
import java.util.List;

public class SigningUpEventWizard implements Serializable {

    private List<EventTicketInfoField> buyerTicketInfoFields;
    private List<EventTicketInfoField> ticketInfoFields;
    private List<EventTicketTypePicked> ticketTypesPicked;

    /**
     * Keeps the given lists as they are, without copying, so this object and its callers share
     * them. Java serialization of the wizard works only if each list and its elements are
     * serializable.
     */
    public SigningUpEventWizard(List<EventTicketInfoField> buyerTicketInfoFields, List<EventTicketInfoField> ticketInfoFields, List<EventTicketTypePicked> ticketTypesPicked) {
        this.buyerTicketInfoFields = buyerTicketInfoFields;
        this.ticketInfoFields = ticketInfoFields;
        this.ticketTypesPicked = ticketTypesPicked;
    }

    public List<EventTicketInfoField> getBuyerTicketInfoFields() {
        return buyerTicketInfoFields;
    }

    public List<EventTicketInfoField> getTicketInfoFields() {
        return ticketInfoFields;
    }

    public List<EventTicketTypePicked> getTicketTypesPicked() {
        return ticketTypesPicked;
    }
}
