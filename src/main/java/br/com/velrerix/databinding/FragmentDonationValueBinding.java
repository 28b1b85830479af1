/*
 * Declares the public view fields and the view-model variable for the donation value layout.
 * FragmentDonationValueBindingImpl supplies the views from its bindings array and implements
 * setViewModel.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.donation.options.DonationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentDonationValueBinding extends ViewDataBinding {

    /**
     * Stored by the subclass's setViewModel and read by its executeBindings. It is null until a
     * model is set.
     */
    protected DonationViewModel viewModel;

    public final MaterialButton continueButton;
    public final ConstraintLayout donationContainer;
    public final TextView selectValueLabel;
    public final TextInputEditText valueEdtTxt;

    protected FragmentDonationValueBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton continueButton, TextView selectValueLabel, ConstraintLayout donationContainer, TextView textView, TextInputEditText valueEditText, TextInputLayout valueTxtInputLayout) {
        // The parameter order must match the casts in FragmentDonationValueBindingImpl's private
        // constructor. localFieldCount is passed straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);

        this.continueButton = continueButton;
        this.selectValueLabel = selectValueLabel;
        this.donationContainer = donationContainer;
        this.valueEdtTxt = valueEditText;
    }

    public abstract void setViewModel(@Nullable DonationViewModel viewModel);

    @Nullable
    public DonationViewModel getViewModel() {
        // Returns whatever setViewModel last stored, or null if it was never called.
        return viewModel;
    }

}
