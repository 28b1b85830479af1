/*
 * Binds the donation payment-options layout to a DonationViewModel. The constructor resolves 37
 * view slots into the base-class fields, creates two ItemClickListener instances that send clicks
 * back through onItemClick, and calls invalidateAll so the first pass wires the listeners and the
 * static view setup. setViewModel and the three LiveData change callbacks only set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits, reads the donation, recurrence period and payment type values, and updates only the
 * views whose inputs are marked dirty. Button clicks write the chosen payment type into the view
 * model.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.PaymentTypeUI;
import br.com.velrerix.presentation.donation.options.DonationViewModel;
import br.com.velrerix.presentation.donation.options.DonationViewsKt;
import br.com.velrerix.presentation.donation.options.RecurrencePeriod;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentDonationPaymentOptionsBindingImpl extends FragmentDonationPaymentOptionsBinding implements ItemClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slots (9 to 36) in the
     * bindings array. Slots 0 to 8 are filled from the views' layout tags instead, and the private
     * constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootScrollView, 9);
        sViewsWithIds.put(R.id.rootLayout, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        sViewsWithIds.put(R.id.donationValueLabel, 12);
        sViewsWithIds.put(R.id.recurrenceGroup, 13);
        sViewsWithIds.put(R.id.paymentTimeLabel, 14);
        sViewsWithIds.put(R.id.recurrenceRadioGroup, 15);
        sViewsWithIds.put(R.id.uniqueRadioButton, 16);
        sViewsWithIds.put(R.id.monthlyRadioButton, 17);
        sViewsWithIds.put(R.id.recurrenceDayGroup, 18);
        sViewsWithIds.put(R.id.recurrenceDayLabel, 19);
        sViewsWithIds.put(R.id.recurrenceDayRadioGroup, 20);
        sViewsWithIds.put(R.id.recurrenceFirstDayRadioButton, 21);
        sViewsWithIds.put(R.id.recurrenceSecondDayRadioButton, 22);
        sViewsWithIds.put(R.id.recurrenceThirdDayRadioButton, 23);
        sViewsWithIds.put(R.id.recurrenceFourthDayRadioButton, 24);
        sViewsWithIds.put(R.id.paymentMethodLabel, 25);
        sViewsWithIds.put(R.id.paymentMethodGroup, 26);
        sViewsWithIds.put(R.id.horizontalDivider, 27);
        sViewsWithIds.put(R.id.billetViewGroup, 28);
        sViewsWithIds.put(R.id.additionalInformationLabel, 29);
        sViewsWithIds.put(R.id.creditCardViewGroup, 30);
        sViewsWithIds.put(R.id.selectCardLabel, 31);
        sViewsWithIds.put(R.id.creditCardRecyclerView, 32);
        sViewsWithIds.put(R.id.installmentsLabel, 33);
        sViewsWithIds.put(R.id.installmentsTxtInputLayout, 34);
        sViewsWithIds.put(R.id.installmentesAutocompleteTxtView, 35);
        sViewsWithIds.put(R.id.finishPaymentButton, 36);
    }

    /**
     * Root FrameLayout taken from slot 0. It is held only so its binding tag can be cleared.
     */
    private final FrameLayout mRootFrame;
    /**
     * Built once in the constructor with id 1. executeBindings attaches it to creditCardButton,
     * and its clicks arrive in onItemClick as case 1.
     */
    private final View.OnClickListener creditCardClickListener;
    /**
     * Built once in the constructor with id 2. executeBindings attaches it to billetButton, and
     * its clicks arrive in onItemClick as case 2.
     */
    private final View.OnClickListener billetClickListener;

    // 0x1 donation, 0x2 recurrence period, 0x4 payment type, 0x10 view model, 0x20 static views
    private long mDirtyFlags = -1L;

    public FragmentDonationPaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an array of 37 slots from the tagged views
        // and the ids in sViewsWithIds. sIncludes is null because this layout hosts no included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0, the donation LiveData. fieldId 0 means the
     * whole value changed: it marks bit 0x1 and returns true so the framework schedules a rebind.
     * Any other fieldId is ignored.
     */
    private boolean onChangeValue(MutableLiveData<DonationViewModel.DonationDomain> Value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2, the payment type LiveData. A whole-value change marks bit 0x4, which
     * refreshes the method label and the methodGroup visibility on the next pass.
     */
    private boolean onChangePaymentType(MutableLiveData<PaymentTypeUI> PaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1, the recurrence period LiveData. A whole-value change marks bit 0x2, which
     * only affects the methodGroup visibility.
     */
    private boolean onChangeRecurrencePeriod(MutableLiveData<RecurrencePeriod> RecurrencePeriod, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DonationViewModel ViewModel) {
        // Marking 0x10 makes the next pass fetch all three LiveData objects from the new model and
        // move the observers onto them. A null model clears the registrations and leaves the bound
        // values null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // 10 is the same variable id that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (10 == variableId) {
            // Throws ClassCastException if the object passed in is not a DonationViewModel.
            setViewModel((DonationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // viewId is the id each ItemClickListener was built with: 1 for the credit card button and
        // 2 for the billet button. Any other id does nothing.
        switch (viewId) {
                case 1:
                    {
                        // The field is read once into a local so that the null check and the call
                        // use the same instance. With no view model bound, the click is dropped.
                        DonationViewModel viewModel = mViewModel;
                        boolean viewModelNotNull = false;


                        viewModelNotNull = (viewModel) != (null);
                        if (viewModelNotNull) {

                            viewModel.setPaymentType(PaymentTypeUI.CREDIT_CARD);
                        }
                        break;
                    }
                case 2:
                    {
                        DonationViewModel viewModel = mViewModel;
                        boolean viewModelNotNull = false;


                        viewModelNotNull = (viewModel) != (null);
                        if (viewModelNotNull) {

                            viewModel.setPaymentType(PaymentTypeUI.BILLET);
                        }
                        break;
                    }
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are read and cleared in one locked step. A change that arrives during
        // this pass therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DonationViewModel viewModel = mViewModel;
        String valueNameDonation = null;
        int valueInstallmentsDonation = 0;
        RecurrencePeriod recurrencePeriodGetValue = null;
        PaymentTypeUI paymentTypeValue = null;
        String stringFormatR24fValueValueDonation = null;

        // Any of the bits 0x1, 0x2, 0x4, 0x10 or 0x20 forces all three LiveData values to be read
        // again, because the methodGroup visibility needs all of them together.
        if ((dirtyFlags & 0x37L) != 0) {
            LiveData<DonationViewModel.DonationDomain> value = null;
            LiveData<RecurrencePeriod> recurrencePeriod = null;
            LiveData<PaymentTypeUI> paymentType = null;
            if (viewModel != null) {
                value = viewModel.getDonation();
                recurrencePeriod = viewModel.getRecurrencePeriod();
                paymentType = viewModel.getPaymentType();
            }
            // Updating the registrations for local fields 0 to 2 with the current LiveData, or
            // with null, moves the observers off any earlier model's LiveData. These numbers must
            // match the cases in onFieldChange.
            updateLiveDataRegistration(0, value);
            updateLiveDataRegistration(1, recurrencePeriod);
            updateLiveDataRegistration(2, paymentType);

            DonationViewModel.DonationDomain donation = null;
            if (value != null) {
                donation = value.getValue();
            }
            if (recurrencePeriod != null) {
                recurrencePeriodGetValue = recurrencePeriod.getValue();
            }
            if (paymentType != null) {
                paymentTypeValue = paymentType.getValue();
            }

            // The name and the formatted amount depend only on the donation, view-model and
            // invalidate bits (0x31). Recurrence or payment type changes leave them alone.
            if ((dirtyFlags & 0x31L) != 0) {
                double valueValueDonation;
                if (donation != null) {
                    valueNameDonation = donation.getName();
                    valueValueDonation = donation.getValue();
                } else {
                    // Without a donation the name stays null but the amount label still shows a
                    // formatted zero.
                    valueValueDonation = 0.0;
                }
                // A value of 1234.5 gives R$1234.50. String.format uses the default locale, so the
                // separator can be a comma, as in R$1234,50.
                stringFormatR24fValueValueDonation = String.format("R$%.2f", valueValueDonation);
            }
            // Installments stay 0 when there is no donation.
            if (donation != null) {
                valueInstallmentsDonation = donation.getInstallments();
            }
        }
        // Runs only on passes that carry bit 0x20, such as the first pass and later invalidateAll
        // calls. Listeners, drawables, the CPF mask and the preference fill are therefore not
        // reapplied on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.billetButton.setOnClickListener(this.billetClickListener);
            ViewBindingsKt.setDrawableColor(this.billetButton, R.drawable.ic_payment_billet);
            ViewBindingsKt.setCpfMask(this.cpfEditText, true);
            DonationViewsKt.fillCpfFromPreferences(this.amountLayout, true);
            this.creditCardButton.setOnClickListener(this.creditCardClickListener);
            ViewBindingsKt.setDrawableColor(this.creditCardButton, R.drawable.ic_menu_card);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, valueNameDonation);
            TextViewBindingAdapter.setText(this.helpView, stringFormatR24fValueValueDonation);
        }
        // Reruns on any relevant bit, because the visibility combines installments, payment type
        // and recurrence period.
        if ((dirtyFlags & 0x37L) != 0) {
            DonationViewsKt.setUniqueRecurrenceVisibility(this.methodGroup, valueInstallmentsDonation, paymentTypeValue, recurrencePeriodGetValue);
        }
        // 0x34 is payment type, view model or invalidate, so donation and recurrence changes never
        // touch the method label.
        if ((dirtyFlags & 0x34L) != 0) {
            DonationViewsKt.setPaymentMethodText(this.methodLabel, paymentTypeValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set. It returns false only between a finished
        // executeBindings pass and the next change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x20 rather than ORed. This still triggers every
                // update, because each check in executeBindings includes bit 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeValue((MutableLiveData<DonationViewModel.DonationDomain>) object, fieldId);
            case 1 :
                return onChangeRecurrencePeriod((MutableLiveData<RecurrencePeriod>) object, fieldId);
            case 2 :
                return onChangePaymentType((MutableLiveData<PaymentTypeUI>) object, fieldId);
        }
        return false;
    }

    private FragmentDonationPaymentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the base-class constructor. The slot
        // numbers come from the layout tags (0 to 8) and from sViewsWithIds (9 to 36), and 3 is
        // the number of observable local fields.
        super(bindingComponent, root, 3, (TextView) bindings[29], (ImageView) bindings[11], (MaterialButton) bindings[5], (Group) bindings[28],
                (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (MaterialButton) bindings[4],
                (PowerfulRecyclerView) bindings[32], (Group) bindings[30], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[12],
                (MaterialButton) bindings[36], (Barrier) bindings[27], (AutoCompleteTextView) bindings[35], (TextView) bindings[33],
                (TextInputLayout) bindings[34], (Group) bindings[8], (RadioButton) bindings[17], (TextView) bindings[3], (LinearLayout) bindings[26],
                (TextView) bindings[25], (TextView) bindings[14], (Group) bindings[18], (TextView) bindings[19], (RadioGroup) bindings[20],
                (RadioButton) bindings[21], (RadioButton) bindings[24], (Group) bindings[13], (RadioGroup) bindings[15], (RadioButton) bindings[22],
                (RadioButton) bindings[23], (ConstraintLayout) bindings[10], (NestedScrollView) bindings[9], (TextView) bindings[31],
                (RadioButton) bindings[16]);
        // Clearing the binding tags on the tag-bound views.
        this.billetButton.setTag(null);
        this.cpfEditText.setTag(null);
        this.amountLayout.setTag(null);
        this.creditCardButton.setTag(null);
        this.labelView.setTag(null);
        this.helpView.setTag(null);
        this.methodGroup.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.methodLabel.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first executeBindings pass has
        // non-null listeners to attach.
        creditCardClickListener = new ItemClickListener(this, 1);
        billetClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }
}
