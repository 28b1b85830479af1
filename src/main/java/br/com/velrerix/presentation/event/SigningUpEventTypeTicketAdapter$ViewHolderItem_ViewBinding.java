/*
 * Fills the four view fields of a ticket-type row (name, price, amount picker and unavailable
 * warning) from its layout by id, and clears them again on unbind.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.PickAmountView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SigningUpEventTypeTicketAdapter$ViewHolderItem_ViewBinding implements Unbinder {
    private SigningUpEventTypeTicketAdapter.ViewHolderItem target;

    public SigningUpEventTypeTicketAdapter$ViewHolderItem_ViewBinding(SigningUpEventTypeTicketAdapter.ViewHolderItem target, View source) {
        this.target = target;

        // All four views are required; a missing id in the row layout fails with the quoted field
        // description.
        target.mTxtType = Utils.findRequiredViewAsType(source, R.id.item_signing_up_event_type_ticket_header_txt_type, "field 'mTxtType'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.item_signing_up_event_type_ticket_header_txt_price, "field 'mTxtPrice'", TextView.class);
        target.mPavAmount = Utils.findRequiredViewAsType(source, R.id.item_signing_up_event_type_ticket_header_pav_amount, "field 'mPavAmount'", PickAmountView.class);
        target.mTxtWarnUnavailable = Utils.findRequiredViewAsType(source, R.id.item_signing_up_event_type_ticket_unavailable, "field 'mTxtWarnUnavailable'", TextView.class);
    }

    @Override
    public void unbind() {
        SigningUpEventTypeTicketAdapter.ViewHolderItem target = this.target;
        // Rejects a second unbind because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this the holder's view fields are null, so it must not be used again without a new
        // binding.
        target.mTxtType = null;
        target.mTxtPrice = null;
        target.mPavAmount = null;
        target.mTxtWarnUnavailable = null;
    }
}
