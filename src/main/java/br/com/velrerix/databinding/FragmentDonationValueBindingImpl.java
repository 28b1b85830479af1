/*
 * Binds the donation value layout to a DonationViewModel, showing the donation's name in
 * selectValueLabel and attaching an input watcher to the value field. A new view model (bit 0x2),
 * a donation LiveData change (0x1) or a full invalidation (0x4) sets bits in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings takes and clears those bits, registers local
 * field 0 with the model's donation LiveData and refreshes the label. The input watcher is applied
 * only on passes that carry the invalidate bit.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.options.DonationViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentDonationValueBindingImpl extends FragmentDonationValueBinding  {

    private static final @Nullable ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with no binding expression take slots 3 to 5. Slots 0 to 2 are found through layout
     * tags, which the constructor clears.
     */
    private static final @Nullable SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the first pass does all of its work.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectValueLabel, 3);
        sViewsWithIds.put(R.id.valueTxtInputLayout, 4);
        sViewsWithIds.put(R.id.continueButton, 5);
    }

    public FragmentDonationValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots from the tagged views and the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDonationValueBindingImpl(
        @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // 1 is the number of observable local fields, which is the donation LiveData alone.
        super(bindingComponent, root, 1,
            (MaterialButton) bindings[5],
            (TextView) bindings[1],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[3],
            (TextInputEditText) bindings[2],
            (TextInputLayout) bindings[4]);

        super.selectValueLabel.setTag(null);

        super.donationContainer.setTag(null);

        super.valueEdtTxt.setTag(null);

        super.setRootTag(root);

        // rebind variables
        invalidateAll();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced with 0x4. Since the label is checked against 0x7, this single
            // bit refreshes the label as well as the watcher.
            this.mDirtyFlags = 0x4L;
        }

        super.requestRebind();
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelData((LiveData<DonationViewModel.DonationDomain>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelData(LiveData<DonationViewModel.DonationDomain> liveData, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        return true;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    public void setViewModel(@Nullable DonationViewModel viewModel) {
        // Marking 0x2 makes the next pass fetch the donation LiveData from the new model and move
        // the observer onto it.
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        // 10 is the variable id that setVariable accepts.
        super.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (10 == variableId) {
            setViewModel((DonationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"all", "GrazieInspection", "RedundantSuppression", "rawtypes"})
    protected void executeBindings() {
        // LiveData
        LiveData<DonationViewModel.DonationDomain> donation;

        String donationName;

        // snapshot and reset dirty flags
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DonationViewModel model = this.viewModel;

        donation = null;

        donationName = null;

        // get live data
        if ((dirtyFlags & 0x7L) != 0L) {
            // With no model, the registration is updated with null. This removes any observer on
            // an earlier model's LiveData and leaves the label text null.
            donation = model != null ? model.getDonation() : null;

            super.updateLiveDataRegistration(0, donation);

            DonationViewModel.DonationDomain domain = donation != null ? donation.getValue() : null;
            donationName = domain != null ? domain.getName() : null;
        }

        // view text
        if ((dirtyFlags & 0x7L) != 0L) {
            TextViewBindingAdapter.setText(super.selectValueLabel, donationName);
        }

        if ((dirtyFlags & 0x4L) != 0L) {
            // Reached only with the invalidate bit, including the initial all-bits value, so the
            // watcher is not attached again on each data change.
            ViewBindingsKt.setInputWatcher(super.valueEdtTxt, true);
        }
    }
}
