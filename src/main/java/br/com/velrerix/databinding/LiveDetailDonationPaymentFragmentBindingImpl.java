/*
 * Drives the donation payment screen from the view model. It observes twelve sources, each tied to
 * one dirty bit: the included loading binding, payment type, error message, selected donation
 * option, donation success, three form text fields, user, installment suggestions, payment result
 * and field errors. executeBindings recomputes only the views whose bits are set. Three inputs are
 * two-way, with an InverseBindingListener copying edited text back into PaymentState fields. Six
 * click listeners share onItemClick, which dispatches on a source id to view model actions. The
 * included view_load binding follows this one's invalidation, lifecycle owner and execution.
 */
package br.com.velrerix.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.core.model.user.User;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.CreditCardView;
import br.com.velrerix.presentation.creditcard.CreditCardViewModel;
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI;
import br.com.velrerix.presentation.donation.DonationSuccessUI;
import br.com.velrerix.presentation.donation.DonationSuccessUIComponents;
import br.com.velrerix.presentation.donation.PaymentTypeUI;
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel;
import br.com.velrerix.presentation.live.detail.donation.payment.PaymentState;
import br.com.velrerix.presentation.model.UiState;
import br.com.velrerix.presentation.payment.InstallmentsInfo;
import br.com.velrerix.presentation.payment.PaymentFieldType;
import br.com.velrerix.binding.ViewBindingsKt;

import java.util.EnumMap;
import java.util.List;

/**
 * Implements OnItemClickCallback so that each ItemClickListener created in the constructor
 * forwards clicks to onItemClick with its own source id.
 */
public class LiveDetailDonationPaymentFragmentBindingImpl extends LiveDetailDonationPaymentFragmentBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root from slot 0 and the overlay from slot 7 are kept privately here because the
     * superclass constructor does not receive them.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final View overlayView;
    /**
     * Click listeners are built once in the constructor with fixed source ids, and they are
     * attached to their buttons on every full invalidation.
     */
    @Nullable
    private final View.OnClickListener onCardInsertClick;
    @Nullable
    private final View.OnClickListener onDonateClick;
    @Nullable
    private final View.OnClickListener onBilletOptionClick;
    @Nullable
    private final View.OnClickListener onSecondaryActionClick;
    @Nullable
    private final View.OnClickListener onCreditCardOptionClick;
    @Nullable
    private final View.OnClickListener onInstallmentsClick;
    /**
     * Two-way binding listeners, created in the constructor and attached as text watchers only
     * when bit 0x4000 is set.
     */
    private InverseBindingListener nameCallback;
    private InverseBindingListener emailCallback;
    private InverseBindingListener cardNumberCallback;
    /**
     * Dirty bits: 0x1 to 0x800 match local fields 0 to 11, 0x1000 is the view model and 0x4000 is
     * full invalidation. Bits from 0x8000 upward appear only in the local copy inside
     * executeBindings, where they record which branch of a condition was taken.
     */
    private long mDirtyFlags;

    static {
        // 49 slots in all. Slot 31 is the included view_load placed under the view at slot 0, and
        // slots 32 to 48 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(0, new String[]{"view_load"}, new int[]{31}, new int[]{R.layout.view_load});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gdlStart, 32);
        sViewsWithIds.put(R.id.gdlEnd, 33);
        sViewsWithIds.put(R.id.txtPaymentSubtitleLabel, 34);
        sViewsWithIds.put(R.id.viewPaymentOptions, 35);
        sViewsWithIds.put(R.id.txtPaymentBilletInfoLabel, 36);
        sViewsWithIds.put(R.id.txtPaymentCreditCardOptionsLabel, 37);
        sViewsWithIds.put(R.id.rcv_payment_credit_card_options, 38);
        sViewsWithIds.put(R.id.barPaymentCreditCardInstallments, 39);
        sViewsWithIds.put(R.id.txtPaymentCreditCardInstallmentsLabel, 40);
        sViewsWithIds.put(R.id.tilPaymentCreditCardInstallments, 41);
        sViewsWithIds.put(R.id.barPaymentButtonDonation, 42);
        sViewsWithIds.put(R.id.btnPaymentDonation, 43);
        sViewsWithIds.put(R.id.viewCreditCardForm, 44);
        sViewsWithIds.put(R.id.btnAddCreditCardInsert, 45);
        sViewsWithIds.put(R.id.txtPaymentSuccessBilletCodeCopied, 46);
        sViewsWithIds.put(R.id.btnFeedbackMainAction, 47);
        sViewsWithIds.put(R.id.viewAddCreditCard, 48);
    }

    /**
     * mapBindings fills the 49 slots from the inflated root using the include and id tables built
     * in the static block.
     */
    public LiveDetailDonationPaymentFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private LiveDetailDonationPaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields are reserved for the sources handled in onFieldChange. Each cast
        // picks the slot holding the view that the superclass expects at that parameter position.
        super(bindingComponent, root, 12
                , (Barrier) bindings[42]
                , (Barrier) bindings[39]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[45]
                , (com.google.android.material.button.MaterialButton) bindings[26]
                , (com.google.android.material.button.MaterialButton) bindings[47]
                , (com.google.android.material.button.MaterialButton) bindings[30]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[43]
                , (com.google.android.material.button.MaterialButton) bindings[23]
                , (com.google.android.material.button.MaterialButton) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (android.widget.AutoCompleteTextView) bindings[14]
                , (Guideline) bindings[33]
                , (Guideline) bindings[32]
                , (Group) bindings[10]
                , (Group) bindings[15]
                , (Group) bindings[13]
                , (ImageView) bindings[28]
                , (RecyclerView) bindings[38]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[41]
                , (TextView) bindings[29]
                , (TextView) bindings[36]
                , (TextView) bindings[40]
                , (TextView) bindings[37]
                , (TextView) bindings[34]
                , (TextView) bindings[22]
                , (TextView) bindings[46]
                , (TextView) bindings[24]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[16]
                , (CreditCardView) bindings[44]
                , (ConstraintLayout) bindings[27]
                , (ViewLoadBinding) bindings[31]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[18]
                , (FrameLayout) bindings[21]
                , (View) bindings[48]
        );
        // Reads the text of dropdownCountry and writes it into the PaymentState getInstallment
        // field. A null view model, PaymentState or field ends the update without writing
        // anything.
        this.cardNumberCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String cardNumberCallbackProperty = TextViewBindingAdapter.getTextString(dropdownCountry);

                LiveDetailDonationViewModel viewModel = mViewModel;

                if ((viewModel) != null) {
                    PaymentState paymentModel = viewModel.getPaymentModel();

                    if ((paymentModel) != null) {
                        ObservableField<String> paymentModelCardNumberField = paymentModel.getInstallment();

                        if ((paymentModelCardNumberField) != null) {
                            paymentModelCardNumberField.set(cardNumberCallbackProperty);
                        }
                    }
                }
            }
        };
        // Reads inputEmail and writes the text into the PaymentState getCpf field. executeBindings
        // reads that same field back under bit 0x80 and sets it on inputEmail, which closes the
        // two-way loop.
        this.emailCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailCallbackProperty = TextViewBindingAdapter.getTextString(inputEmail);

                LiveDetailDonationViewModel viewModel = mViewModel;

                if ((viewModel) != null) {
                    PaymentState paymentModel = viewModel.getPaymentModel();

                    if ((paymentModel) != null) {
                        ObservableField<String> paymentModelEmailField = paymentModel.getCpf();

                        if ((paymentModelEmailField) != null) {
                            paymentModelEmailField.set(emailCallbackProperty);
                        }
                    }
                }
            }
        };
        // Reads inputName and stores the text in the PaymentState getValue field, which
        // executeBindings reads back under bit 0x40 to fill inputName.
        this.nameCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                String nameCallbackProperty = TextViewBindingAdapter.getTextString(inputName);

                LiveDetailDonationViewModel viewModel = mViewModel;

                if ((viewModel) != null) {
                    PaymentState paymentModel = viewModel.getPaymentModel();

                    if ((paymentModel) != null) {
                        ObservableField<String> paymentModelNameField = paymentModel.getValue();

                        if ((paymentModelNameField) != null) {
                            paymentModelNameField.set(nameCallbackProperty);
                        }
                    }
                }
            }
        };
        // All bits are set here, but invalidateAll at the end of the constructor overwrites them
        // and leaves only 0x4000.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to locate these views, which leaves their
        // tags free for other use.
        btnDonate.setTag(null);
        btnInstallments.setTag(null);
        btnSecondaryAction.setTag(null);
        btnPaymentBillet.setTag(null);
        btnPaymentCreditCard.setTag(null);
        btnSuccessMainAction.setTag(null);
        btnCardInsert.setTag(null);
        inputName.setTag(null);
        inputEmail.setTag(null);
        inputCreditCard.setTag(null);
        dropdownCountry.setTag(null);
        groupBilletCpf.setTag(null);
        groupInstallments.setTag(null);
        groupCreditCard.setTag(null);
        imgFeedback.setTag(null);
        // The root and the overlay are assigned here, not through super, because the superclass
        // has no fields for them.
        coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        overlayView = (View) bindings[7];
        this.overlayView.setTag(null);
        tilValue.setTag(null);
        tilCpf.setTag(null);
        tilCreditCard.setTag(null);
        txtErrorMessage.setTag(null);
        txtSuccessText.setTag(null);
        txtBilletSuccessInfo.setTag(null);
        txtSuccessSubtitle.setTag(null);
        txtSuccessTitle.setTag(null);
        txtDonationOptionLabel.setTag(null);
        contentPaymentForm.setTag(null);
        contentPaymentError.setTag(null);
        // Ties includedViewLoad to this binding, so that its rebind requests are routed through
        // this one.
        setContainedBinding(includedViewLoad);
        contentPayment.setTag(null);
        contentPaymentSuccess.setTag(null);
        frameBilletSuccess.setTag(null);
        this.setRootTag(root);
        // listeners
        onCardInsertClick = new ItemClickListener(this, 4);
        onDonateClick = new ItemClickListener(this, 3);
        onBilletOptionClick = new ItemClickListener(this, 2);
        onSecondaryActionClick = new ItemClickListener(this, 6);
        onCreditCardOptionClick = new ItemClickListener(this, 1);
        onInstallmentsClick = new ItemClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, a bit that every mask tested directly in executeBindings includes.
            // One invalidation therefore recomputes every view and also attaches the listeners and
            // text watchers, so dropping any other pending bits here loses nothing.
            this.mDirtyFlags = 16384L;
        }

        // The included binding is invalidated as well, because executeBindings ends by executing
        // it.
        this.includedViewLoad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included loading binding counts as pending here too.
        if (this.includedViewLoad.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveDetailDonationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1000 belongs to every data mask, so a new view model causes every source to be
            // read and registered again, while the listener setup under 0x4000 alone is not
            // repeated.
            this.mDirtyFlags |= 0x1000L;
        }
        // 4 is the same variable id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (4 == variableId) {
            setViewModel((LiveDetailDonationViewModel) variable);
            return true;
        }
        return false;
    }

    private boolean onChangeLoadViewModel(ViewLoadBinding ViewLoadObj, int fieldId) {
        // Each change handler reacts only to BR._all, a change of the whole observed object, and
        // sets the one bit for its local field. Any other field id returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 1 is the payment type LiveData; bit 0x2 refreshes the type toggles and the CPF
     * and installments decisions.
     */
    private boolean onChangePaymentType(LiveData<PaymentTypeUI> PaymentTypeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 2 is the error message field; bit 0x4 refreshes txtErrorMessage.
     */
    private boolean onChangeSubtitleField(ObservableField<String> subtitleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 3 is the selected donation option LiveData; bit 0x8 refreshes the payment
     * buttons, the overlay and the option label.
     */
    private boolean onChangeDonationOptionSelected(LiveData<DonationPaymentOptionUI> DonationPaymentOptionUILiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 4 is the donation success field; bit 0x10 refreshes the success texts and the
     * billet success views.
     */
    private boolean onChangeDonationSuccessState(ObservableField<DonationSuccessUI> donationSuccessState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 5 is the PaymentState getInstallment field registered under mask 0x5020; its bit
     * refills dropdownCountry.
     */
    private boolean onChangeDocumentField(ObservableField<String> documentField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 6 is the getValue field; bit 0x40 refills inputName.
     */
    private boolean onChangeHolderNameField(ObservableField<String> holderNameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 7 is the getCpf field; bit 0x80 refills inputEmail.
     */
    private boolean onChangeCardNumberField(ObservableField<String> cardNumberField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 8 is the user LiveData, which is registered only while billet is selected; bit
     * 0x100 re-evaluates whether the CPF group shows.
     */
    private boolean onChangePaymentState(LiveData<User> userLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 9 holds the installment suggestion list; bit 0x200 re-evaluates the installments
     * group.
     */
    private boolean onChangeInstallments(MutableLiveData<List<String>> uList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 10 is the payment result LiveData; bit 0x400 switches between the form, error,
     * loading and success sections.
     */
    private boolean onChangeDonationResource(LiveData<UiState<DonationSuccessUI>> UiStateLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }

        return false;
    }

    /**
     * Local field 11 is the field error map; bit 0x800 refreshes the error resources on the three
     * input layouts.
     */
    private boolean onChangeFieldErrors(MutableLiveData<EnumMap<PaymentFieldType, Integer>> fieldErrors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id, which is the slot used when the source was registered
        // in executeBindings. Each case casts to the type registered at that slot.
        switch (localFieldId) {
            case 0:
                return onChangeLoadViewModel((ViewLoadBinding) object, fieldId);
            case 1:
                return onChangePaymentType((LiveData<PaymentTypeUI>) object, fieldId);
            case 2:
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDonationOptionSelected((LiveData<DonationPaymentOptionUI>) object, fieldId);
            case 4:
                return onChangeDonationSuccessState((ObservableField<DonationSuccessUI>) object, fieldId);
            case 5:
                return onChangeDocumentField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeHolderNameField((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeCardNumberField((ObservableField<String>) object, fieldId);
            case 8:
                return onChangePaymentState((LiveData<User>) object, fieldId);
            case 9:
                return onChangeInstallments((MutableLiveData<List<String>>) object, fieldId);
            case 10:
                return onChangeDonationResource((LiveData<UiState<DonationSuccessUI>>) object, fieldId);
            case 11:
                return onChangeFieldErrors((MutableLiveData<EnumMap<PaymentFieldType, Integer>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedViewLoad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so anything that changes during the
            // pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveDetailDonationViewModel viewModel = mViewModel;
        Integer fieldErrorsDGetPaymentFieldTypeCREDITCARD;
        Integer fieldErrorsDGetPaymentFieldTypeVALUE;
        boolean donationOptionSelectedBoolean;
        PaymentState paymentModel;
        boolean paymentResultLiveDataDIsProcessing;
        boolean isBillet;
        int donationSuccessDonationComponentsTitleResource;
        boolean paymentResultLiveDataDIsSuccess;
        boolean paymentResultLiveDataDIsError;
        boolean donationPaymentOptionInstallmentsActive;
        int donationSuccessDonationComponentsSubtitleResource;
        String donationSuccessText;
        DonationPaymentOptionUI donationPaymentOptionD;
        boolean donationPaymentOptionInstallmentsExpiringSoon;
        boolean paymentTypeCreditCard;
        boolean donationSuccessBilletSuccess;
        Integer fieldErrorsDGetPaymentFieldTypeCPF;
        String emailFieldGet;
        int donationSuccessDonationComponentsMainActionResource;
        boolean donationPaymentOptionInstallmentsActiveBoolean;
        String errorMessageGet;
        String holderNameFieldGet;
        boolean paymentResultLiveDataDIsNotError;
        String cardNumberFieldGet;
        boolean paymentResultLiveDataDIsIdle;
        // 0x5ffe is every data bit from 0x2 to 0x800 plus the view model and invalidation bits.
        // Only a change confined to the included loading binding (0x1) skips this whole block.
        if ((dirtyFlags & 0x5ffeL) != 0) {
            // Payment type is read when it changes and also when the user or installment data
            // change, because the CPF and installments decisions below depend on it.
            if ((dirtyFlags & 0x5302L) != 0) {
                LiveData<PaymentTypeUI> PaymentTypeLiveData = null;
                if (viewModel != null) {
                    PaymentTypeLiveData = viewModel.getPaymentTypeLiveData();
                }
                // Registers the payment type LiveData at slot 1; a different LiveData from a new
                // view model replaces the earlier observer.
                updateLiveDataRegistration(1, PaymentTypeLiveData);

                PaymentTypeUI paymentTypeD = null;
                if (PaymentTypeLiveData != null) {
                    paymentTypeD = PaymentTypeLiveData.getValue();
                }

                // The billet outcome is also recorded in the local flags, as bit 0x4000000 when
                // selected and otherwise 0x2000000. The user lookup further down runs only on
                // 0x4000000.
                if ((dirtyFlags & 0x5102L) != 0) {
                    isBillet = (paymentTypeD) == (PaymentTypeUI.BILLET);
                    if ((dirtyFlags & 0x5102L) != 0) {
                        if (isBillet) {
                            dirtyFlags |= 0x4000000L;
                        } else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                } else {
                    isBillet = false;
                }
                if ((dirtyFlags & 0x5202L) != 0) {
                    // The same for credit card: bit 0x400000 when selected, which later gates
                    // reading the installment suggestions, otherwise 0x200000.
                    paymentTypeCreditCard = (paymentTypeD) == (PaymentTypeUI.CREDIT_CARD);
                    if ((dirtyFlags & 0x5202L) != 0) {
                        if (paymentTypeCreditCard) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                } else {
                    paymentTypeCreditCard = false;
                }
            } else {
                paymentTypeCreditCard = false;
                isBillet = false;
            }
            // The error message field is registered again at slot 2, and its text is shown as is;
            // it stays null without a view model.
            if ((dirtyFlags & 0x5004L) != 0) {
                ObservableField<String> errorMessage = null;
                if (viewModel != null) {
                    errorMessage = viewModel.getErrorMessage();
                }
                updateRegistration(2, errorMessage);

                if (errorMessage != null) {
                    errorMessageGet = errorMessage.get();
                } else {
                    errorMessageGet = null;
                }
            } else {
                errorMessageGet = null;
            }
            // Reads the selected donation option. Its getPaymentOptions holds two flags, getBillet
            // and getCreditCard, which decide which payment buttons appear; both default to false
            // when the option or its payment options are null.
            if ((dirtyFlags & 0x5008L) != 0) {
                LiveData<DonationPaymentOptionUI> dState = null;
                if (viewModel != null) {
                    dState = viewModel.getDonationOptionSelectedLiveData();
                }
                updateLiveDataRegistration(3, dState);

                donationPaymentOptionD = null;
                if (dState != null) {
                    donationPaymentOptionD = dState.getValue();
                }

                InstallmentsInfo donationPaymentOptionInstallments = null;
                if (donationPaymentOptionD != null) {
                    donationPaymentOptionInstallments = donationPaymentOptionD.getPaymentOptions();
                }

                // Whether an option is selected is recorded as bit 0x100000 when selected and
                // otherwise 0x80000. This later picks between the option title and an empty label.
                donationOptionSelectedBoolean = (donationPaymentOptionD) != (null);
                if ((dirtyFlags & 0x5008L) != 0) {
                    if (donationOptionSelectedBoolean) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                if (donationPaymentOptionInstallments != null) {
                    donationPaymentOptionInstallmentsActive = donationPaymentOptionInstallments.getBillet();
                    donationPaymentOptionInstallmentsExpiringSoon = donationPaymentOptionInstallments.getCreditCard();
                } else {
                    donationPaymentOptionInstallmentsExpiringSoon = false;
                    donationPaymentOptionInstallmentsActive = false;
                }

                // The inverted billet flag is recorded as bit 0x40000 when getBillet is false and
                // 0x20000 when it is true. 0x20000 is what makes the overlay depend on the credit
                // card flag.
                donationPaymentOptionInstallmentsActiveBoolean = !(donationPaymentOptionInstallmentsActive);
                if ((dirtyFlags & 0x5008L) != 0) {
                    if (donationPaymentOptionInstallmentsActiveBoolean) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                donationPaymentOptionD = null;
                donationPaymentOptionInstallmentsExpiringSoon = false;
                donationOptionSelectedBoolean = false;
                donationPaymentOptionInstallmentsActive = false;
                donationPaymentOptionInstallmentsActiveBoolean = false;
            }
            // Donation success supplies the barcode text and the billet flag, and its components
            // supply the title, subtitle and main action resource ids. Missing data yields null
            // text, false and resource id 0.
            if ((dirtyFlags & 0x5010L) != 0) {
                ObservableField<DonationSuccessUI> donationSuccess = null;
                if (viewModel != null) {
                    donationSuccess = viewModel.getDonationSuccess();
                }
                updateRegistration(4, donationSuccess);

                DonationSuccessUI donationSuccessGet = null;
                if (donationSuccess != null) {
                    donationSuccessGet = donationSuccess.get();
                }

                DonationSuccessUIComponents donationSuccessDonationComponents;
                if (donationSuccessGet != null) {
                    donationSuccessText = donationSuccessGet.getBarcodeFormatted();
                    donationSuccessBilletSuccess = donationSuccessGet.isBillet();
                    donationSuccessDonationComponents = donationSuccessGet.getDonationSuccessUIComponents();
                } else {
                    donationSuccessDonationComponents = null;
                    donationSuccessText = null;
                    donationSuccessBilletSuccess = false;
                }

                if (donationSuccessDonationComponents != null) {
                    donationSuccessDonationComponentsTitleResource = donationSuccessDonationComponents.getTitleResource();
                    donationSuccessDonationComponentsMainActionResource = donationSuccessDonationComponents.getMainActionResource();
                    donationSuccessDonationComponentsSubtitleResource = donationSuccessDonationComponents.getSubtitleResource();
                } else {
                    donationSuccessDonationComponentsSubtitleResource = 0;
                    donationSuccessDonationComponentsTitleResource = 0;
                    donationSuccessDonationComponentsMainActionResource = 0;
                }
            } else {
                donationSuccessDonationComponentsSubtitleResource = 0;
                donationSuccessText = null;
                donationSuccessBilletSuccess = false;
                donationSuccessDonationComponentsTitleResource = 0;
                donationSuccessDonationComponentsMainActionResource = 0;
            }
            // 0x58e0 covers the three form fields and the field errors, all of which hang off the
            // PaymentState. A null view model or PaymentState leaves every one of these values
            // null.
            if ((dirtyFlags & 0x58e0L) != 0) {
                if (viewModel != null) {
                    paymentModel = viewModel.getPaymentModel();
                } else {
                    paymentModel = null;
                }
                if ((dirtyFlags & 0x5020L) != 0) {
                    ObservableField<String> cardNumberField = null;
                    if (paymentModel != null) {
                        cardNumberField = paymentModel.getInstallment();
                    }
                    // Registering at slot 5 makes edits to this field, including those written
                    // back by cardNumberCallback, set bit 0x20.
                    updateRegistration(5, cardNumberField);

                    if (cardNumberField != null) {
                        cardNumberFieldGet = cardNumberField.get();
                    } else {
                        cardNumberFieldGet = null;
                    }
                } else {
                    cardNumberFieldGet = null;
                }
                if ((dirtyFlags & 0x5040L) != 0) {
                    ObservableField<String> holderNameField = null;
                    if (paymentModel != null) {
                        holderNameField = paymentModel.getValue();
                    }
                    updateRegistration(6, holderNameField);

                    if (holderNameField != null) {
                        holderNameFieldGet = holderNameField.get();
                    } else {
                        holderNameFieldGet = null;
                    }
                } else {
                    holderNameFieldGet = null;
                }
                if ((dirtyFlags & 0x5080L) != 0) {
                    ObservableField<String> emailField = null;
                    if (paymentModel != null) {
                        emailField = paymentModel.getCpf();
                    }
                    updateRegistration(7, emailField);

                    if (emailField != null) {
                        emailFieldGet = emailField.get();
                    } else {
                        emailFieldGet = null;
                    }
                } else {
                    emailFieldGet = null;
                }
                // Field errors are an EnumMap from field type to an Integer resource id. A type
                // missing from the map gives null, which is passed as is to setErrorRes.
                if ((dirtyFlags & 0x5800L) != 0) {
                    LiveData<EnumMap<PaymentFieldType, Integer>> fieldErrors = null;
                    if (paymentModel != null) {
                        fieldErrors = paymentModel.getErrors();
                    }
                    updateLiveDataRegistration(11, fieldErrors);

                    EnumMap<PaymentFieldType, Integer> fieldErrorsD = null;
                    if (fieldErrors != null) {
                        fieldErrorsD = fieldErrors.getValue();
                    }

                    if (fieldErrorsD != null) {
                        fieldErrorsDGetPaymentFieldTypeCREDITCARD = fieldErrorsD.get(PaymentFieldType.CREDIT_CARD);
                        fieldErrorsDGetPaymentFieldTypeVALUE = fieldErrorsD.get(PaymentFieldType.VALUE);
                        fieldErrorsDGetPaymentFieldTypeCPF = fieldErrorsD.get(PaymentFieldType.CPF);
                    } else {
                        fieldErrorsDGetPaymentFieldTypeCPF = null;
                        fieldErrorsDGetPaymentFieldTypeCREDITCARD = null;
                        fieldErrorsDGetPaymentFieldTypeVALUE = null;
                    }
                } else {
                    fieldErrorsDGetPaymentFieldTypeCPF = null;
                    fieldErrorsDGetPaymentFieldTypeCREDITCARD = null;
                    fieldErrorsDGetPaymentFieldTypeVALUE = null;
                }
            } else {
                holderNameFieldGet = null;
                fieldErrorsDGetPaymentFieldTypeCPF = null;
                cardNumberFieldGet = null;
                fieldErrorsDGetPaymentFieldTypeCREDITCARD = null;
                paymentModel = null;
                emailFieldGet = null;
                fieldErrorsDGetPaymentFieldTypeVALUE = null;
            }
            // Each UiState subtype of the payment result maps to its own flag. A null value makes
            // all four checks false and isNotError true.
            if ((dirtyFlags & 0x5400L) != 0) {
                LiveData<UiState<DonationSuccessUI>> paymentResultLiveData = null;
                if (viewModel != null) {
                    paymentResultLiveData = viewModel.getPaymentResultLiveData();
                }
                updateLiveDataRegistration(10, paymentResultLiveData);

                UiState<DonationSuccessUI> paymentResultLiveDataD = null;
                if (paymentResultLiveData != null) {
                    paymentResultLiveDataD = paymentResultLiveData.getValue();
                }

                paymentResultLiveDataDIsProcessing = (paymentResultLiveDataD) instanceof UiState.Processing;
                paymentResultLiveDataDIsError = (paymentResultLiveDataD) instanceof UiState.Error;
                paymentResultLiveDataDIsIdle = (paymentResultLiveDataD) instanceof UiState.Idle;
                paymentResultLiveDataDIsSuccess = (paymentResultLiveDataD) instanceof UiState.Processed;

                // As a negation, isNotError keeps imgFeedback visible for a null state as well as
                // for Idle, Processing and Processed.
                paymentResultLiveDataDIsNotError = !(paymentResultLiveDataDIsError);
            } else {
                paymentResultLiveDataDIsSuccess = false;
                paymentResultLiveDataDIsError = false;
                paymentResultLiveDataDIsIdle = false;
                paymentResultLiveDataDIsProcessing = false;
                paymentResultLiveDataDIsNotError = false;
            }
        } else {
            // No data bit is dirty, so every derived value gets a neutral default; the later
            // update blocks, whose masks are also unset, then see defined values.
            donationPaymentOptionInstallmentsActive = false;
            emailFieldGet = null;
            donationSuccessBilletSuccess = false;
            holderNameFieldGet = null;
            paymentResultLiveDataDIsNotError = false;
            cardNumberFieldGet = null;
            paymentTypeCreditCard = false;
            isBillet = false;
            donationSuccessText = null;
            donationPaymentOptionD = null;
            donationPaymentOptionInstallmentsExpiringSoon = false;
            donationOptionSelectedBoolean = false;
            donationSuccessDonationComponentsSubtitleResource = 0;
            errorMessageGet = null;
            fieldErrorsDGetPaymentFieldTypeCPF = null;
            paymentResultLiveDataDIsSuccess = false;
            donationPaymentOptionInstallmentsActiveBoolean = false;
            paymentResultLiveDataDIsProcessing = false;
            donationSuccessDonationComponentsTitleResource = 0;
            donationSuccessDonationComponentsMainActionResource = 0;
            paymentModel = null;
            paymentResultLiveDataDIsError = false;
            paymentResultLiveDataDIsIdle = false;
            fieldErrorsDGetPaymentFieldTypeCREDITCARD = null;
            fieldErrorsDGetPaymentFieldTypeVALUE = null;
        }
        // Declared outside the main block because the user and installment values also feed the
        // CPF and installments steps that follow.
        LiveData<User> userLiveData;
        boolean userLiveDataDIsNull;
        User userLiveDataD;
        boolean totalInstallmentsFlag;
        // Runs only when credit card (0x400000) or billet (0x4000000) was found selected in this
        // pass.
        if ((dirtyFlags & 0x4400000L) != 0) {
            if ((dirtyFlags & 0x400000L) != 0) {
                if (viewModel != null) {
                    // paymentModel is fetched again because it was only read above when a
                    // form-field bit was dirty.
                    paymentModel = viewModel.getPaymentModel();
                }
                LiveData<List<String>> installments = null;
                if (paymentModel != null) {
                    installments = paymentModel.getSuggestions();
                }
                updateLiveDataRegistration(9, installments);

                List<String> installmentsGetValue = null;
                if (installments != null) {
                    installmentsGetValue = installments.getValue();
                }

                // More than one suggestion is needed to show installments: a list of 3 gives true,
                // while a list of 1, an empty list or null gives false.
                totalInstallmentsFlag = (installmentsGetValue != null ? installmentsGetValue.size() : 0) > 1;
            } else {
                totalInstallmentsFlag = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                userLiveData = null;
                if (viewModel != null) {
                    userLiveData = viewModel.getUserLiveData();
                }
                // The user LiveData at slot 8 is registered only when billet is selected in this
                // pass. Whether the user is null becomes bit 0x1000000 (no user) or 0x800000.
                updateLiveDataRegistration(8, userLiveData);

                userLiveDataD = null;
                if (userLiveData != null) {
                    userLiveDataD = userLiveData.getValue();
                }
                userLiveDataDIsNull = (userLiveDataD) == (null);
                if ((dirtyFlags & 0x4000000L) != 0) {
                    if (userLiveDataDIsNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                userLiveData = null;
                userLiveDataD = null;
                userLiveDataDIsNull = false;
            }
        } else {
            userLiveData = null;
            totalInstallmentsFlag = false;
            userLiveDataD = null;
            userLiveDataDIsNull = false;
        }
        // Overlay visibility: when getBillet is false the check below sets it to true; when
        // getBillet is true (bit 0x20000) it is the inverse of getCreditCard. For example, billet
        // true with credit card true hides it, billet true with credit card false shows it, and
        // billet false shows it whatever the credit card flag.
        boolean overlayViewVisible = ((dirtyFlags & 0x20000L) != 0) ? (!(donationPaymentOptionInstallmentsExpiringSoon)) : (false);
        // The label is the option title when an option is selected, and the step below sets it to
        // an empty string when none is.
        String donationPaymentOptionLabel = ((dirtyFlags & 0x100000L) != 0 && donationPaymentOptionD != null) ? donationPaymentOptionD.getTitle() : null;
        if ((dirtyFlags & 0x5008L) != 0) {
            if (donationPaymentOptionInstallmentsActiveBoolean) {
                overlayViewVisible = true;
            }
            if (!donationOptionSelectedBoolean) {
                donationPaymentOptionLabel = "";
            }
        } else {
            donationPaymentOptionLabel = null;
            overlayViewVisible = false;
        }
        // Installments show only when the credit card type was evaluated and found selected in
        // this pass; otherwise the flag is forced to false.
        if ((dirtyFlags & 0x5202L) == 0 || !paymentTypeCreditCard) {
            totalInstallmentsFlag = false;
        }
        String userLiveDataDCpf;
        boolean userLiveDataDCpfIsNull;
        // Runs only for billet with a non-null user: reads the user's CPF after registering slot 8
        // again.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (viewModel != null) {
                userLiveData = viewModel.getUserLiveData();
            }
            updateLiveDataRegistration(8, userLiveData);
            if (userLiveData != null) {
                userLiveDataD = userLiveData.getValue();
            }
            if (userLiveDataD != null) {
                userLiveDataDCpf = userLiveDataD.getCpf();
            } else {
                userLiveDataDCpf = null;
            }
            userLiveDataDCpfIsNull = (userLiveDataDCpf) == (null);
            if ((dirtyFlags & 0x800000L) != 0) {
                dirtyFlags |= userLiveDataDCpfIsNull ? 0x10000L : 0x8000L;
            }
        } else {
            userLiveDataDCpf = null;
            userLiveDataDCpfIsNull = false;
        }
        // the CPF group is shown for billet payments when there is no user or the user's CPF is empty
        boolean userCpfEmpty;
        if ((dirtyFlags & 0x800000L) != 0) {
            // A null CPF is tested as an empty string, so a null and an empty CPF both count as
            // missing.
            userCpfEmpty = TextUtils.isEmpty(userLiveDataDCpfIsNull ? "" : userLiveDataDCpf);
        } else {
            userCpfEmpty = false;
        }
        // No user while billet is evaluated also counts as missing. If billet was not found
        // selected with its user checked, the result is forced to false.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (userLiveDataDIsNull) {
                userCpfEmpty = true;
            }
        } else {
            userCpfEmpty = false;
        }
        // Mask 0x5102 is the set of bits under which the billet decision was made. The CPF group
        // is updated only under these bits, and it stays hidden unless billet is selected.
        long billetDirtyFlags = dirtyFlags & 0x5102L;
        if (billetDirtyFlags == 0 || !isBillet) {
            userCpfEmpty = false;
        }
        // Listeners, drawable tints, input watchers and the two-way text watchers do not depend on
        // data, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.btnDonate.setOnClickListener(onDonateClick);
            this.btnInstallments.setOnClickListener(onInstallmentsClick);
            this.btnSecondaryAction.setOnClickListener(onSecondaryActionClick);
            this.btnPaymentBillet.setOnClickListener(onBilletOptionClick);
            ViewBindingsKt.setDrawableColor(this.btnPaymentBillet, R.drawable.ic_payment_billet);
            this.btnPaymentCreditCard.setOnClickListener(onCreditCardOptionClick);
            ViewBindingsKt.setDrawableColor(this.btnPaymentCreditCard, R.drawable.ic_menu_card);
            this.btnCardInsert.setOnClickListener(onCardInsertClick);
            ViewBindingsKt.setInputWatcher(this.inputName, true);
            // Only the after-change InverseBindingListener is passed, so every edit calls back
            // into the matching two-way listener.
            TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, nameCallback);
            ViewBindingsKt.setCpfMask(this.inputEmail, true);
            TextViewBindingAdapter.setTextWatcher(this.inputEmail, null, null, null, emailCallback);
            ViewBindingsKt.setInputWatcher(this.inputCreditCard, true);
            // inputCreditCard gets only an input watcher, while the text watcher with
            // cardNumberCallback goes on dropdownCountry.
            TextViewBindingAdapter.setTextWatcher(this.dropdownCountry, null, null, null, cardNumberCallback);
        }
        // The selected state of both option buttons, the credit card group and the CPF input
        // layout follow the two payment type flags.
        if ((dirtyFlags & 0x5002L) != 0) {
            ViewBindingsKt.setSelectedState(this.btnPaymentBillet, isBillet);
            ViewBindingsKt.setSelectedState(this.btnPaymentCreditCard, paymentTypeCreditCard);
            ViewBindingsKt.isVisible(this.groupCreditCard, paymentTypeCreditCard);
            ViewBindingsKt.isVisible(this.tilCpf, isBillet);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            // Each payment button is shown only when the selected option's matching flag allows
            // it.
            ViewBindingsKt.isVisible(this.btnPaymentBillet, donationPaymentOptionInstallmentsActive);
            ViewBindingsKt.isVisible(this.btnPaymentCreditCard, donationPaymentOptionInstallmentsExpiringSoon);
            ViewBindingsKt.isVisible(this.overlayView, overlayViewVisible);
            TextViewBindingAdapter.setText(this.txtDonationOptionLabel, donationPaymentOptionLabel);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            // The main action, barcode text, billet info and billet frame appear only for a billet
            // success; text resources are 0 when there is no success value.
            ViewBindingsKt.isVisible(this.btnSuccessMainAction, donationSuccessBilletSuccess);
            ViewBindingsKt.setTextRes(this.btnSuccessMainAction, donationSuccessDonationComponentsMainActionResource);
            TextViewBindingAdapter.setText(this.txtSuccessText, donationSuccessText);
            ViewBindingsKt.isVisible(this.txtSuccessText, donationSuccessBilletSuccess);
            ViewBindingsKt.isVisible(this.txtBilletSuccessInfo, donationSuccessBilletSuccess);
            ViewBindingsKt.setTextRes(this.txtSuccessSubtitle, donationSuccessDonationComponentsSubtitleResource);
            ViewBindingsKt.setTextRes(this.txtSuccessTitle, donationSuccessDonationComponentsTitleResource);
            ViewBindingsKt.isVisible(this.frameBilletSuccess, donationSuccessBilletSuccess);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            // Text written back from the same field re-enters the two-way loop.
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // ends the loop.
            TextViewBindingAdapter.setText(this.inputName, holderNameFieldGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            TextViewBindingAdapter.setText(this.inputEmail, emailFieldGet);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            TextViewBindingAdapter.setText(this.dropdownCountry, cardNumberFieldGet);
        }
        if (billetDirtyFlags != 0) {
            // Shows the CPF group only when billet is selected and the user or the user's CPF is
            // missing.
            ViewBindingsKt.isVisible(this.groupBilletCpf, userCpfEmpty);
        }
        if ((dirtyFlags & 0x5202L) != 0) {
            ViewBindingsKt.isVisible(this.groupInstallments, totalInstallmentsFlag);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            // The payment result picks the visible section: Idle shows the form and the payment
            // content, Error the error content, Processing the loading view and Processed the
            // success content.
            ViewBindingsKt.isVisible(this.imgFeedback, paymentResultLiveDataDIsNotError);
            ViewBindingsKt.isVisible(this.contentPaymentForm, paymentResultLiveDataDIsIdle);
            ViewBindingsKt.isVisible(this.contentPaymentError, paymentResultLiveDataDIsError);
            ViewBindingsKt.isVisible(this.includedViewLoad.getRoot(), paymentResultLiveDataDIsProcessing);
            ViewBindingsKt.isVisible(this.contentPayment, paymentResultLiveDataDIsIdle);
            ViewBindingsKt.isVisible(this.contentPaymentSuccess, paymentResultLiveDataDIsSuccess);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // Each input layout gets the error resource for its field type, or null when the map
            // has none.
            ViewBindingsKt.setErrorRes(this.tilValue, fieldErrorsDGetPaymentFieldTypeVALUE);
            ViewBindingsKt.setErrorRes(this.tilCpf, fieldErrorsDGetPaymentFieldTypeCPF);
            ViewBindingsKt.setErrorRes(this.tilCreditCard, fieldErrorsDGetPaymentFieldTypeCREDITCARD);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            TextViewBindingAdapter.setText(this.txtErrorMessage, errorMessageGet);
        }
        // The included binding runs last, so its own dirty state is applied in the same pass.
        executeBindingsOn(this.includedViewLoad);
    }

    @Override
    public final void onItemClick(int sourceId, View v) {
        // Every branch does nothing when no view model is set, and a source id outside 1 to 6
        // matches no case and has no effect.
        LiveDetailDonationViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        switch (sourceId) {
            // Source 1, the credit card option button, selects the credit card type; the payment
            // type LiveData then rebinds the toggles and groups.
            case 1: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPaymentType(PaymentTypeUI.CREDIT_CARD);
                }
                break;
            }
            // Source 2, the billet option button, selects the billet type, which also starts the
            // user CPF check.
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPaymentType(PaymentTypeUI.BILLET);
                }
                break;
            }
            // Source 3 comes from btnDonate.
            case 3: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.hideLoading();
                }
                break;
            }
            // Source 4 comes from btnCardInsert.
            case 4: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.resetDonationFlow();
                }
                break;
            }
            // Source 5 comes from btnInstallments.
            case 5: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerDialogEvent();
                }
                break;
            }
            // Source 6 comes from btnSecondaryAction.
            case 6: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.clearPaymentState();
                }
                break;
            }
        }
    }

    @Override
    public void setCreditCardViewModel(@Nullable CreditCardViewModel ViewModel) {
        // Stores the value only, without setting a dirty bit or requesting a rebind as
        // setViewModel does.
        this.mCreditCardViewModel = ViewModel;
    }
}
