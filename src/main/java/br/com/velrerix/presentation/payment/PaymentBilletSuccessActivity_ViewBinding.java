/*
 * Binds the amount and barcode text views of the slip confirmation screen, after the base binding
 * has handled the inherited views, and wires the copy button to onPressedCopy. unbind undoes this
 * in reverse: it clears its own fields, then the button listener, then calls the base unbind.
 */
package br.com.velrerix.presentation.payment;

import android.view.View;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentBilletSuccessActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private PaymentBilletSuccessActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View copyButton;

  public PaymentBilletSuccessActivity_ViewBinding(final PaymentBilletSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtAmount = Utils.findRequiredViewAsType(source, R.id.payment_billet_success_txt_amount, "field 'mTxtAmount'", TextView.class);
    target.mTxtBarCode = Utils.findRequiredViewAsType(source, R.id.payment_billet_success_txt_bar_code, "field 'mTxtBarCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payment_billet_success_btn_copy, "method 'onPressedCopy'");
    copyButton = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedCopy();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentBilletSuccessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtAmount = null;
    target.mTxtBarCode = null;

    copyButton.setOnClickListener(null);
    copyButton = null;

    super.unbind();
  }
}
