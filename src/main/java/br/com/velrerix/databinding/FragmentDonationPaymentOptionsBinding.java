/*
 * Abstract binding for the donation payment-options layout, holding twenty views as public final
 * fields. They include the type and frequency radio groups, several constraint groups, the
 * cpfEditText and amountLayout inputs, a card list, buttons and labels. A DonationViewModel
 * variable lives in mViewModel. A subclass's setViewModel writes it and getViewModel reads it.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.donation.options.DonationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDonationPaymentOptionsBinding extends ViewDataBinding {
  public final TextView additionalInformationLabel;

  public final ImageView iconView;

  public final MaterialButton billetButton;

  /**
   * A ConstraintLayout Group toggles the visibility of all the views it references together.
   */
  public final Group billetViewGroup;

  public final TextInputEditText cpfEditText;

  public final TextInputLayout amountLayout;

  public final MaterialButton creditCardButton;

  public final PowerfulRecyclerView creditCardRecyclerView;

  public final Group creditCardViewGroup;

  public final TextView labelView;

  public final TextView helpView;

  public final MaterialButton continueButton;

  public final AutoCompleteTextView installmentesAutocompleteTxtView;

  public final Group methodGroup;

  public final TextView methodLabel;

  public final LinearLayout paymentMethodGroup;

  public final Group recurrenceDayGroup;

  /**
   * The RadioGroup fields expose whole groups of radio buttons, so the checked choice is read from
   * the group rather than from a single button.
   */
  public final RadioGroup frequencyGroup;

  public final Group recurrenceGroup;

  public final RadioGroup typeGroup;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected DonationViewModel mViewModel;

  /**
   * Parameters are positional, and many share a type such as TextView, Group, RadioButton or
   * RadioGroup. The subclass must pass views in exactly this order, because a swap compiles but
   * wires the wrong view.
   */
  protected FragmentDonationPaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalInformationLabel, ImageView iconView, MaterialButton billetButton, Group billetViewGroup,
      TextInputEditText cpfEditText, TextInputLayout amountLayout, MaterialButton creditCardButton,
      PowerfulRecyclerView creditCardRecyclerView, Group creditCardViewGroup, TextView labelView, TextView helpView,
      TextView recurrenceLabel, MaterialButton continueButton, Barrier frequencyBarrier,
      AutoCompleteTextView installmentesAutocompleteTxtView, TextView methodHelp, TextInputLayout methodInputLayout,
      Group methodGroup, RadioButton methodPix, TextView methodLabel, LinearLayout paymentMethodGroup,
      TextView summaryRecurrence, TextView recurrenceAmount, Group recurrenceDayGroup,
      TextView installmentsInfo, RadioGroup frequencyGroup, RadioButton frequencyMonthly,
      RadioButton frequencyYearly, Group recurrenceGroup, RadioGroup typeGroup,
      RadioButton typeRecurring, RadioButton typeOne, ConstraintLayout summaryHeader,
      NestedScrollView scrollView, TextView summaryFrequency, RadioButton methodCard) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInformationLabel = additionalInformationLabel;
    this.iconView = iconView;
    this.billetButton = billetButton;
    this.billetViewGroup = billetViewGroup;
    this.cpfEditText = cpfEditText;
    this.amountLayout = amountLayout;
    this.creditCardButton = creditCardButton;
    this.creditCardRecyclerView = creditCardRecyclerView;
    this.creditCardViewGroup = creditCardViewGroup;
    this.labelView = labelView;
    this.helpView = helpView;
    this.continueButton = continueButton;
    this.installmentesAutocompleteTxtView = installmentesAutocompleteTxtView;
    this.methodGroup = methodGroup;
    this.methodLabel = methodLabel;
    this.paymentMethodGroup = paymentMethodGroup;
    this.recurrenceDayGroup = recurrenceDayGroup;
    this.frequencyGroup = frequencyGroup;
    this.recurrenceGroup = recurrenceGroup;
    this.typeGroup = typeGroup;
  }

  /**
   * FragmentDonationInfoBindingImpl calls this from its executeBindings when its model flag or
   * full invalidation is set.
   */
  public abstract void setViewModel(DonationViewModel viewModel);

  /**
   * Returns null before any setViewModel call.
   */
  public DonationViewModel getViewModel() {
    return mViewModel;
  }
}
