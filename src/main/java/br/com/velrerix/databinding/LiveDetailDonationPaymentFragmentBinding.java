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

public abstract class LiveDetailDonationPaymentFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonCancel;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount1;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount2;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount3;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount4;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount5;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount6;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount7;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonAmount8;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonConfirm;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputName;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText inputCvv;
    @NonNull
    public final android.widget.AutoCompleteTextView dropdownCountry;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupA;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupB;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupC;
    @NonNull
    public final android.widget.ImageView imageIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerDonationTypes;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutInputOne;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutInputTwo;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout layoutInputThree;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textSubtitle;
    @NonNull
    public final android.widget.TextView textLabelA;
    @NonNull
    public final android.widget.TextView textLabelB;
    @NonNull
    public final android.widget.TextView textLabelC;
    @NonNull
    public final android.widget.TextView textLabelD;
    @NonNull
    public final android.widget.TextView textLabelE;
    @NonNull
    public final android.widget.LinearLayout layoutCards;
    @NonNull
    public final br.com.velrerix.presentation.base.components.CreditCardView cardCreditView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final br.com.velrerix.databinding.ViewLoadBinding includedViewLoad;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCardDetails;
    @NonNull
    public final android.widget.LinearLayout layoutFooter;
    @NonNull
    public final FrameLayout frameContainer;
    protected LiveDetailDonationViewModel mViewModel;

    protected LiveDetailDonationPaymentFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Barrier barrierAmount, Barrier barrierCvv, MaterialButton buttonCancel,
        MaterialButton buttonAmount1, MaterialButton buttonAmount2, MaterialButton buttonAmount3,
        MaterialButton buttonAmount4, MaterialButton buttonAmount5, MaterialButton buttonAmount6,
        MaterialButton buttonAmount7, MaterialButton buttonAmount8, MaterialButton buttonConfirm,
        TextInputEditText inputName, TextInputEditText inputEmail, TextInputEditText inputCvv,
        AutoCompleteTextView dropdownCountry, Guideline guidelineName, Guideline guidelineEmail,
        Group groupA, Group groupB, Group groupC, ImageView imageIcon,
        RecyclerView recyclerDonationTypes, TextInputLayout layoutInputOne,
        TextInputLayout layoutInputTwo, TextInputLayout layoutInputThree,
        TextInputLayout layoutInputThree2, TextView textTitle, TextView textSubtitle2,
        TextView textSubtitle3, TextView textSubtitle4, TextView textSubtitle5, TextView textSubtitle6,
        TextView textLabelA, TextView textLabelB, TextView textLabelC, TextView textLabelD,
        TextView textLabelE, LinearLayout layoutCards, CreditCardView cardCreditView,
        ConstraintLayout layoutRoot, ViewLoadBinding includedViewLoad,
        ConstraintLayout layoutCardDetails, LinearLayout layoutFooter2, LinearLayout layoutFooter,
        FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = buttonCancel;
        this.buttonAmount1 = buttonAmount1;
        this.buttonAmount2 = buttonAmount2;
        this.buttonAmount3 = buttonAmount3;
        this.buttonAmount4 = buttonAmount4;
        this.buttonAmount5 = buttonAmount5;
        this.buttonAmount6 = buttonAmount6;
        this.buttonAmount7 = buttonAmount7;
        this.buttonAmount8 = buttonAmount8;
        this.buttonConfirm = buttonConfirm;
        this.inputName = inputName;
        this.inputEmail = inputEmail;
        this.inputCvv = inputCvv;
        this.dropdownCountry = dropdownCountry;
        this.groupA = groupA;
        this.groupB = groupB;
        this.groupC = groupC;
        this.imageIcon = imageIcon;
        this.recyclerDonationTypes = recyclerDonationTypes;
        this.layoutInputOne = layoutInputOne;
        this.layoutInputTwo = layoutInputTwo;
        this.layoutInputThree = layoutInputThree;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle6;
        this.textLabelA = textLabelA;
        this.textLabelB = textLabelB;
        this.textLabelC = textLabelC;
        this.textLabelD = textLabelD;
        this.textLabelE = textLabelE;
        this.layoutCards = layoutCards;
        this.cardCreditView = cardCreditView;
        this.layoutRoot = layoutRoot;
        this.includedViewLoad = includedViewLoad;
        this.layoutCardDetails = layoutCardDetails;
        this.layoutFooter = layoutFooter;
        this.frameContainer = frameContainer;
    }

    public abstract void setViewModel(@Nullable LiveDetailDonationViewModel viewModel);

    @NonNull
    public static LiveDetailDonationPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveDetailDonationPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return (LiveDetailDonationPaymentFragmentBinding)ViewDataBinding.inflateInternal(inflater, br.com.velrerix.pibmontenegro.R.layout.live_detail_donation_payment_fragment, null, false, _bindingComponent);
    }

    public abstract void setCreditCardViewModel(@Nullable CreditCardViewModel creditCardViewModel);
}
