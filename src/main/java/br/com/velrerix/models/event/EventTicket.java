/*
 * Represents one ticket in a sign-up request: a ticket type id plus optional lists of answers,
 * sent under buyers_infos and additional_infos. Both lists reuse EventTicketAdditionalInfo as the
 * element type.
 */
package br.com.velrerix.models.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EventTicket implements Serializable {
    @SerializedName("ticket_type_id") private Integer ticketTypeId;
    @SerializedName("buyers_infos") private List<EventTicketAdditionalInfo> buyerInfo;
    @SerializedName("additional_infos") private List<EventTicketAdditionalInfo> additionalInfo;

    public EventTicket(Integer ticketTypeId) {
        // Leaves both info lists null. With default Gson settings, null fields are left out of the
        // JSON.
        this(ticketTypeId, null, null);
    }

    public EventTicket(Integer ticketTypeId, List<EventTicketAdditionalInfo> buyerInfo, List<EventTicketAdditionalInfo> additionalInfo) {
        this.ticketTypeId = ticketTypeId;
        this.buyerInfo = buyerInfo;
        this.additionalInfo = additionalInfo;
    }

    public List<EventTicketAdditionalInfo> getAdditionalInfo() {
        return additionalInfo;
    }

    public List<EventTicketAdditionalInfo> getBuyerInfo() {
        return buyerInfo;
    }

    public Integer getTicketTypeId() {
        return ticketTypeId;
    }
}
