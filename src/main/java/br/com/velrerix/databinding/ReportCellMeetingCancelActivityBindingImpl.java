/*
 * Two-way binding between the cancel-meeting form and the model held by
 * ReportCellMeetingCancelViewModel. setViewModel stores the view model and sets a dirty bit.
 * Observers registered during executeBindings on the model's selected reason, reason text, error
 * map and a Boolean LiveData, plus the toolbar child, set further bits through onFieldChange.
 * executeBindings takes and clears the bits under the lock, rereads only the model values whose
 * bit group is dirty and pushes them to the views. In the other direction, two inverse listeners
 * copy edits back into the model's ObservableFields, and two click callbacks call
 * viewModel.navigate.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ReportCellMeetingCancelActivityBindingImpl extends ReportCellMeetingCancelActivityBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 for the root, 1 for the form LinearLayout, 2 to 7 for the bound views, 8
        // for the toolbar include, and 9 and 10 for the title and subtitle.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar include sits in the form layout at slot 1, and its binding goes to slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_default"},
            new int[] {8},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // Only the title and subtitle have entries here; the views in slots 2 to 7 are located by
        // mapBindings through their tags, which the constructor then clears.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.report_cell_meeting_cancel_title, 9);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.report_cell_meeting_cancel_subtitle, 10);
    }
    // views
    private final android.widget.LinearLayout formLayout;
    // dirty bits: 0x1 selected reason, 0x2 reason text, 0x4 errors, 0x8 other reason selected,
    // 0x10 toolbar, 0x20 view model, 0x40 listeners
    private long mDirtyFlags = -1L;

    public ReportCellMeetingCancelActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingCancelActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves observer slots 0 to 4, the same ids that onFieldChange
        // switches on.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (br.com.velrerix.databinding.ToolbarDefaultBinding) bindings[8]
            );
        this.formLayout = (android.widget.LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        // Clears the tags that let mapBindings find each bound view.
        this.reportCellMeetingCancelTxtReturn.setTag(null);
        this.reportCellMeetingCancelTxtReason.setTag(null);
        this.reportCellMeetingCancelInputText.setTag(null);
        this.reportCellMeetingCancelInputLayout.setTag(null);
        this.reportCellMeetingCancelReasonDropdown.setTag(null);
        this.reportCellMeetingCancelInputReasonLayout.setTag(null);
        this.reportCellMeetingCancelRoot.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback2 = new br.com.velrerix.listener.ItemClickListener(this, 2);
        mCallback1 = new br.com.velrerix.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every group mask in executeBindings, so the pass that follows
                // rereads all model values and attaches the listeners; the toolbar is invalidated
                // separately below.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar keeps its own flags and lock, so its pending work is checked separately,
        // outside this lock.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 11 is handled, and its value is cast to the view model type, so passing another
        // type under this id throws ClassCastException.
        if (11 == variableId) {
            setViewModel((br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is part of all four group masks, so a new view model makes the next pass reread
            // every value and register observers on the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property 11, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the toolbar's bindings follow the same lifecycle as this
        // one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
        // for the selected reason, 1 for the reason text, 2 for the error map, 3 for the LiveData
        // read as otherReasonSelected and 4 for the toolbar binding. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeReasonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFieldErrors((androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.FieldType, java.lang.Integer>>) object, fieldId);
            case 3 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeToolbar((br.com.velrerix.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedReason(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Field id 0 means the whole ObservableField changed, which is what set() reports; any
        // other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReasonText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldErrors(androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.FieldType, java.lang.Integer>> object, int fieldId) {
        // A LiveData update arrives with field id 0, so each new error map sets 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        // Sets 0x8, the bit that executeBindings reads for the LiveData registered in slot 3 as
        // otherReasonSelected.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(br.com.velrerix.databinding.ToolbarDefaultBinding object, int fieldId) {
        // 0x10 is in no group mask of executeBindings, so a toolbar change only leads to the
        // toolbar pass that ends every executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes arriving mid-pass set fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> reasonText = null;
        java.lang.String reasonTextGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> otherReasonSelected = null;
        androidx.databinding.ObservableField<java.lang.String> selectedReason = null;
        androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.FieldType, java.lang.Integer>> fieldErrors = null;
        java.lang.Integer reasonTextError = null;
        br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel model = null;
        java.lang.Boolean otherReasonSelectedGetValue = false;
        java.lang.Integer reasonError = null;
        java.lang.String selectedReasonGet = null;
        br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel viewModel = this.mViewModel;
        java.util.EnumMap<br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.FieldType, java.lang.Integer> fieldErrorsGetValue = null;
        boolean otherReasonSelectedGetValueUnbox = false;

        // 0x6f covers every bit except the toolbar's 0x10, and each inner mask pairs one field bit
        // with 0x20 and 0x40. Example: after a selected-reason change only 0x1 is set, so 0x6f and
        // 0x61 match, and only the dropdown text is reread and set.
        if ((dirtyFlags & 0x6fL) != 0) {

                // With no view model, model stays null, so every value below stays null or false
                // and each registration call receives null.
                if (viewModel != null) {
                    // read viewModel.model
                    model = viewModel.getModel();
                }

            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.selectedReason
                        selectedReason = model.getSelectedReason();
                    }
                // Registers slot 0 on the current model's field, so its changes come back through
                // onChangeSelectedReason.
                updateRegistration(0, selectedReason);


                if (selectedReason != null) {
                    // read model.selectedReason.get()
                    selectedReasonGet = selectedReason.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.reasonText
                        reasonText = model.getCancelReasonText();
                    }
                updateRegistration(1, reasonText);


                if (reasonText != null) {
                    // read model.reasonText.get()
                    reasonTextGet = reasonText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.errors
                        fieldErrors = model.getErrors();
                    }
                // LiveData observation uses the lifecycle owner given to setLifecycleOwner.
                updateLiveDataRegistration(2, fieldErrors);


                if (fieldErrors != null) {
                    // read model.errors.getValue()
                    fieldErrorsGetValue = fieldErrors.getValue();
                }


                // A null map or a missing key leaves the error null, since EnumMap.get returns
                // null for an absent key; REASON goes to reportCellMeetingCancelInputLayout and
                // REASON_TEXT to reportCellMeetingCancelInputReasonLayout.
                if (fieldErrorsGetValue != null) {
                    // read model.errors.getValue()[FieldType.REASON_TEXT]
                    reasonTextError = (fieldErrorsGetValue).get(br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.FieldType.REASON_TEXT);
                    // read model.errors.getValue()[FieldType.REASON]
                    reasonError = (fieldErrorsGetValue).get(br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel.FieldType.REASON);
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.otherReasonSelected
                        otherReasonSelected = model.getOtherReasonSelected();
                    }
                updateLiveDataRegistration(3, otherReasonSelected);


                // getValue() can return null before any value is set; safeUnbox below turns null
                // into false, so the layout then gets false.
                if (otherReasonSelected != null) {
                    // read model.otherReasonSelected.getValue()
                    otherReasonSelectedGetValue = otherReasonSelected.getValue();
                }


                // read safeUnbox(model.otherReasonSelected.getValue())
                otherReasonSelectedGetValueUnbox = ViewDataBinding.safeUnbox(otherReasonSelectedGetValue);
            }
        }
        // Listeners are attached only on a full invalidate or a new view model, since they do not
        // depend on model values.
        if ((dirtyFlags & 0x40L) != 0) {

            this.reportCellMeetingCancelTxtReturn.setOnClickListener(mCallback1);
            this.reportCellMeetingCancelTxtReason.setOnClickListener(mCallback2);
            // Only the inverse listener is passed, so every text change calls
            // mCancelReasonTextChanged and writes the text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportCellMeetingCancelInputText, null, null, null, mCancelReasonTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reportCellMeetingCancelReasonDropdown, null, null, null, mSelectedReasonChanged);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so the
            // value the inverse listener just wrote does not trigger another text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportCellMeetingCancelInputText, reasonTextGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            br.com.velrerix.binding.ViewBindingsKt.setErrorRes(this.reportCellMeetingCancelInputLayout, reasonError);
            br.com.velrerix.binding.ViewBindingsKt.setErrorRes(this.reportCellMeetingCancelInputReasonLayout, reasonTextError);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportCellMeetingCancelReasonDropdown, selectedReasonGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The free-text layout's visibility follows the unboxed LiveData value, which is false
            // when nothing is set.
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.reportCellMeetingCancelInputReasonLayout, otherReasonSelectedGetValueUnbox);
        }
        // Runs on every pass, after this binding's own views, whichever bits were set.
        executeBindingsOn(toolbar);
    }
    // click listeners for the return and cancel buttons
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    // callback functions
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        // viewModel
        br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        switch(sourceId) {
            // Source 2 is mCallback2 on the reason button, which requests
            // CANCEL_REQUEST_PROCESSING.
            case 2: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.navigate(br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING);
                }
                break;
            }
            // Source 1 is mCallback1 on the return text, which navigates BACK.
            case 1: {
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {



                    viewModel.navigate(br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelNavigationOption.BACK);
                }
                break;
            }
        }
    }
    // write the edited texts back into the model
    private InverseBindingListener mCancelReasonTextChanged = new InverseBindingListener() {
        // Reads the input's current text and stores it in the model's cancel reason field.
        @Override
        public void onChange() {
            // Inverse of viewModel.model.cancelReasonText.get()
            java.lang.String reasonTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reportCellMeetingCancelInputText);
            // viewModel
            br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel viewModel = ReportCellMeetingCancelActivityBindingImpl.this.mViewModel;
            // viewModel.model.cancelReasonText
            androidx.databinding.ObservableField<java.lang.String> viewModelModelCancelReasonText = null;
            // viewModel.model
            br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel viewModelModel = null;



            // A null view model, model or field drops the edit without a write.
            if ((viewModel) != (null)) {


                viewModelModel = viewModel.getModel();
                if ((viewModelModel) != (null)) {


                    viewModelModelCancelReasonText = viewModelModel.getCancelReasonText();
                    if ((viewModelModelCancelReasonText) != (null)) {




                        // set() notifies the observer in slot 1, which sets 0x2 and schedules a
                        // pass; that pass's setText finds the same text and changes nothing.
                        viewModelModelCancelReasonText.set(((java.lang.String) reasonTextGet));
                    }
                }
            }
        }
    };
    private InverseBindingListener mSelectedReasonChanged = new InverseBindingListener() {
        // Same write-back for the dropdown: its text goes into the model's selected reason, and
        // the set() comes back as bit 0x1, rebinding only the dropdown text.
        @Override
        public void onChange() {
            // Inverse of viewModel.model.selectedReason.get()
            java.lang.String selectedReasonGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reportCellMeetingCancelReasonDropdown);
            // viewModel
            br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel viewModel = ReportCellMeetingCancelActivityBindingImpl.this.mViewModel;
            // viewModel.model.selectedReason
            androidx.databinding.ObservableField<java.lang.String> viewModelModelSelectedReason = null;
            // viewModel.model
            br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelModel viewModelModel = null;



            if ((viewModel) != (null)) {


                viewModelModel = viewModel.getModel();
                if ((viewModelModel) != (null)) {


                    viewModelModelSelectedReason = viewModelModel.getSelectedReason();
                    if ((viewModelModelSelectedReason) != (null)) {




                        viewModelModelSelectedReason.set(((java.lang.String) selectedReasonGet));
                    }
                }
            }
        }
    };

}
