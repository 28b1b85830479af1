/*
 * Finds the icon ImageView and title TextView in a payment option row and stores them on
 * PaymentOptionsAdapter.ViewHolder. unbind nulls both fields and the target, so a second call
 * throws.
 */
package br.com.velrerix.presentation.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentOptionsAdapter.ViewHolder target;

  public PaymentOptionsAdapter$ViewHolder_ViewBinding(final PaymentOptionsAdapter.ViewHolder target,
      View view) {
    this.target = target;

    // Throws when the holder is created if the row layout lacks this id or the view is not an
    // ImageView.
    target.mImgIcon = Utils.findRequiredViewAsType(view, R.id.item_options_icon, "field 'mImgIcon'",
        ImageView.class);
    target.mTxtLabel = Utils.findRequiredViewAsType(view, R.id.item_options_txt_title, "field 'mTxtLabel'",
        TextView.class);
  }

  @Override
  public void unbind() {
    PaymentOptionsAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.mImgIcon = null;
      target.mTxtLabel = null;
    }
  }
}
