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

public abstract class DonationBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  public final MaterialButton amountButton;

  public final Group amountGroup;

  public final TextInputEditText amountInput;

  public final TextInputLayout amountLayout;

  public final MaterialButton donateButton;

  public final PowerfulRecyclerView optionsList;

  public final Group optionsGroup;

  public final TextView labelView;

  public final TextView helpView;

  public final MaterialButton continueButton;

  public final AutoCompleteTextView methodDropdown;

  public final Group methodGroup;

  public final TextView methodLabel;

  public final LinearLayout summaryLayout;

  public final Group installmentsGroup;

  public final RadioGroup frequencyGroup;

  public final Group frequencyOptionsGroup;

  public final RadioGroup typeGroup;

  protected DonationViewModel mViewModel;

  protected DonationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, MaterialButton amountButton, Group amountGroup,
      TextInputEditText amountInput, TextInputLayout amountLayout, MaterialButton donateButton,
      PowerfulRecyclerView optionsList, Group optionsGroup, TextView labelView, TextView helpView,
      TextView recurrenceLabel, MaterialButton continueButton, Barrier frequencyBarrier,
      AutoCompleteTextView methodDropdown, TextView methodHelp, TextInputLayout methodInputLayout,
      Group methodGroup, RadioButton methodPix, TextView methodLabel, LinearLayout summaryLayout,
      TextView summaryRecurrence, TextView recurrenceAmount, Group installmentsGroup,
      TextView installmentsInfo, RadioGroup frequencyGroup, RadioButton frequencyMonthly,
      RadioButton frequencyYearly, Group frequencyOptionsGroup, RadioGroup typeGroup,
      RadioButton typeRecurring, RadioButton typeOne, ConstraintLayout summaryHeader,
      NestedScrollView scrollView, TextView summaryFrequency, RadioButton methodCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.amountButton = amountButton;
    this.amountGroup = amountGroup;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.donateButton = donateButton;
    this.optionsList = optionsList;
    this.optionsGroup = optionsGroup;
    this.labelView = labelView;
    this.helpView = helpView;
    this.continueButton = continueButton;
    this.methodDropdown = methodDropdown;
    this.methodGroup = methodGroup;
    this.methodLabel = methodLabel;
    this.summaryLayout = summaryLayout;
    this.installmentsGroup = installmentsGroup;
    this.frequencyGroup = frequencyGroup;
    this.frequencyOptionsGroup = frequencyOptionsGroup;
    this.typeGroup = typeGroup;
  }

  public abstract void setViewModel(DonationViewModel viewModel);
}
