/*
 * Holds direct references to the views of the live_detail_accept_jesus_fragment layout: a name,
 * email and phone form, a feedback panel and a loading view. This lets a fragment read and update
 * them without looking each view up by id. The static inflate methods build the view tree through
 * ViewDataBinding.inflateInternal, which returns the binding object for that layout. The protected
 * constructor stores each view it receives in a final public field, so the references stay fixed
 * for the life of the binding.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

/**
 * Abstract, so no instance is built here; inflate returns the concrete binding object cast to this
 * type, and callers use only the public fields and the base class API.
 */
public abstract class LiveDetailAcceptJesusFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.button.MaterialButton btnFeedbackMainAction;
    public final com.google.android.material.button.MaterialButton btnFeedbackSecondaryAction;
    public final com.google.android.material.button.MaterialButton btnSend;
    public final com.google.android.material.checkbox.MaterialCheckBox ckbMyData;
    public final com.google.android.material.textfield.TextInputEditText edtCellphone;
    public final com.google.android.material.textfield.TextInputEditText edtEmail;
    public final com.google.android.material.textfield.TextInputEditText edtName;
    public final android.widget.ImageView imgFeedback;
    /**
     * Country code picker shown beside the cellphone input, kept as its own field apart from
     * edtCellphone and tilCellphone.
     */
    public final com.hbb20.CountryCodePicker liveDetailAcceptJesusCcpCellPhone;
    public final android.widget.FrameLayout contentFrame;
    public final com.google.android.material.textfield.TextInputLayout tilCellphone;
    public final com.google.android.material.textfield.TextInputLayout tilEmail;
    public final com.google.android.material.textfield.TextInputLayout tilName;
    public final android.widget.TextView txtFeedback;
    public final android.widget.ScrollView viewContainerForm;
    public final androidx.constraintlayout.widget.ConstraintLayout viewFeedback;
    /**
     * A nested binding for the loading view rather than a plain View, so its own fields are
     * reached through it.
     */
    public final br.com.velrerix.databinding.ViewLoadBinding viewLoading;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observable values this binding
     * tracks. The view arguments are expected to belong to the same tree as _root.
     */
    protected LiveDetailAcceptJesusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnFeedbackMainAction
        , com.google.android.material.button.MaterialButton btnFeedbackSecondaryAction
        , com.google.android.material.button.MaterialButton btnSend
        , com.google.android.material.checkbox.MaterialCheckBox ckbMyData
        , com.google.android.material.textfield.TextInputEditText edtCellphone
        , com.google.android.material.textfield.TextInputEditText edtEmail
        , com.google.android.material.textfield.TextInputEditText edtName
        , android.widget.ImageView imgFeedback
        , com.hbb20.CountryCodePicker liveDetailAcceptJesusCcpCellPhone
        , android.widget.FrameLayout contentFrame
        , com.google.android.material.textfield.TextInputLayout tilCellphone
        , com.google.android.material.textfield.TextInputLayout tilEmail
        , com.google.android.material.textfield.TextInputLayout tilName
        , android.widget.TextView txtFeedback
        , android.widget.TextView txtTitle
        , android.widget.ScrollView viewContainerForm
        , androidx.constraintlayout.widget.ConstraintLayout viewFeedback
        , br.com.velrerix.databinding.ViewLoadBinding viewLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment happens once here; because the fields are final, code that needs a
        // different view must inflate a new binding.
        this.btnFeedbackMainAction = btnFeedbackMainAction;
        this.btnFeedbackSecondaryAction = btnFeedbackSecondaryAction;
        this.btnSend = btnSend;
        this.ckbMyData = ckbMyData;
        this.edtCellphone = edtCellphone;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.imgFeedback = imgFeedback;
        this.liveDetailAcceptJesusCcpCellPhone = liveDetailAcceptJesusCcpCellPhone;
        this.contentFrame = contentFrame;
        this.tilCellphone = tilCellphone;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.txtFeedback = txtFeedback;
        this.viewContainerForm = viewContainerForm;
        this.viewFeedback = viewFeedback;
        this.viewLoading = viewLoading;
    }
    /**
     * Uses DataBindingUtil's default binding component, which stays null unless the app has set
     * one, then delegates to the two-argument overload.
     */
    public static LiveDetailAcceptJesusFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveDetailAcceptJesusFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing a null parent with attach set to false returns a detached root with no layout
        // params from a container, so the caller must add getRoot() to a view group itself. The
        // cast relies on this layout resource being bound to this class; otherwise it throws
        // ClassCastException.
        return (LiveDetailAcceptJesusFragmentBinding)inflateInternal(inflater, br.com.velrerix.pibmontenegro.R.layout.live_detail_accept_jesus_fragment, null, false, bindingComponent);
    }
}
