/*
 * Fills a CreditCardsAdapter row holder's four view fields from the row view and clears them again
 * on unbind. Each lookup is required, so a row layout missing any of the four ids fails when the
 * holder is created rather than later in onBindViewHolder. No click listeners are registered here,
 * since the adapter sets the delete listener itself on every bind.
 */
package br.com.velrerix.presentation.creditcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreditCardsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CreditCardsAdapter.ViewHolder target;

    public CreditCardsAdapter$ViewHolder_ViewBinding(CreditCardsAdapter.ViewHolder target, View source) {
        this.target = target;

        // The type is checked at lookup; a view of another type fails with the field name in the
        // message.
        target.mImgCardFlag = Utils.findRequiredViewAsType(source, R.id.item_credit_card_img_card_flag, "field 'mImgCardFlag'", ImageView.class);
        target.mTxtCardName = Utils.findRequiredViewAsType(source, R.id.item_credit_card_txt_card_name, "field 'mTxtCardName'", TextView.class);
        target.mTxtCardNumber = Utils.findRequiredViewAsType(source, R.id.item_credit_card_txt_card_number, "field 'mTxtCardNumber'", TextView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.item_credit_card_img_delete, "field 'mImgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        CreditCardsAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgCardFlag = null;
        target.mTxtCardName = null;
        target.mTxtCardNumber = null;
        target.mImgDelete = null;
    }
}
