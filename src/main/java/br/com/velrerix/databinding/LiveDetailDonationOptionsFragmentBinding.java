/*
 * Declares the view fields and the view model slot for the donation options layout. The concrete
 * subclass passes the mapped views in through the constructor and implements setViewModel, while
 * getViewModel only returns what that subclass stored. inflate builds the binding from the layout
 * resource with no parent and no attachment, using the default binding component.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class LiveDetailDonationOptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton donationButton;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView txtErrorTitle;

  @NonNull
  public final TextView txtOptionsTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewLoadBinding viewLoad;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel, by the subclass's
   * executeBindings and by its click handling.
   */
  protected LiveDetailDonationViewModel viewModel;

  protected LiveDetailDonationOptionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton donationButton, LinearLayout optionsLayout,
      RecyclerView optionsList, TextView txtErrorTitle, TextView txtOptionsTitle,
      ConstraintLayout rootLayout, ViewLoadBinding viewLoad, LinearLayout footerLayout) {
    // The local field count tells the base class how many observable sources this binding may
    // register, and the subclass passes it through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.donationButton = donationButton;
    this.optionsLayout = optionsLayout;
    this.optionsList = optionsList;
    this.txtErrorTitle = txtErrorTitle;
    this.txtOptionsTitle = txtOptionsTitle;
    this.rootLayout = rootLayout;
    this.viewLoad = viewLoad;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(@Nullable LiveDetailDonationViewModel viewModel);

  @Nullable
  public LiveDetailDonationViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LiveDetailDonationOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as parent and false for attach, the returned root has no parent, so the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<LiveDetailDonationOptionsFragmentBinding>inflateInternal(inflater, R.layout.live_detail_donation_options_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
