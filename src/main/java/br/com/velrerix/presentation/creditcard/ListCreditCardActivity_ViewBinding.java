/*
 * Connects a ListCreditCardActivity to its layout. The constructor fills the recycler and
 * add-button fields, and forwards debounced add-button clicks to onNewCardPressed. unbind clears
 * both fields and detaches the listener. setupRecycler and setupAddButton in onCreate use these
 * fields, so they must be set before those calls.
 */
package br.com.velrerix.presentation.creditcard;

import android.view.View;
import android.widget.Button;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListCreditCardActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private ListCreditCardActivity target;

    private View newCardButtonView;

    public ListCreditCardActivity_ViewBinding(final ListCreditCardActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRcvCards = Utils.findRequiredViewAsType(source, R.id.list_credit_card_rcv_cards, "field 'mRcvCards'", PowerfulRecyclerView.class);
        // One lookup serves both the mBtnAdd field and the click target; the view is also kept in
        // newCardButtonView so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.list_credit_card_btn_new_card, "field 'mBtnAdd' and method 'onNewCardPressed'");
        target.mBtnAdd = Utils.castView(view, R.id.list_credit_card_btn_new_card, "field 'mBtnAdd'", Button.class);
        newCardButtonView = view;
        // Debouncing keeps a quick double tap from starting two AddCreditCardActivity screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNewCardPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ListCreditCardActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcvCards = null;
        target.mBtnAdd = null;

        newCardButtonView.setOnClickListener(null);
        newCardButtonView = null;

        super.unbind();
    }
}
