/*
 * Declares the included donations binding and the toolbar of the donations home screen as public
 * fields, filled by FragmentHomeProDonationsBindingImpl.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeProDonationsBinding extends ViewDataBinding {
  @NonNull
  public final DonationMainBinding donationsInclude;

  @NonNull
  public final Toolbar toolbar;

  protected FragmentHomeProDonationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DonationMainBinding donationsInclude, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donationsInclude = donationsInclude;
    this.toolbar = toolbar;
  }
}
