/*
 * Extends PaymentWizard with what an event sign-up payment needs besides the options: the tickets,
 * an event resource URI and a total amount. All three are final and are set once, in the
 * constructor.
 */
package br.com.velrerix.models.event;

import br.com.velrerix.models.PaymentOptions;
import br.com.velrerix.models.PaymentWizard;

import java.util.List;

public class SigningUpEventPaymentWizard extends PaymentWizard {
    private final List<EventTicket> eventTickets;
    private final String resourceUri;
    private final double mTotalAmountValue;

    public SigningUpEventPaymentWizard(PaymentOptions paymentOptions, List<EventTicket> eventTickets, String resourceUri, double totalAmountValue) {
        super(paymentOptions);

        this.eventTickets = eventTickets;
        this.resourceUri = resourceUri;
        // The total is stored as given and is not recomputed from the tickets.
        mTotalAmountValue = totalAmountValue;
    }

    public List<EventTicket> getEventTickets() {
        return eventTickets;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public double getTotalAmountValue() {
        return mTotalAmountValue;
    }
}
