/*
 * Binds the add-member form to its view model in both directions. executeBindings reads the
 * model's name, email and cellphone fields, the per-field error map and the status's button text
 * into the inputs and the save button. Three InverseBindingListeners copy typed text back into
 * those same fields. The three observable fields, the errors LiveData and the toolbar include are
 * local fields 0 to 4; their callbacks only OR a bit into mDirtyFlags, and executeBindings takes
 * those bits and redoes only the reads and view updates their masks select. Click listeners on
 * saveButton, saveButton2 and photoImage are made once and route through onItemClick to the view
 * model.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberModel;
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus;

import java.util.EnumMap;

public class ReportCellMeetingRegisterAddMemberActivityBindingImpl extends ReportCellMeetingRegisterAddMemberActivityBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots in all; the toolbar layout included inside slot 0, the form
        // layout, takes slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default"},
            new int[] {10},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.toolbar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        // Two containers with no binding expressions are located by id and land in slots 11 and
        // 12.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.report_cell_meeting_register_add_member_input_content, 11);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.report_cell_meeting_register_add_member_action_content, 12);
    }
    // views
    private final android.widget.TextView saveButton2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback3 carries source id 2, mCallback4 source id 1 and mCallback5 source id 3; all are
     * built in the constructor with this binding as the callback that onItemClick serves.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Writes the text of phoneInput back to viewModel.model.cellphone
    private androidx.databinding.InverseBindingListener nameWatcher
            = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.cellphone.get()
            //         is viewModel.model.cellphone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel.model
            br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberModel viewModelModel = null;
            // viewModel.model.cellphone
            androidx.databinding.ObservableField<java.lang.String> viewModelModelCellphone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;
            // viewModel.model.cellphone != null
            boolean viewModelModelCellphoneJavaLangObjectNull = false;
            // viewModel
            br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel viewModel = mViewModel;

            // Every link of viewModel.model.cellphone is null-checked; if any link is missing, the
            // typed text stays only in phoneInput.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModelCellphone = viewModelModel.getCellphone();

                    viewModelModelCellphoneJavaLangObjectNull = (viewModelModelCellphone) != (null);
                    if (viewModelModelCellphoneJavaLangObjectNull) {




                        // The set fires local field 4, so onFieldAChanged sets 0x10 and the next
                        // pass writes the same text back to phoneInput.
                        // TextViewBindingAdapter.setText leaves the view alone when the text is
                        // unchanged, so this does not loop.
                        viewModelModelCellphone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // Writes the text of emailInput back to viewModel.model.email
    private androidx.databinding.InverseBindingListener phoneWatcher
            = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.email.get()
            //         is viewModel.model.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel.model
            br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberModel viewModelModel = null;
            // viewModel.model.email
            androidx.databinding.ObservableField<java.lang.String> viewModelModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;
            // viewModel.model.email != null
            boolean viewModelModelEmailJavaLangObjectNull = false;
            // viewModel
            br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel viewModel = mViewModel;

            // This is the same null chain as the cellphone watcher, here ending at
            // viewModel.model.email.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModelEmail = viewModelModel.getEmail();

                    viewModelModelEmailJavaLangObjectNull = (viewModelModelEmail) != (null);
                    if (viewModelModelEmailJavaLangObjectNull) {




                        // This feeds local field 1, where onFieldBChanged sets 0x2, so the next
                        // pass redoes only the email read and its setText.
                        viewModelModelEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // Writes the text of nameInput back to viewModel.model.name
    private androidx.databinding.InverseBindingListener emailWatcher
            = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.name.get()
            //         is viewModel.model.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel.model
            br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberModel viewModelModel = null;
            // viewModel.model.name
            androidx.databinding.ObservableField<java.lang.String> viewModelModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;
            // viewModel.model.name != null
            boolean viewModelModelNameJavaLangObjectNull = false;
            // viewModel
            br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel viewModel = mViewModel;

            // This is the same null chain again, ending at viewModel.model.name.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {




                    viewModelModelName = viewModelModel.getName();

                    viewModelModelNameJavaLangObjectNull = (viewModelModelName) != (null);
                    if (viewModelModelNameJavaLangObjectNull) {




                        // This feeds local field 0, where onFieldCChanged sets 0x1 and mask 0x61
                        // selects the name read.
                        viewModelModelName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ReportCellMeetingRegisterAddMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the thirteen slots that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingRegisterAddMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields, as onFieldChange dispatches them: 0 name, 1 email, 2 errors
        // LiveData, 3 toolbar include, 4 cellphone.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (br.com.velrerix.databinding.ToolbarDefaultBinding) bindings[10]
            );
        this.saveButton2 = (android.widget.TextView) bindings[9];
        // Clearing the tags removes the binding markers mapBindings used to locate these views.
        this.saveButton2.setTag(null);
        this.phoneInputLayout.setTag(null);
        this.emailInputLayout.setTag(null);
        this.nameInputLayout.setTag(null);
        this.photoImage.setTag(null);
        this.formLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.saveButton.setTag(null);
        // Registering the toolbar include as a contained binding routes its rebind requests
        // through this binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        // listeners
        mCallback3 = new br.com.velrerix.listener.ItemClickListener(this, 2);
        mCallback4 = new br.com.velrerix.listener.ItemClickListener(this, 1);
        mCallback5 = new br.com.velrerix.listener.ItemClickListener(this, 3);
        // This sets 0x40, so the first executeBindings attaches listeners and watchers and reads
        // every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask executeBindings tests, so this one bit redoes all reads,
                // listener setup and view updates. The assignment replaces earlier bits.
                mDirtyFlags = 0x40L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits left or the toolbar include has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The errors LiveData registered in executeBindings is only observed once an owner is set
        // here.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false without touching the binding.
        if (11 == variableId) {
            setViewModel((br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls in masks 0x77, 0x61, 0x62, 0x64, 0x70 and 0x60. A new view model
            // therefore re-reads and re-registers every field and the button text, but does not
            // reattach listeners, which need 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits: 0 gives 0x1 (name), 1 gives 0x2 (email), 2 gives 0x4 (errors), 3
        // gives 0x8 (toolbar) and 4 gives 0x10 (cellphone). Unknown ids return false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onFieldCChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onFieldBChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onMembersChanged((androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberModel.FieldType,java.lang.Integer>>) object, fieldId);
            case 3 :
                return onToolbarChanged((br.com.velrerix.databinding.ToolbarDefaultBinding) object, fieldId);
            case 4 :
                return onFieldAChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFieldCChanged(androidx.databinding.ObservableField<java.lang.String> FieldC, int fieldId) {
        // Only field id 0, the whole-field change that ObservableField.set sends, marks the bit;
        // any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onFieldBChanged(androidx.databinding.ObservableField<java.lang.String> FieldB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onMembersChanged(androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberModel.FieldType,java.lang.Integer>> Members, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new errors map value sets 0x4, which re-reads the map and reapplies all
                    // three error resources.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    private boolean onToolbarChanged(br.com.velrerix.databinding.ToolbarDefaultBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 is in no mask of executeBindings, so the pass it triggers only runs
                    // the toolbar's own bindings.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    private boolean onFieldAChanged(androidx.databinding.ObservableField<java.lang.String> FieldA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A cellphone change sets 0x10, which mask 0x70 selects.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 1 comes from saveButton, 2 from saveButton2 and 3 from photoImage. A null view
        // model or any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addMember();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSearchMember();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddPhoto();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flag bits: 0x1 name, 0x2 email, 0x4 errors, 0x8 toolbar, 0x10 cellphone, 0x20 view
        // model, 0x40 full invalidate.
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change made during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.model.name.get()
        java.lang.String viewModelModelNameGet = null;
        // viewModel.model.email.get()
        java.lang.String viewModelModelEmailGet = null;
        // viewModel.model.cellphone.get()
        java.lang.String viewModelModelCellphoneGet = null;
        // viewModel.model.errors.value.get(FieldType.EMAIL)
        java.lang.Integer viewModelModelErrorsValueGetFieldTypeEMAIL = null;
        // viewModel.model.errors.value.get(FieldType.CELLPHONE)
        java.lang.Integer viewModelModelErrorsValueGetFieldTypeCELLPHONE = null;
        // viewModel.model.errors.value.get(FieldType.NAME)
        java.lang.Integer viewModelModelErrorsValueGetFieldTypeNAME = null;
        // viewModel.model.status.confirm_button_text
        int viewModelModelStatusConfirm_button_text = 0;
        // viewModel
        ReportCellMeetingRegisterAddMemberViewModel viewModel = mViewModel;

        // 0x77 is every bit except the toolbar's 0x8, so a toolbar-only change skips all reads.
        // Example: typing in emailInput yields 0x2, which passes 0x77 and 0x62 only, so only
        // emailInput's text is rebound.
        if ((dirtyFlags & 0x77L) != 0) {
            // viewModel.model
            ReportCellMeetingRegisterAddMemberModel viewModelModel = null;
            if (viewModel != null) {
                // read viewModel.model
                viewModelModel = viewModel.getModel();
            }

            if ((dirtyFlags & 0x61L) != 0) {
                // viewModel.model.name
                ObservableField<String> viewModelModelName = null;
                if (viewModelModel != null) {
                    // read viewModel.model.name
                    viewModelModelName = viewModelModel.getName();
                }
                // This moves the local field 0 listener to the current name field, or drops it
                // when the model or field is null, so later set calls keep driving bit 0x1.
                updateRegistration(0, viewModelModelName);
                if (viewModelModelName != null) {
                    // read viewModel.model.name.get()
                    viewModelModelNameGet = viewModelModelName.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // viewModel.model.email
                ObservableField<String> viewModelModelEmail = null;
                if (viewModelModel != null) {
                    // read viewModel.model.email
                    viewModelModelEmail = viewModelModel.getEmail();
                }
                updateRegistration(1, viewModelModelEmail);
                if (viewModelModelEmail != null) {
                    // read viewModel.model.email.get()
                    viewModelModelEmailGet = viewModelModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // viewModel.model.errors
                LiveData<EnumMap<ReportCellMeetingRegisterAddMemberModel.FieldType, Integer>> viewModelModelErrors = null;
                if (viewModelModel != null) {
                    // read viewModel.model.errors
                    viewModelModelErrors = viewModelModel.getErrors();
                }
                // Later error map values trigger a pass only while a lifecycle owner is set.
                updateLiveDataRegistration(2, viewModelModelErrors);
                // viewModel.model.errors.value
                EnumMap<ReportCellMeetingRegisterAddMemberModel.FieldType, Integer> viewModelModelErrorsValue = null;
                if (viewModelModelErrors != null) {
                    // read viewModel.model.errors.value
                    viewModelModelErrorsValue = viewModelModelErrors.getValue();
                }
                // EnumMap.get returns null for a field with no entry, and that null reaches
                // setErrorRes as is; a null map leaves all three values null.
                if (viewModelModelErrorsValue != null) {
                    viewModelModelErrorsValueGetFieldTypeEMAIL = viewModelModelErrorsValue.get(ReportCellMeetingRegisterAddMemberModel.FieldType.EMAIL);
                    viewModelModelErrorsValueGetFieldTypeCELLPHONE = viewModelModelErrorsValue.get(ReportCellMeetingRegisterAddMemberModel.FieldType.CELLPHONE);
                    viewModelModelErrorsValueGetFieldTypeNAME = viewModelModelErrorsValue.get(ReportCellMeetingRegisterAddMemberModel.FieldType.NAME);
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // viewModel.model.cellphone
                ObservableField<String> viewModelModelCellphone = null;
                if (viewModelModel != null) {
                    // read viewModel.model.cellphone
                    viewModelModelCellphone = viewModelModel.getCellphone();
                }
                updateRegistration(4, viewModelModelCellphone);
                if (viewModelModelCellphone != null) {
                    // read viewModel.model.cellphone.get()
                    viewModelModelCellphoneGet = viewModelModelCellphone.get();
                }
            }
            // Status has no registration, so the button text is re-read only when the view model
            // changes or on invalidate, never when status alone changes.
            if ((dirtyFlags & 0x60L) != 0) {
                // viewModel.model.status
                ReportCellMeetingRegisterMemberStatus viewModelModelStatus = null;
                if (viewModelModel != null) {
                    // read viewModel.model.status
                    viewModelModelStatus = viewModelModel.getStatus();
                }
                // A null status leaves the text resource at 0, and 0 is still passed to
                // setTextRes.
                if (viewModelModelStatus != null) {
                    // read viewModel.model.status.confirm_button_text
                    viewModelModelStatusConfirm_button_text = viewModelModelStatus.getConfirm_button_text();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.saveButton2.setOnClickListener(mCallback3);
            // Listeners and watchers are attached only in a 0x40 pass, so a new view model keeps
            // the existing ones; they read mViewModel when they fire.
            this.photoImage.setOnClickListener(mCallback5);
            br.com.velrerix.binding.ViewBindingsKt.setTextWatcher(this.phoneInput, true);
            // Each inverse listener is wrapped in a TextWatcher that calls its onChange when the
            // text changes. nameWatcher serves phoneInput, phoneWatcher serves emailInput and
            // emailWatcher serves nameInput, and each writes back the field named at its
            // declaration.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, nameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, phoneWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, emailWatcher);
            this.saveButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            br.com.velrerix.binding.ViewBindingsKt.setErrorRes(this.phoneInputLayout, viewModelModelErrorsValueGetFieldTypeCELLPHONE);
            // Mask 0x64 covers an errors change, a new view model or an invalidate.
            br.com.velrerix.binding.ViewBindingsKt.setErrorRes(this.emailInputLayout, viewModelModelErrorsValueGetFieldTypeEMAIL);
            br.com.velrerix.binding.ViewBindingsKt.setErrorRes(this.nameInputLayout, viewModelModelErrorsValueGetFieldTypeNAME);
        }
        // Each input's setText runs only when its own field bit, the view model bit or the
        // invalidate bit is set.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelModelCellphoneGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelModelEmailGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelModelNameGet);
        }

        if ((dirtyFlags & 0x60L) != 0) {

                // api target 1
                br.com.velrerix.binding.ViewBindingsKt.setTextRes(this.saveButton, viewModelModelStatusConfirm_button_text);
        }
        // The toolbar include runs its own pending bindings last, on every pass.
        executeBindingsOn(toolbarInclude);
    }
}
