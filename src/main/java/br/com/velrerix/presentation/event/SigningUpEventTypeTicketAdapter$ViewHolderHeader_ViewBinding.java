/*
 * Binds the price label of the ticket-type list's header row to its view by id, and unbind clears
 * that field once, failing if called a second time.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SigningUpEventTypeTicketAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
    private SigningUpEventTypeTicketAdapter.ViewHolderHeader target;

    public SigningUpEventTypeTicketAdapter$ViewHolderHeader_ViewBinding(SigningUpEventTypeTicketAdapter.ViewHolderHeader target, View source) {
        this.target = target;

        // Fails with the quoted field name if the header layout has no view with this id.
        target.mTxtPriceLabel = Utils.findRequiredViewAsType(source, R.id.item_signing_up_event_type_ticket_header_txt_price_label, "field 'mTxtPriceLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        SigningUpEventTypeTicketAdapter.ViewHolderHeader target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTxtPriceLabel = null;
    }
}
