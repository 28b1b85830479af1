/*
 * Gives a donation payment screen typed access to the views of the
 * live_detail_donation_payment_fragment layout and to the two view models bound to it. The
 * constructor stores each kept view once in a final field. The LiveDetailDonationViewModel and
 * CreditCardViewModel sit in protected fields that the abstract setters, implemented by a concrete
 * subclass, are expected to fill, while the getters only return them. The form, error, success and
 * loading containers are separate fields, so a caller can switch the visible state by changing
 * their visibility. Instances come from the static inflate methods, never from direct
 * construction.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.base.components.CreditCardView;
import br.com.velrerix.presentation.creditcard.CreditCardViewModel;
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the setters for both view models have no body here; the concrete subclass that
 * inflateInternal returns supplies them.
 */
public abstract class LiveDetailDonationPaymentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnDonate;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount1;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnInstallments;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount3;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSecondaryAction;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPaymentCreditCard;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnPaymentBillet;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount7;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnSuccessMainAction;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnCardInsert;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputCreditCard;
    @NonNull
    public final android.widget.AutoCompleteTextView dropdownCountry;
    /**
     * Each ConstraintLayout Group applies its visibility to all of its referenced views at once,
     * so showing or hiding groupBilletCpf, groupInstallments or groupCreditCard switches a whole
     * block of inputs for a payment option in one call.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupBilletCpf;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupInstallments;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupCreditCard;
    @NonNull
    public final android.widget.ImageView imgFeedback;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerDonationTypes;
    /**
     * tilValue, tilCpf and tilCreditCard are the outer TextInputLayout wrappers, where hints and
     * error messages are set, while typed text lives in the inner edit field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilValue;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCpf;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCreditCard;
    @NonNull
    public final android.widget.TextView txtErrorMessage;
    @NonNull
    public final android.widget.TextView txtSuccessText;
    @NonNull
    public final android.widget.TextView txtPaymentSuccessBilletCodeCopied;
    @NonNull
    public final android.widget.TextView txtBilletSuccessInfo;
    @NonNull
    public final android.widget.TextView txtSuccessSubtitle;
    @NonNull
    public final android.widget.TextView txtSuccessTitle;
    @NonNull
    public final android.widget.TextView txtDonationOptionLabel;
    @NonNull
    public final android.widget.LinearLayout contentPaymentForm;
    /**
     * A custom component from the app's presentation layer; its own API, not shown here, decides
     * how card data is entered and read.
     */
    @NonNull
    public final br.com.velrerix.presentation.base.components.CreditCardView viewCreditCardForm;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentPaymentError;
    /**
     * The included loading layout is exposed as a nested binding, so its inner views are reached
     * through includedViewLoad, and its root is what gets shown or hidden.
     */
    @NonNull
    public final br.com.velrerix.databinding.ViewLoadBinding includedViewLoad;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentPayment;
    @NonNull
    public final android.widget.LinearLayout contentPaymentSuccess;
    @NonNull
    public final FrameLayout frameBilletSuccess;
    /**
     * Held as a plain View, so only generic View calls such as visibility and click listeners
     * apply without a cast.
     */
    @NonNull
    public final android.view.View viewAddCreditCard;
    /**
     * Java leaves this null until a subclass assigns it, so getViewModel returns null before
     * setViewModel has run.
     */
    protected LiveDetailDonationViewModel mViewModel;
    /**
     * Likewise null until setCreditCardViewModel stores a value, so callers of
     * getCreditCardViewModel must handle null.
     */
    protected CreditCardViewModel mCreditCardViewModel;

    /**
     * The argument order must match the call in the concrete subclass. Ten of the arguments share
     * the MaterialButton type and many others are TextView, so swapping two of them still compiles
     * but wires the wrong view to a field.
     */
    protected LiveDetailDonationPaymentFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrierAmount, Barrier barrierCvv, MaterialButton btnDonate,
        MaterialButton buttonAmount1, MaterialButton btnInstallments, MaterialButton buttonAmount3,
        MaterialButton btnSecondaryAction, MaterialButton btnPaymentCreditCard, MaterialButton btnPaymentBillet,
        MaterialButton buttonAmount7, MaterialButton btnSuccessMainAction, MaterialButton btnCardInsert,
        TextInputEditText inputName, TextInputEditText inputEmail, TextInputEditText inputCreditCard,
        AutoCompleteTextView dropdownCountry, Guideline guidelineName, Guideline guidelineEmail,
        Group groupBilletCpf, Group groupInstallments, Group groupCreditCard, ImageView imgFeedback,
        RecyclerView recyclerDonationTypes, TextInputLayout tilValue,
        TextInputLayout tilCpf, TextInputLayout tilCreditCard,
        TextInputLayout layoutInputThree2, TextView txtErrorMessage, TextView textSubtitle2,
        TextView textSubtitle3, TextView textSubtitle4, TextView textSubtitle5, TextView txtSuccessText,
        TextView txtPaymentSuccessBilletCodeCopied, TextView txtBilletSuccessInfo, TextView txtSuccessSubtitle, TextView txtSuccessTitle,
        TextView txtDonationOptionLabel, LinearLayout contentPaymentForm, CreditCardView viewCreditCardForm,
        ConstraintLayout contentPaymentError, ViewLoadBinding includedViewLoad,
        ConstraintLayout contentPayment, LinearLayout layoutFooter2, LinearLayout contentPaymentSuccess,
        FrameLayout frameBilletSuccess, View viewAddCreditCard) {
        // Must run before the field assignments, since ViewDataBinding records the root view and
        // the number of observable local fields it tracks for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDonate = btnDonate;
        this.buttonAmount1 = buttonAmount1;
        this.btnInstallments = btnInstallments;
        this.buttonAmount3 = buttonAmount3;
        this.btnSecondaryAction = btnSecondaryAction;
        this.btnPaymentCreditCard = btnPaymentCreditCard;
        this.btnPaymentBillet = btnPaymentBillet;
        this.buttonAmount7 = buttonAmount7;
        this.btnSuccessMainAction = btnSuccessMainAction;
        this.btnCardInsert = btnCardInsert;
        this.inputName = inputName;
        this.inputEmail = inputEmail;
        this.inputCreditCard = inputCreditCard;
        this.dropdownCountry = dropdownCountry;
        this.groupBilletCpf = groupBilletCpf;
        this.groupInstallments = groupInstallments;
        this.groupCreditCard = groupCreditCard;
        this.imgFeedback = imgFeedback;
        this.recyclerDonationTypes = recyclerDonationTypes;
        this.tilValue = tilValue;
        this.tilCpf = tilCpf;
        this.tilCreditCard = tilCreditCard;
        this.txtErrorMessage = txtErrorMessage;
        this.txtSuccessText = txtSuccessText;
        this.txtPaymentSuccessBilletCodeCopied = txtPaymentSuccessBilletCodeCopied;
        this.txtBilletSuccessInfo = txtBilletSuccessInfo;
        this.txtSuccessSubtitle = txtSuccessSubtitle;
        this.txtSuccessTitle = txtSuccessTitle;
        this.txtDonationOptionLabel = txtDonationOptionLabel;
        this.contentPaymentForm = contentPaymentForm;
        this.viewCreditCardForm = viewCreditCardForm;
        this.contentPaymentError = contentPaymentError;
        this.includedViewLoad = includedViewLoad;
        this.contentPayment = contentPayment;
        this.contentPaymentSuccess = contentPaymentSuccess;
        this.frameBilletSuccess = frameBilletSuccess;
        this.viewAddCreditCard = viewAddCreditCard;
    }

    /**
     * Implemented by the concrete subclass, which stores the model in mViewModel; because the
     * parameter is nullable, passing null clears the binding's model.
     */
    public abstract void setViewModel(@Nullable LiveDetailDonationViewModel viewModel);

    /**
     * Returns the stored model without side effects, so it reflects only the last value the
     * subclass setter kept.
     */
    @Nullable
    public LiveDetailDonationViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public CreditCardViewModel getCreditCardViewModel() {
        return mCreditCardViewModel;
    }

    @NonNull
    public static LiveDetailDonationPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the process-wide default component from DataBindingUtil, which stays null
        // unless the app has registered one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveDetailDonationPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Uses a null parent and attachToParent false, so the root comes back detached and the
        // caller attaches it. The cast throws ClassCastException if inflateInternal returns a
        // binding of another type.
        return (LiveDetailDonationPaymentFragmentBinding)ViewDataBinding.inflateInternal(inflater, br.com.velrerix.pibmontenegro.R.layout.live_detail_donation_payment_fragment, null, false, _bindingComponent);
    }

    /**
     * Implemented by the concrete subclass, which keeps the model in mCreditCardViewModel; it is
     * separate from setViewModel, so each model is set on its own call.
     */
    public abstract void setCreditCardViewModel(@Nullable CreditCardViewModel creditCardViewModel);
}
