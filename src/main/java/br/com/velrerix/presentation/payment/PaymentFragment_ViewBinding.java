/*
 * Looks up PaymentFragment's views in its inflated layout, stores them in the fragment's fields,
 * and attaches click listeners that forward to three fragment methods. All lookups run in the
 * constructor, so a missing id or a view of the wrong type fails when the binding is created, not
 * at first use. unbind reverses the work: it clears the fragment's fields, detaches the listeners
 * and drops its own references. It can run only once, because it nulls the target.
 */
package br.com.velrerix.presentation.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private PaymentFragment target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View newCreditCardView;

  private View pickInstallmentsView;

  private View finishButtonView;

  public PaymentFragment_ViewBinding(final PaymentFragment target, View view) {
    this.target = target;

    target.mTxtLabelAmount = Utils.findRequiredViewAsType(view, R.id.payment_txt_label_amount,
        "field 'mTxtLabelAmount'", TextView.class);
    target.mEdtAmount = Utils.findRequiredViewAsType(view, R.id.payment_edt_amount, "field 'mEdtAmount'",
        EditText.class);
    target.mEdtCpf = Utils.findRequiredViewAsType(view, R.id.payment_edt_cpf, "field 'mEdtCpf'", EditText.class);
    target.mLayoutCreditCardInfo = Utils.findRequiredView(view, R.id.payment_layout_credit_card_info,
        "field 'mLayoutCreditCardInfo'");
    target.mTxtPickInstallments = Utils.findRequiredViewAsType(view, R.id.payment_txt_pick_installments,
        "field 'mTxtPickInstallments'", TextView.class);
    target.mLabelCreditCard = Utils.findRequiredViewAsType(view, R.id.payment_txt_label_credit_card,
        "field 'mLabelCreditCard'", TextView.class);
    View view2;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised when the id is absent.
    view2 = Utils.findRequiredView(view, R.id.payment_txt_new_credit_card,
        "field 'mLabelInsertCreditCard' and method 'onNewCreditCardPressed'");
    // castView checks the type of the view already found instead of searching the layout again.
    target.mLabelInsertCreditCard = Utils.castView(view2, R.id.payment_txt_new_credit_card,
        "field 'mLabelInsertCreditCard'", TextView.class);
    this.newCreditCardView = view2;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // onNewCreditCardPressed only once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewCreditCardPressed();
      }
    });
    target.mRcvCards = Utils.findRequiredViewAsType(view, R.id.payment_rcv_cards, "field 'mRcvCards'",
        PowerfulRecyclerView.class);
    // No fragment field is set here; this view is used only for its click handler.
    view2 = Utils.findRequiredView(view, R.id.payment_layout_pick_installments, "method 'onPressedPickInstallments'");
    this.pickInstallmentsView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressedPickInstallments();
      }
    });
    view2 = Utils.findRequiredView(view, R.id.payment_btn_finish, "method 'onPressedFinish'");
    this.finishButtonView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressedFinish();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentFragment target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.mTxtLabelAmount = null;
      target.mEdtAmount = null;
      target.mEdtCpf = null;
      target.mLayoutCreditCardInfo = null;
      target.mTxtPickInstallments = null;
      target.mLabelCreditCard = null;
      target.mLabelInsertCreditCard = null;
      target.mRcvCards = null;

      // The listeners are detached before the references are dropped, so the layout's views stop
      // calling into a fragment whose fields are now null.
      this.newCreditCardView.setOnClickListener(null);
      this.newCreditCardView = null;
      this.pickInstallmentsView.setOnClickListener(null);
      this.pickInstallmentsView = null;
      this.finishButtonView.setOnClickListener(null);
      this.finishButtonView = null;
    }
  }
}
