/*
 * Binds the observation screen of the cell-meeting report to its view model. It shows the cell's
 * observation text in an edit field, writes edits back into the cell data, fills a recycler view
 * with the members list and routes the save button to the view model. Two LiveData observers and
 * the view-model setter each only set bits in dirtyFlags and request a rebind. executeBindings
 * later snapshots those bits and refreshes just the views they affect. The edit field's inverse
 * listener is the one path that writes data back, and it never touches dirtyFlags.
 */
package br.com.velrerix.databinding;

import android.view.View;

import br.com.velrerix.pibmontenegro.R;

public class ReportCellMeetingRegisterObservationFragmentBindingImpl extends ReportCellMeetingRegisterObservationFragmentBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs in the layout to the slot each view gets in the bindings array built by
     * mapBindings; slots 0 to 3, which are not listed here, hold the bound views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_fragment_accept_jesus_content, 4);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_fragment_content_layout, 5);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_fragment_subtitle, 6);
        sViewsWithIds.put(R.id.report_cell_meeting_register_observation_fragment_back_button, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.google.android.material.textfield.TextInputEditText observationEdit;
    /**
     * Inverse listener attached to the edit field in executeBindings; it copies the current text
     * into the cell data on every text change.
     */
    private androidx.databinding.InverseBindingListener observationCallback;
    /**
     * Single click handler for the save button, created with source id 1 so that clicks come back
     * through onItemClick.
     */
    private final android.view.View.OnClickListener clickListener;

    public ReportCellMeetingRegisterObservationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 is the size of the bindings array, one slot for each index 0 through 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingRegisterObservationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots, matching the two LiveData slots handled
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.observationCallback = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.getCellResource().getValue().getData().getObservation()
                //         is viewModel.getCellResource().getValue().getData().setObservation((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(observationEdit);
                // localize variables for thread safety
                // viewModel
                br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.getCellResource()
                androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.Resource> viewModelCellResource = null;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null ? viewModel.getCellResource() : null
                viewModelCellResource = viewModelJavaLangObjectNull ? viewModel.getCellState() : null;

                // Each remaining link, the Resource held by the LiveData and then that Resource's
                // data, is null-checked in turn; if any link is null, the typed text is discarded
                // rather than stored.
                boolean viewModelCellResourceJavaLangObjectNull = false;
                br.com.velrerix.presentation.model.Resource viewModelCellResourceValue = null;

                viewModelCellResourceJavaLangObjectNull = (viewModelCellResource) != (null);
                if (viewModelCellResourceJavaLangObjectNull) {


                    viewModelCellResourceValue = viewModelCellResource.getValue();

                    boolean viewModelCellResourceValueJavaLangObjectNull = false;
                    br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI viewModelCellResourceValueData = null;

                    viewModelCellResourceValueJavaLangObjectNull = (viewModelCellResourceValue) != (null);
                    if (viewModelCellResourceValueJavaLangObjectNull) {


                        // The Resource's data must be a ReportCellMeetingRegisterCellUI; any other
                        // non-null type makes this cast throw.
                        viewModelCellResourceValueData = ((br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI) (viewModelCellResourceValue.getData()));

                        boolean viewModelCellResourceValueDataJavaLangObjectNull = false;

                        viewModelCellResourceValueDataJavaLangObjectNull = (viewModelCellResourceValueData) != (null);
                        if (viewModelCellResourceValueDataJavaLangObjectNull) {




                            // Writes the text straight into the data object without setting any
                            // dirty bit, so typing does not by itself schedule a rebind that would
                            // reset the field.
                            viewModelCellResourceValueData.setObservation(callbackArg_0);
                        }
                    }
                }
            }
        };
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed by mapBindings to find these views, so they are cleared once
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.observationEdit = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.observationEdit.setTag(null);
        this.saveButton.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        clickListener = new br.com.velrerix.listener.ItemClickListener(this, 1);
        // Marks every binding as pending so that the first executeBindings pass fills all views
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone is enough: every mask checked in
                // executeBindings (0xf, 0xd, 0x8) includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 11 is the same variable id this class passes to notifyPropertyChanged for the view
        // model; every other id is reported as not handled.
        if (11 == variableId) {
            setViewModel((br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel viewModel) {
        // A new view model sets bit 0x4, which falls inside both 0xf and 0xd, so the next pass
        // refreshes the LiveData registrations, the observation text and the list.
        this.mViewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId  , Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 watches the view
        // model's state LiveData and slot 1 watches the members LiveData of the current cell data.
        switch (localFieldId) {
            case 0 :
                return onChangeResourceData((androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.Resource>) object, fieldId);
            case 1 :
                return onChangeMembersData((androidx.lifecycle.LiveData<java.util.List<br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResourceData(androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.Resource> ResourceData, int fieldId) {
        // A fieldId of 0 means the LiveData emitted a new value; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMembersData(androidx.lifecycle.LiveData<java.util.List<br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI>> MembersData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.Resource> viewModelResourceData = null;
        br.com.velrerix.presentation.model.Resource resource = null;
        br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI data = null;
        androidx.lifecycle.LiveData<java.util.List<br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI>> viewModelResourceDataValueMembers = null;
        java.util.List<br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI> viewModelResourceDataValueMembersValue = null;
        br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelResourceDataValueObservation = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read viewModel.getCellResource()
                viewModelResourceData = viewModel.getCellState();
            }
            // Registering slot 0 on each pass moves the observer to the current view model's
            // LiveData; passing null when there is no view model drops the old observer.
            updateLiveDataRegistration(0, viewModelResourceData);


            if (viewModelResourceData != null) {
                // read viewModel.getCellResource().getValue()
                resource = viewModelResourceData.getValue();
            }


            if (resource != null) {
                // read viewModel.getCellResource().getValue().getData()
                data = ((br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI) (resource.getData()));
            }


            // Mask 0xd leaves out bit 0x2. When only the members LiveData emits (flags 0x2), the
            // observation text is not re-read or re-set, so what the user is typing stays
            // untouched. The list still refreshes, because 0x2 & 0xf is non-zero.
            if (((dirtyFlags & 0xdL) != 0) && (data != null)) {
                // read viewModel.getCellResource().getValue().getData().getObservation()
                viewModelResourceDataValueObservation = data.getObservation();
            }


            if (data != null) {
                // read viewModel.getCellResource().getValue().getData().getMembers()
                viewModelResourceDataValueMembers = data.getAcceptedJesusMembers();
            }
            // Slot 1 follows whichever members LiveData the current cell data exposes; when the
            // data is null, the previous observer is removed.
            updateLiveDataRegistration(1, viewModelResourceDataValueMembers);


            if (viewModelResourceDataValueMembers != null) {
                // read viewModel.getCellResource().getValue().getData().getMembers().getValue()
                viewModelResourceDataValueMembersValue = viewModelResourceDataValueMembers.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.observationEdit, viewModelResourceDataValueObservation);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only when bit 0x8 is set, which happens through
            // invalidateAll, so it is wired once rather than on every data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.observationEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, observationCallback);
            this.saveButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives null whenever any link from the view model down to the members value is
            // missing.
            br.com.velrerix.binding.ViewBindingsKt.setListItems(this.recyclerView, viewModelResourceDataValueMembersValue);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View v) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.registerMeeting();
        }
    }
    /**
     * This initializer sets every bit and runs before the constructor body; invalidateAll in the
     * constructor then replaces the value with 0x8.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCellResource()
        flag 1 (0x2L): viewModel.getCellResource().getValue().getData().getMembers()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
