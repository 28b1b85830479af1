/*
 * Keeps the donation options screen in step with the view model's donation options LiveData.
 * executeBindings reads the current UiState and shows the error layout, the included loading view
 * or the footer depending on its subtype. The donate button asks the view model to reload the
 * options. Changes arrive through onFieldChange, which sets a dirty bit; invalidateAll and
 * setViewModel mark work and request a rebind. The included view_load binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveDetailDonationOptionsFragmentBindingImpl extends LiveDetailDonationOptionsFragmentBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 4 holds the view_load layout included inside the view at slot
        // 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_load"},
            new int[] {4},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.view_load});
        // Views that have ids but no binding expressions, each mapped to a fixed slot so the
        // constructor can cast it and pass it to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtOptionsTitle, 5);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.rcvDonationTypes, 6);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtErrorTitle, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiveDetailDonationOptionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The filled array goes to the private constructor, which casts each slot to the view the
        // superclass expects at that parameter position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveDetailDonationOptionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields can be observed: 0 is the included viewLoad binding and 1 is the
        // donation options LiveData.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (br.com.velrerix.databinding.ViewLoadBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.donationButton.setTag(null);
        this.optionsLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Makes viewLoad a child of this binding, so that rebind requests from the included layout
        // are routed through this one.
        setContainedBinding(this.viewLoad);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // The single listener, with source id 1, routes donate button clicks to onItemClick.
        mCallback1 = new br.com.velrerix.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Discards any other pending bits and keeps only 0x8, which covers both the
                // UI-state checks under mask 0xe and the one-time click listener assignment.
                mDirtyFlags = 0x8L;
        }
        viewLoad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included view_load binding also counts, because executeBindings
        // finishes by executing it.
        if (viewLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewLoad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 11 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (11 == variableId) {
            setViewModel((br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedViewLoad((br.com.velrerix.databinding.ViewLoadBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDonations((androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.UiState<java.util.List<br.com.velrerix.presentation.donation.DonationPaymentOptionUI>>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observed object, marks the 0x1 bit; any other field id
     * returns false and causes no rebind.
     */
    private boolean onChangeIncludedViewLoad(br.com.velrerix.databinding.ViewLoadBinding IncludedViewLoad, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule for the donations LiveData: only fieldId 0 sets bit 0x2.
     */
    private boolean onChangeViewModelDonations(androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.UiState<java.util.List<br.com.velrerix.presentation.donation.DonationPaymentOptionUI>>> ViewModelDonations, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.UiState<java.util.List<br.com.velrerix.presentation.donation.DonationPaymentOptionUI>>> viewModelDonations = null;
        br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel viewModel = this.viewModel;
        boolean viewModelDonationsValueIsError1Flag = false;
        boolean viewModelDonationsValueIsProcessedFlag2 = false;
        boolean viewModelDonationsValueIsProcessingFlag3 = false;
        br.com.velrerix.presentation.model.UiState viewModelDonationsValue = null;

        // Mask 0xe covers the donations LiveData, the view model and full invalidation. A new view
        // model must be read again and its LiveData registered again on slot 1, which replaces the
        // observer on any earlier LiveData.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelDonations = viewModel.getDonationOptionsLiveData();
                }
                updateLiveDataRegistration(1, viewModelDonations);
                if (viewModelDonations != null) {
                    viewModelDonationsValue = viewModelDonations.getValue();
                }
                // With a null view model or a null LiveData value, all three checks are false, so
                // the error layout, the loading view and the footer are all hidden.
                viewModelDonationsValueIsError1Flag = viewModelDonationsValue instanceof br.com.velrerix.presentation.model.UiState.Error;
                viewModelDonationsValueIsProcessingFlag3 = viewModelDonationsValue instanceof br.com.velrerix.presentation.model.UiState.Processing;
                viewModelDonationsValueIsProcessedFlag2 = viewModelDonationsValue instanceof br.com.velrerix.presentation.model.UiState.Processed;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 is final and never changes, so it is attached only on full invalidation
            // and not on data changes.
            this.donationButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.rootLayout, viewModelDonationsValueIsError1Flag);
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.viewLoad.getRoot(), viewModelDonationsValueIsProcessingFlag3);
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.footerLayout, viewModelDonationsValueIsProcessedFlag2);
        }
        // The included binding is executed after this one, so its own pending changes are applied
        // in the same pass.
        executeBindingsOn(viewLoad);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel viewModel = this.viewModel;
        // A click that arrives while no view model is set does nothing. sourceId is not checked
        // because this binding creates only one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.reloadDonationOptions();
        }
    }
    // dirty bits: 0x1 viewLoad, 0x2 viewModel.donations, 0x4 viewModel, 0x8 click listener
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
