/*
 * Exposes the card container, icon and error text of the credit card header item layout as final
 * fields. Both inflate overloads end in ViewDataBinding.inflateInternal with the
 * donation_credit_card_header_item layout id, which returns the concrete binding for that layout
 * with its views already assigned.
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

public abstract class DonationCreditCardHeaderItemBinding extends ViewDataBinding {
  public final MaterialCardView cardContainer;

  public final ImageView icon;

  public final TextView txtError;

  protected DonationCreditCardHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardContainer, ImageView icon, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.icon = icon;
    this.txtError = txtError;
  }

  public static DonationCreditCardHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Falls back to the process-wide default binding component registered through DataBindingUtil,
    // so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DonationCreditCardHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<DonationCreditCardHeaderItemBinding>inflateInternal(inflater, R.layout.donation_credit_card_header_item, parent, attachToParent, component);
  }
}
