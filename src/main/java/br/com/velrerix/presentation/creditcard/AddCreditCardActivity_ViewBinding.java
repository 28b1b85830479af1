/*
 * Connects an AddCreditCardActivity to its layout. The constructor fills the card view, alert text
 * and save button fields from source, and forwards debounced save-button clicks to onSavePressed.
 * unbind clears those fields and the listener. applyJustToUseMode reads mTxtAlert and mBtnSave, so
 * these fields must be set before it runs.
 */
package br.com.velrerix.presentation.creditcard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;
import br.com.velrerix.presentation.base.components.CreditCardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCreditCardActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private AddCreditCardActivity target;

    private View saveButtonView;

    public AddCreditCardActivity_ViewBinding(final AddCreditCardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mCreditCard = Utils.findRequiredViewAsType(source, R.id.add_credit_card_view_card, "field 'mCreditCard'", CreditCardView.class);
        target.mTxtAlert = Utils.findRequiredViewAsType(source, R.id.add_credit_card_txt_alert, "field 'mTxtAlert'", TextView.class);
        // The save button is looked up once and serves both the mBtnSave field and the click
        // listener; the description names both uses so an error for a missing view mentions each.
        view = Utils.findRequiredView(source, R.id.add_credit_card_btn_save, "field 'mBtnSave' and method 'onSavePressed'");
        // castView checks that the found view is a Button and fails with the field name in the
        // message if it is not.
        target.mBtnSave = Utils.castView(view, R.id.add_credit_card_btn_save, "field 'mBtnSave'", Button.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSavePressed();
            }
        });
    }

    @Override
    public void unbind() {
        AddCreditCardActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCreditCard = null;
        target.mTxtAlert = null;
        target.mBtnSave = null;

        // Detaching the listener drops its hold on the activity before the view reference is
        // cleared.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;

        super.unbind();
    }
}
