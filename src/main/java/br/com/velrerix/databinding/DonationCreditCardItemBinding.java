/*
 * Exposes the views of a selectable credit card row: the card, brand flag image, remove image,
 * selection radio button, brand name text and card number text. The inflate overloads resolve the
 * donation_credit_card_item layout through ViewDataBinding.inflateInternal, using the default
 * binding component when none is given.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class DonationCreditCardItemBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final ImageView flagImage;

  public final ImageView removeImage;

  public final MaterialRadioButton rdbSelect;

  public final TextView flagNameText;

  public final TextView txtCardNumber;

  /**
   * Arguments must arrive in this parameter order; the concrete class reorders its mapped view
   * slots to match it rather than the order the ids were registered in.
   */
  protected DonationCreditCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, ImageView flagImage, ImageView removeImage,
      MaterialRadioButton rdbSelect, TextView flagNameText, TextView txtCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flagImage = flagImage;
    this.removeImage = removeImage;
    this.rdbSelect = rdbSelect;
    this.flagNameText = flagNameText;
    this.txtCardNumber = txtCardNumber;
  }

  public static DonationCreditCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DonationCreditCardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false the parent only supplies layout parameters, and the caller adds
    // the returned root to a parent itself.
    return ViewDataBinding.<DonationCreditCardItemBinding>inflateInternal(inflater, R.layout.donation_credit_card_item, parent, attachToParent, component);
  }
}
