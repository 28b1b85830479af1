/*
 * Binds the live detail form layout. mapBindings fills eighteen slots: frame root 0, included
 * loading layout 1, and sixteen id-mapped views at 2–17 covering the form fields, send button and
 * feedback panel. The constructor casts them into the superclass in its parameter order. No
 * variables are declared; the dirty mask uses bit 0x1 for changes reported by the loading binding
 * and 0x2 for a full rebind. Each lifecycle method updates the mask under a lock and then forwards
 * to the loading binding.
 */
package br.com.velrerix.databinding;

import android.view.View;

public class LiveDetailAcceptJesusFragmentBindingImpl extends LiveDetailAcceptJesusFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 equals the mapBindings count and the highest slot, 17, plus one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_load"},
            new int[] {1},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.view_load});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor casts; btnSend, for example, goes to slot 12
        // and becomes the third MaterialButton argument, while the CountryCodePicker comes from
        // slot 7.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.viewContainerForm, 2);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtTitle, 3);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.ckbMyData, 4);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.tilName, 5);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.edtName, 6);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.live_detail_accept_jesus_ccp_cell_phone, 7);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.tilCellphone, 8);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.edtCellphone, 9);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.tilEmail, 10);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.edtEmail, 11);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnSend, 12);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.viewFeedback, 13);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.imgFeedback, 14);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtFeedbackTitle, 15);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnFeedbackMainAction, 16);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.btnFeedbackSecondaryAction, 17);
    }

    public LiveDetailAcceptJesusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LiveDetailAcceptJesusFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the loading binding, local id 0; arguments follow the superclass
        // parameter order, so the feedback buttons in slots 16 and 17 come before slot 12.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (com.hbb20.CountryCodePicker) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (br.com.velrerix.databinding.ViewLoadBinding) bindings[1]
            );
        // contentFrame is the root cast from slot 0.
        this.contentFrame.setTag(null);
        // Registered as a child before invalidateAll, which calls into it.
        setContainedBinding(viewLoading);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2 from the flag map below, replacing any 0x1 bit.
                dirtyFlags = 0x2L;
        }
        viewLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The local mask is checked first; the loading binding is asked only when it is zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId  , Object object, int fieldId) {
        // Only local id 0, the loading binding, is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((br.com.velrerix.databinding.ViewLoadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(br.com.velrerix.databinding.ViewLoadBinding ViewModel, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the child runs, so a change it raises mid-pass sets a new bit.
            this.dirtyFlags = 0;
        }
        // No local expressions exist, so the pass only runs the loading binding.
        executeBindingsOn(viewLoading);
    }
    /**
     * Starts all-ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
