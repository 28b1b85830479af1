/*
 * Binds PaymentOptionsFragment's explanation TextView and option list from its layout. The
 * constructor fails if either id is missing or holds a view of the wrong type. unbind clears both
 * fields and the stored target, and throws if it is called a second time.
 */
package br.com.velrerix.presentation.payment;

import android.view.View;
import android.widget.TextView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentOptionsFragment_ViewBinding implements Unbinder {
  private PaymentOptionsFragment target;

  public PaymentOptionsFragment_ViewBinding(PaymentOptionsFragment target, View view) {
    this.target = target;

    target.mTxtExplain = Utils.findRequiredViewAsType(view, R.id.donation_choice_txt_explain,
        "field 'mTxtExplain'", TextView.class);
    target.mRcvTypes = Utils.findRequiredViewAsType(view, R.id.donation_choice_rcv_options,
        "field 'mRcvTypes'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionsFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.mTxtExplain = null;
      target.mRcvTypes = null;
    }
  }
}
