/*
 * Binds the ask-for-prayer form to its view model. The category and description inputs are kept in
 * sync with the model's fields in both directions, and field errors from a LiveData map are shown
 * on their input layouts. The send state decides which of the form, error, success and loading
 * views are visible. setViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots the bits, rereads just the sources whose
 * masks they hit and re-registers observation on them. Button clicks come back through onItemClick
 * and call the matching view model method, whose results return through the same observed sources.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as the click callback for its four buttons, so every ItemClickListener created in the
 * constructor reports its index back here.
 */
public class LiveDetailAskForPrayerFragmentBindingImpl extends LiveDetailAskForPrayerFragmentBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for slots 0 to 16. The view_load layout is included under the view at slot 0, and
        // its binding goes into slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"view_load"},
            new int[] {12},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.view_load});
        // Four views with ids but no bound expressions take fixed slots 13 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtTitle, 13);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.imgFeedback, 14);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtFeedbackTitle, 15);
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.txtErrorTitle, 16);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Writes the edited text of prayerRequestInput back into viewModel.model.descriptionField
    private androidx.databinding.InverseBindingListener descriptionListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change on prayerRequestInput, as wired by setTextWatcher in the
            // full-rebind block of executeBindings.
            java.lang.String viewModelModelDescriptionFieldObservableGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(prayerRequestInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel viewModel = mViewModel;

            // Any null along viewModel, model and field drops the edit silently. The typed text is
            // not kept anywhere else.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.model != null
                boolean viewModelModelJavaLangObjectNull = false;
                // viewModel.model
                br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {


                    // viewModel.model.descriptionField != null
                    boolean viewModelModelDescriptionFieldObservableJavaLangObjectNull = false;
                    // viewModel.model.descriptionField
                    androidx.databinding.ObservableField<java.lang.String> viewModelModelDescriptionFieldObservable = viewModelModel.getDescription();

                    viewModelModelDescriptionFieldObservableJavaLangObjectNull = (viewModelModelDescriptionFieldObservable) != (null);
                    if (viewModelModelDescriptionFieldObservableJavaLangObjectNull) {


                        // Setting the field fires its change, which sets bit 0x20 and reruns
                        // setText with the same text. TextViewBindingAdapter.setText leaves the
                        // view unchanged when the text already matches, so the round trip stops
                        // there.
                        viewModelModelDescriptionFieldObservable.set(((java.lang.String) (viewModelModelDescriptionFieldObservableGet)));
                    }
                }
            }
        }
    };
    // Writes the edited text of categoryInput back into viewModel.model.categoryField
    private androidx.databinding.InverseBindingListener titleListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same walk as descriptionListener, but it reads categoryInput and writes into the
            // field returned by getCategory. That write marks bit 0x4.
            java.lang.String viewModelModelCategoryFieldObservableGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(categoryInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.model != null
                boolean viewModelModelJavaLangObjectNull = false;
                // viewModel.model
                br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {


                    // viewModel.model.categoryField != null
                    boolean viewModelModelCategoryFieldObservableJavaLangObjectNull = false;
                    // viewModel.model.categoryField
                    androidx.databinding.ObservableField<java.lang.String> viewModelModelCategoryFieldObservable = viewModelModel.getCategory();

                    viewModelModelCategoryFieldObservableJavaLangObjectNull = (viewModelModelCategoryFieldObservable) != (null);
                    if (viewModelModelCategoryFieldObservableJavaLangObjectNull) {


                        viewModelModelCategoryFieldObservable.set(((java.lang.String) (viewModelModelCategoryFieldObservableGet)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings fills the 17 slots once from the inflated tree before the private constructor
     * casts them.
     */
    public LiveDetailAskForPrayerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiveDetailAskForPrayerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed up matches local ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (br.com.velrerix.databinding.ViewLoadBinding) bindings[12]
            );
        // Clears the tags used to locate these views during mapping.
        this.cancelButton.setTag(null);
        this.sendButton.setTag(null);
        this.newRequestButton.setTag(null);
        this.doneButton.setTag(null);
        this.prayerRequestInput.setTag(null);
        this.progressLayout.setTag(null);
        this.categoryInput.setTag(null);
        this.categoryLayout.setTag(null);
        this.requestLayout.setTag(null);
        this.contentScroll.setTag(null);
        this.errorLayout.setTag(null);
        this.successLayout.setTag(null);
        // Makes the included loading view a child binding, which invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings then reach directly.
        setContainedBinding(this.viewLoad);
        setRootTag(root);
        // listeners
        mCallback2 = new br.com.velrerix.listener.ItemClickListener(this, 2);
        mCallback3 = new br.com.velrerix.listener.ItemClickListener(this, 3);
        mCallback4 = new br.com.velrerix.listener.ItemClickListener(this, 4);
        mCallback1 = new br.com.velrerix.listener.ItemClickListener(this, 1);
        // Sets 0x80, which lies in every group mask in executeBindings, so the first pass reads
        // every source and attaches listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x80 alone already reaches every group in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        viewLoad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any pending bit or the loading view still has work of its
        // own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, so the view model must come through setViewModel.
        return false;
    }

    @Override
    public void setViewModel(@Nullable br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel ViewModel) {
        // 0x40 is in every group mask except the 0x80 listener block. A new view model therefore
        // rereads all sources without reattaching listeners or text watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The loading view gets the same owner. The LiveData registrations made in executeBindings
        // need an owner to observe.
        super.setLifecycleOwner(lifecycleOwner);
        viewLoad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration calls in executeBindings: 0 is loading, 1 is
        // fieldErrors, 2 is category, 4 is the send state and 5 is description, while 3 is the
        // loading view binding. Each handler sets the bit with the same index, for example id 4
        // sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFieldErrors((androidx.lifecycle.MutableLiveData<java.util.EnumMap<br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel.FieldType,java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeCategoryField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewLoadBinding((br.com.velrerix.databinding.ViewLoadBinding) object, fieldId);
            case 4 :
                return onChangeSubmitResult((androidx.lifecycle.MutableLiveData<br.com.velrerix.presentation.model.UiState<java.lang.Boolean>>) object, fieldId);
            case 5 :
                return onChangeDescriptionField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only field id 0, a change to the whole object, sets the bit. Any other id returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFieldErrors(androidx.lifecycle.MutableLiveData<java.util.EnumMap<br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel.FieldType,java.lang.Integer>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryField(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewLoadBinding(br.com.velrerix.databinding.ViewLoadBinding ViewLoadBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitResult(androidx.lifecycle.MutableLiveData<br.com.velrerix.presentation.model.UiState<java.lang.Boolean>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionField(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps changes made during this pass for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelModelCategoryFieldObservableGet = null;
        java.lang.String viewModelModelDescriptionFieldObservableGet = null;
        androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.UiState<java.lang.Boolean>> viewModelSubmitResult = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelCategoryFieldObservable = null;
        java.lang.Integer viewModelModelFieldErrorsEnumMapTypeValueCATEGORY = null;
        boolean viewModelSubmitResultProcessing = false;
        java.lang.Integer viewModelModelFieldErrorsEnumMapTypeValueDESCRIPTION = null;
        br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel viewModelModel = null;
        br.com.velrerix.presentation.model.UiState<java.lang.Boolean> viewModelSubmitResultValue = null;
        boolean viewModelSubmitResultError = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelDescriptionFieldObservable = null;
        boolean viewModelSubmitResultIdle = false;
        java.util.EnumMap<br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel.FieldType, java.lang.Integer> viewModelModelFieldErrorsEnumMap = null;
        java.lang.Boolean viewModelLoadingValue = null;
        androidx.lifecycle.LiveData<java.util.EnumMap<br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel.FieldType,java.lang.Integer>> viewModelModelFieldErrors = null;
        // Read once, so the whole pass sees a single view model instance.
        br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel viewModel = mViewModel;
        boolean viewModelLoadingBoxedLoadingValue = false;
        boolean viewModelSubmitResultProcessed = false;

        // 0xf7 is every bit except 0x8. A change reported only by the loading view skips all reads
        // here and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0xf7L) != 0) {


            // 0xe6 gathers every source that hangs off the model: field errors, category and
            // description, plus the view model and full-rebind bits.
            if ((dirtyFlags & 0xe6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }


                    // 0xc2: field errors are reread on their own change (0x2), a new view model or
                    // a full rebind.
                    if ((dirtyFlags & 0xc2L) != 0) {

                            if (viewModelModel != null) {
                                // read viewModel.model.fieldErrors
                                viewModelModelFieldErrors = viewModelModel.getFieldErrors();
                            }
                        // Re-registering follows the current model's LiveData; a null LiveData
                        // leaves nothing observed under id 1.
                        updateLiveDataRegistration(1, viewModelModelFieldErrors);


                        if (viewModelModelFieldErrors != null) {
                            // read viewModel.model.fieldErrors.getValue()
                            viewModelModelFieldErrorsEnumMap = viewModelModelFieldErrors.getValue();
                        }

                        // With no map, both error values stay null and setErrorRes receives null
                        // for both layouts. A map without an entry for a type also yields null for
                        // that type.
                        if (viewModelModelFieldErrorsEnumMap != null) {
                            // read viewModel.model.fieldErrors.getValue()[FieldType.CATEGORY]
                            viewModelModelFieldErrorsEnumMapTypeValueCATEGORY = viewModelModelFieldErrorsEnumMap.get(br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel.FieldType.CATEGORY);
                            // read viewModel.model.fieldErrors.getValue()[FieldType.DESCRIPTION]
                            viewModelModelFieldErrorsEnumMapTypeValueDESCRIPTION = viewModelModelFieldErrorsEnumMap.get(br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerModel.FieldType.DESCRIPTION);
                        }
                    }
                    // 0xc4: category text is reread on its own change, a new view model or a full
                    // rebind.
                    if ((dirtyFlags & 0xc4L) != 0) {

                            if (viewModelModel != null) {
                                // read viewModel.model.categoryField
                                viewModelModelCategoryFieldObservable = viewModelModel.getCategory();
                            }
                        updateRegistration(2, viewModelModelCategoryFieldObservable);


                        if (viewModelModelCategoryFieldObservable != null) {
                            // read viewModel.model.categoryField.get()
                            viewModelModelCategoryFieldObservableGet = viewModelModelCategoryFieldObservable.get();
                        }
                    }
                    // 0xe0: description text is reread on its own change, a new view model or a
                    // full rebind.
                    if ((dirtyFlags & 0xe0L) != 0) {

                            if (viewModelModel != null) {
                                // read viewModel.model.descriptionField
                                viewModelModelDescriptionFieldObservable = viewModelModel.getDescription();
                            }
                        updateRegistration(5, viewModelModelDescriptionFieldObservable);


                        if (viewModelModelDescriptionFieldObservable != null) {
                            // read viewModel.model.descriptionField.get()
                            viewModelModelDescriptionFieldObservableGet = viewModelModelDescriptionFieldObservable.get();
                        }
                    }
            }
            // 0xc1: the loading state, whose LiveData comes from getPrayerRequestInLiveState.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getPrayerRequestInLiveState();
                    }
                updateLiveDataRegistration(0, viewModelLoading);


                // safeUnbox below turns a null value into false, so a missing LiveData or an unset
                // value gives false instead of an exception.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingBoxedLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
            }
            // 0xd0: the send state, whose LiveData comes from getSendState.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitResult
                        viewModelSubmitResult = viewModel.getSendState();
                    }
                updateLiveDataRegistration(4, viewModelSubmitResult);


                if (viewModelSubmitResult != null) {
                    // read viewModel.submitResult.getValue()
                    viewModelSubmitResultValue = viewModelSubmitResult.getValue();
                }

                // Each flag is a type test on the current UiState, and a null value makes all four
                // false. For a Processing value only the loading view's flag is true.
                viewModelSubmitResultIdle = viewModelSubmitResultValue instanceof br.com.velrerix.presentation.model.UiState.Idle;
                viewModelSubmitResultError = viewModelSubmitResultValue instanceof br.com.velrerix.presentation.model.UiState.Error;
                viewModelSubmitResultProcessing = viewModelSubmitResultValue instanceof br.com.velrerix.presentation.model.UiState.Processing;
                viewModelSubmitResultProcessed = viewModelSubmitResultValue instanceof br.com.velrerix.presentation.model.UiState.Processed;
            }
        }
        // Only a full rebind attaches the four click listeners and the two text watchers. The
        // watchers carry only the inverse listeners, which write typed text back into the model.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cancelButton.setOnClickListener(mCallback4);
            this.sendButton.setOnClickListener(mCallback2);
            this.newRequestButton.setOnClickListener(mCallback3);
            this.doneButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.prayerRequestInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.categoryInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // For example, a null loading value gives false for newRequestButton.
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.newRequestButton, viewModelLoadingBoxedLoadingValue);
        }
        // Text is pushed into an input only when its own group is dirty. Typing in categoryInput
        // sets only 0x4, which misses 0xe0, so the description input is left alone.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prayerRequestInput, viewModelModelDescriptionFieldObservableGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryInput, viewModelModelCategoryFieldObservableGet);
        }
        // Each layout receives the error entry for its own field type, which may be null.
        if ((dirtyFlags & 0xc2L) != 0) {

            br.com.velrerix.binding.ViewBindingsKt.setErrorRes(this.categoryLayout, viewModelModelFieldErrorsEnumMapTypeValueCATEGORY);
            br.com.velrerix.binding.ViewBindingsKt.setErrorRes(this.requestLayout, viewModelModelFieldErrorsEnumMapTypeValueDESCRIPTION);
        }
        // All four visibilities update together from the send state flags computed above.
        if ((dirtyFlags & 0xd0L) != 0) {

            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.contentScroll, viewModelSubmitResultIdle);
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.errorLayout, viewModelSubmitResultError);
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.successLayout, viewModelSubmitResultProcessed);
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.viewLoad.getRoot(), viewModelSubmitResultProcessing);
        }
        // Runs the loading view's pending bindings last, after this pass may have changed its root
        // visibility.
        executeBindingsOn(viewLoad);
    }
    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View view) {
        // viewModel
        br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel viewModel = mViewModel;

        // A null view model ignores every click, and an index without a case also does nothing.
        switch(id) {
            case 3: {
                if (viewModel != null) {
                    ((br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel)viewModel).resetForm();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    ((br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel)viewModel).sendAskForPrayer();
                }
                break;
            }
            case 1: {
                if (viewModel != null) {
                    ((br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel)viewModel).signalSent();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    ((br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerViewModel)viewModel).clearErrors();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): model.fieldErrors
        flag 2 (0x4L): model.categoryField
        flag 3 (0x8L): viewLoad
        flag 4 (0x10L): submitResult
        flag 5 (0x20L): model.descriptionField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
      flag mapping end*/
}
