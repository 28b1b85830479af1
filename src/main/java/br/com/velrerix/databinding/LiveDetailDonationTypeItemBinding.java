/*
 * Exposes the single button of a donation type item in the live detail screen as a final field,
 * with inflate overloads that create it from the live_detail_donation_type_item layout through
 * ViewDataBinding.inflateInternal.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailDonationTypeItemBinding extends ViewDataBinding {
  public final MaterialButton button;

  protected LiveDetailDonationTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public static LiveDetailDonationTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component registered through DataBindingUtil, so callers can omit
    // it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveDetailDonationTypeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<LiveDetailDonationTypeItemBinding>inflateInternal(inflater, R.layout.live_detail_donation_type_item, parent, attachToParent, component);
  }
}
