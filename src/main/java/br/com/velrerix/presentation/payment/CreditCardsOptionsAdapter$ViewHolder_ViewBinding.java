/*
 * Looks up the four views of a credit-card option row by id and assigns them to the holder's
 * fields, failing if any id is missing or has the wrong view type. unbind clears those fields and
 * may run only once; a second call throws because target is already null.
 */
package br.com.velrerix.presentation.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CreditCardsOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CreditCardsOptionsAdapter.ViewHolder target;

  public CreditCardsOptionsAdapter$ViewHolder_ViewBinding(CreditCardsOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCdvContainer = Utils.findRequiredViewAsType(source, R.id.item_credit_card_option_view_container, "field 'mCdvContainer'", RelativeLayout.class);
    target.mImgCardFlag = Utils.findRequiredViewAsType(source, R.id.item_credit_card_option_img_card_flag, "field 'mImgCardFlag'", ImageView.class);
    target.mTxtCardName = Utils.findRequiredViewAsType(source, R.id.item_credit_card_option_txt_card_name, "field 'mTxtCardName'", TextView.class);
    target.mTxtCardNumber = Utils.findRequiredViewAsType(source, R.id.item_credit_card_option_txt_card_number, "field 'mTxtCardNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditCardsOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCdvContainer = null;
    target.mImgCardFlag = null;
    target.mTxtCardName = null;
    target.mTxtCardNumber = null;
  }
}
