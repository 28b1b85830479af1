/*
 * Binds an AdvertisePlanPaymentFragment's view fields to its layout and wires five clickable views
 * to the fragment's handlers, with both tab layouts calling onPressedTabs with the tapped view.
 * The constructor looks up each view by id and throws, naming the field or method, when a view is
 * missing or of the wrong type. unbind undoes this once: it nulls the fragment's fields, removes
 * the click listeners and drops the view references kept for that purpose.
 */
package br.com.velrerix.presentation.business;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvertisePlanPaymentFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads a null here as a second call.
     */
    private AdvertisePlanPaymentFragment target;

    private View finishView;
    private View pickInstallmentsView;
    private View tabCardView;
    private View tabBilletView;
    private View newCardView;

    public AdvertisePlanPaymentFragment_ViewBinding(final AdvertisePlanPaymentFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType checks both that the view is present and its type. The quoted
        // description only goes into the exception message.
        target.mLabelCreditCard = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_txt_label_credit_card, "field 'mLabelCreditCard'", TextView.class);
        target.mRcvCards = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_rcv_cards, "field 'mRcvCards'", PowerfulRecyclerView.class);
        target.mTxtPlanSelected = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_txt_plan_selected, "field 'mTxtPlanSelected'", TextView.class);
        target.mViewSeparator = Utils.findRequiredView(source, R.id.advertise_plan_payment_view_separator, "field 'mViewSeparator'");
        target.mLayoutCreditCardInfo = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_layout_credit_card_info, "field 'mLayoutCreditCardInfo'", LinearLayout.class);
        target.mEdtAmount = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_edt_amount, "field 'mEdtAmount'", EditText.class);
        target.mEdtCpf = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_edt_cpf, "field 'mEdtCpf'", EditText.class);
        target.mTxtPickInstallments = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_txt_pick_installments, "field 'mTxtPickInstallments'", TextView.class);
        target.mTxtTabCreditCard = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_txt_tab_card, "field 'mTxtTabCreditCard'", TextView.class);
        target.mTxtTabBillet = Utils.findRequiredViewAsType(source, R.id.advertise_plan_payment_txt_tab_billet, "field 'mTxtTabBillet'", TextView.class);

        // This view is stored as a plain View, so unlike the tab layouts it needs no castView
        // step.
        View view = Utils.findRequiredView(source, R.id.advertise_plan_payment_layout_pick_installments, "field 'mLayoutPickInstallments' and method 'onPressedPickInstallments'");
        target.mLayoutPickInstallments = view;
        pickInstallmentsView = view;
        // DebouncingOnClickListener turns off all debounced clicks after one fires and turns them
        // back on by posting to the main thread, so a fast double tap reaches the handler only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPressedPickInstallments();
            }
        });

        view = Utils.findRequiredView(source, R.id.advertise_plan_payment_layout_tab_card, "field 'mLayoutTabCreditCard' and method 'onPressedTabs'");
        // castView checks that the same view is a FrameLayout for the field, while the listener
        // keeps the uncast View.
        target.mLayoutTabCreditCard = Utils.castView(view, R.id.advertise_plan_payment_layout_tab_card, "field 'mLayoutTabCreditCard'", FrameLayout.class);
        tabCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both tabs call the same handler, and the fragment tells them apart by v, the
                // tapped tab layout.
                target.onPressedTabs(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.advertise_plan_payment_layout_tab_billet, "field 'mLayoutTabBillet' and method 'onPressedTabs'");
        target.mLayoutTabBillet = Utils.castView(view, R.id.advertise_plan_payment_layout_tab_billet, "field 'mLayoutTabBillet'", FrameLayout.class);
        tabBilletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPressedTabs(v);
            }
        });

        // The finish and new-card buttons get only click listeners and no fragment field, which is
        // why their descriptions name just a method.
        view = Utils.findRequiredView(source, R.id.advertise_plan_payment_btn_finish, "method 'onPressedFinish'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPressedFinish();
            }
        });

        view = Utils.findRequiredView(source, R.id.advertise_plan_payment_btn_new_card, "method 'onNewCreditCardPressed'");
        newCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNewCreditCardPressed();
            }
        });
    }

    @Override
    public void unbind() {
        AdvertisePlanPaymentFragment target = this.target;
        // A second unbind throws, so the owner must call it once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment keeps no view after
        // unbinding.
        target.mLabelCreditCard = null;
        target.mRcvCards = null;
        target.mLayoutTabCreditCard = null;
        target.mLayoutTabBillet = null;
        target.mTxtPlanSelected = null;
        target.mViewSeparator = null;
        target.mLayoutCreditCardInfo = null;
        target.mEdtAmount = null;
        target.mEdtCpf = null;
        target.mLayoutPickInstallments = null;
        target.mTxtPickInstallments = null;
        target.mTxtTabCreditCard = null;
        target.mTxtTabBillet = null;

        // Removing the listeners cuts the link from the views back to target, which each anonymous
        // listener captured.
        for (View view : new View[]{finishView, pickInstallmentsView, tabCardView, tabBilletView, newCardView}) {
            view.setOnClickListener(null);
        }
        // The binding's own view references are dropped as well, so keeping this object keeps no
        // views alive.
        finishView = pickInstallmentsView = tabCardView = tabBilletView = newCardView = null;
    }
}
