/*
 * Lists an event's ticket types under a header row, lets the user pick how many of each to buy,
 * and reports the running total to a listener. The constructor scans the tickets once to set
 * whether any costs money and whether any can still be bought, and tells the listener right away
 * when either is false. Position 0 is the header and position n shows tickets.get(n - 1). Each
 * picker change updates a map of amounts keyed by ticket id and recomputes the total, and
 * getPickedTickets reads the same map.
 */
package br.com.velrerix.presentation.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.models.event.EventTicketType;
import br.com.velrerix.models.event.EventTicketTypePicked;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.PickAmountView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigningUpEventTypeTicketAdapter extends RecyclerView.Adapter<SigningUpEventTypeTicketAdapter.ViewHolderBase> {
    public interface TicketSelectionListener {
        void onTotalChanged(double total);
        void onNoPaidTickets();
        void onNoAvailableTickets();
    }

    /**
     * Binding in the base constructor means every subclass has its annotated views filled before
     * its own constructor body runs.
     */
    static class ViewHolderBase extends RecyclerView.ViewHolder {
        public ViewHolderBase(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderHeader extends ViewHolderBase {
        @BindView(R.id.item_signing_up_event_type_ticket_header_txt_price_label)
        TextView mTxtPriceLabel;

        public ViewHolderHeader(View view) {
            super(view);
        }
    }

    static class ViewHolderItem extends ViewHolderBase {
        @BindView(R.id.item_signing_up_event_type_ticket_header_txt_type)
        TextView mTxtType;
        @BindView(R.id.item_signing_up_event_type_ticket_header_txt_price)
        TextView mTxtPrice;
        @BindView(R.id.item_signing_up_event_type_ticket_header_pav_amount)
        PickAmountView mPavAmount;
        @BindView(R.id.item_signing_up_event_type_ticket_unavailable)
        TextView mTxtWarnUnavailable;

        public ViewHolderItem(View view) {
            super(view);
        }
    }

    private boolean hasPaidTickets = false;
    private boolean hasAvailableTickets = false;
    private TicketSelectionListener listener;
    private List<EventTicketType> tickets;
    /**
     * Maps ticket id to chosen amount. Every id starts at 0, so calculateTotal and
     * getPickedTickets can unbox without a null check. Tickets sharing an id share one amount.
     */
    private Map<Integer, Integer> selectedAmounts;

    public SigningUpEventTypeTicketAdapter(List<EventTicketType> tickets, TicketSelectionListener listener) {
        this.listener = listener;
        this.tickets = tickets;
        this.selectedAmounts = new HashMap<>();
        for (EventTicketType ticket : tickets) {
            this.selectedAmounts.put(ticket.getId(), 0);

            if (ticket.getPrice() > 0)
                hasPaidTickets = true;

            // A null available count is treated as unlimited, so that ticket counts as buyable.
            if (ticket.getAvailable() == null || ticket.getAvailable() > 0)
                hasAvailableTickets = true;
        }

        // These callbacks fire during construction, so the listener must be ready to handle them
        // before the adapter is assigned anywhere.
        if (!hasPaidTickets)
            this.listener.onNoPaidTickets();

        if (!hasAvailableTickets)
            this.listener.onNoAvailableTickets();
    }

    private void bindHeader(ViewHolderHeader holder) {
        if (hasPaidTickets)
            holder.mTxtPriceLabel.setVisibility(View.VISIBLE);
        else
            holder.mTxtPriceLabel.setVisibility(View.GONE);
    }

    private void bindItem(ViewHolderItem holder, int position) {
        // position 0 is the header row
        final EventTicketType ticket = tickets.get(position - 1);
        holder.mTxtType.setText(ticket.getName());
        if (hasPaidTickets) {
            holder.mTxtPrice.setVisibility(View.VISIBLE);
            holder.mTxtPrice.setText(CurrencyFormatter.format(ticket.getPrice()));
        } else
            holder.mTxtPrice.setVisibility(View.GONE);

        // A null quantity maps to -1, which the availability check below treats as no limit.
        if (ticket.getQuantity() != null)
            holder.mPavAmount.setMaxAmount(ticket.getQuantity());
        else
            holder.mPavAmount.setMaxAmount(-1);

        if (ticket.getAvailable() != null && ticket.getAvailable() <= 0) {
            holder.mTxtPrice.setVisibility(View.GONE);
            holder.mPavAmount.setVisibility(View.GONE);
            holder.mTxtWarnUnavailable.setVisibility(View.VISIBLE);
        } else {
            holder.mPavAmount.setVisibility(View.VISIBLE);
            holder.mTxtWarnUnavailable.setVisibility(View.GONE);

            // The picker's limit becomes the smaller of quantity and availability. For example,
            // quantity 5 with 3 available gives 3, and no quantity with 7 available gives -1 first
            // and then 7.
            if (ticket.getAvailable() != null && (holder.mPavAmount.getMaxAmount() < 0 || ticket.getAvailable() < holder.mPavAmount.getMaxAmount()))
                holder.mPavAmount.setMaxAmount(ticket.getAvailable());
        }

        // Replaced on every bind, so a recycled holder reports changes for the ticket it now
        // shows.
        holder.mPavAmount.setOnAmountChange(amount -> onAmountChanged(ticket, amount));
    }

    private double calculateTotal() {
        double total = 0;
        // Each ticket adds amount × price; two at 10.0 plus one at 0.0 give 20.0.
        for (EventTicketType ticket : tickets)
            total += selectedAmounts.get(ticket.getId()) * ticket.getPrice();

        return total;
    }

    private void onAmountChanged(EventTicketType ticket, int amount) {
        selectedAmounts.put(ticket.getId(), amount);
        listener.onTotalChanged(calculateTotal());
    }

    /**
     * An empty list yields 0 rows, and three tickets yield 4.
     */
    @Override
    public int getItemCount() {
        // the header row is only shown when there are tickets
        return this.tickets.isEmpty() ? this.tickets.size() : this.tickets.size() + 1;
    }

    public List<EventTicketTypePicked> getPickedTickets() {
        List<EventTicketTypePicked> pickedTickets = new ArrayList<>();
        for (EventTicketType ticket : tickets) {
            int amount = selectedAmounts.get(ticket.getId());
            // Tickets with an amount of 0 are left out, and the result keeps the order of the
            // ticket list.
            if (amount > 0)
                pickedTickets.add(new EventTicketTypePicked(ticket, amount));
        }
        return pickedTickets;
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        if (position == 0)
            bindHeader((ViewHolderHeader) holder);
        else
            bindItem((ViewHolderItem) holder, position);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signing_up_event_type_ticket_header, parent, false);
            return new ViewHolderHeader(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signing_up_event_type_ticket, parent, false);
            return new ViewHolderItem(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 a ticket row; onCreateViewHolder chooses the layout by the
        // same values.
        return position == 0 ? 0 : 1;
    }
}
