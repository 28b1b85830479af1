package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

public abstract class LiveDetailAcceptJesusFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.button.MaterialButton acceptButton;
    public final com.google.android.material.button.MaterialButton laterButton;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final com.google.android.material.checkbox.MaterialCheckBox termsCheckBox;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final com.google.android.material.textfield.TextInputEditText cellphoneInput;
    public final android.widget.ImageView photoImage;
    public final com.hbb20.CountryCodePicker countryCodePicker;
    public final android.widget.FrameLayout contentFrame;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final com.google.android.material.textfield.TextInputLayout cellphoneLayout;
    public final android.widget.TextView titleText;
    public final android.widget.ScrollView scrollView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final br.com.velrerix.databinding.ViewLoadBinding loadView;

    protected LiveDetailAcceptJesusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton acceptButton
        , com.google.android.material.button.MaterialButton laterButton
        , com.google.android.material.button.MaterialButton confirmButton
        , com.google.android.material.checkbox.MaterialCheckBox termsCheckBox
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputEditText emailInput
        , com.google.android.material.textfield.TextInputEditText cellphoneInput
        , android.widget.ImageView photoImage
        , com.hbb20.CountryCodePicker countryCodePicker
        , android.widget.FrameLayout contentFrame
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputLayout emailLayout
        , com.google.android.material.textfield.TextInputLayout cellphoneLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.ScrollView scrollView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , br.com.velrerix.databinding.ViewLoadBinding loadView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.laterButton = laterButton;
        this.confirmButton = confirmButton;
        this.termsCheckBox = termsCheckBox;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.cellphoneInput = cellphoneInput;
        this.photoImage = photoImage;
        this.countryCodePicker = countryCodePicker;
        this.contentFrame = contentFrame;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.cellphoneLayout = cellphoneLayout;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.rootLayout = rootLayout;
        this.loadView = loadView;
    }
    public static LiveDetailAcceptJesusFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveDetailAcceptJesusFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (LiveDetailAcceptJesusFragmentBinding)inflateInternal(inflater, br.com.velrerix.pibmontenegro.R.layout.live_detail_accept_jesus_fragment, null, false, bindingComponent);
    }
}
