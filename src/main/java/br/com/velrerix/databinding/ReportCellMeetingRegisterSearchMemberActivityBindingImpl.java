/*
 * Drives the member search screen from its view model. The view model's state LiveData holds a
 * Resource, and its status decides the views. EMPTY_RESPONSE shows the content layout, ERROR shows
 * the search layout and LOADING shows the included load view; the whole resource is handed to the
 * members list. The included toolbar and load bindings follow this binding: invalidation, pending
 * checks, lifecycle owner and binding passes are forwarded to them. Dirty bits record what
 * changed, and executeBindings rereads only the affected parts. Clicks on the title text and the
 * root layout both reach onItemClick, which asks the view model to add a member.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReportCellMeetingRegisterSearchMemberActivityBindingImpl extends ReportCellMeetingRegisterSearchMemberActivityBinding implements br.com.velrerix.listener.ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots; the views included under slot 0 are toolbar_default in
        // slot 6 and view_load in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_default", "view_load"},
            new int[] {6, 7},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.toolbar_default, 
                br.com.velrerix.pibmontenegro.R.layout.view_load});
        sViewsWithIds = new android.util.SparseIntArray();
        // The content layout has an id but no binding tag, so it is mapped by id into slot 8.
        sViewsWithIds.put(br.com.velrerix.pibmontenegro.R.id.report_cell_meeting_register_search_member_content, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutContent;
    @NonNull
    private final android.widget.TextView textTitle;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutSearch;
    /**
     * The two click listeners carry source ids 1 and 2, which onItemClick uses to tell them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ReportCellMeetingRegisterSearchMemberActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 8 are filled by mapBindings; the casts below and in the private constructor
        // depend on this numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingRegisterSearchMemberActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 is the state LiveData, 1 is the load view binding and 2 is the
        // toolbar binding, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView) bindings[2]
            , (br.com.velrerix.databinding.ToolbarDefaultBinding) bindings[6]
            , (br.com.velrerix.databinding.ViewLoadBinding) bindings[7]
            );
        this.rootLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout2.setTag(null);
        this.layoutContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.layoutContent.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[4];
        this.textTitle.setTag(null);
        this.layoutSearch = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.layoutSearch.setTag(null);
        this.rootLayout.setTag(null);
        this.membersList.setTag(null);
        // Registers the included bindings as children of this one, so this binding drives their
        // rebinds.
        setContainedBinding(this.toolbarDefault);
        setContainedBinding(this.viewLoad);
        setRootTag(root);
        // The listeners are created after the views are mapped, and before invalidateAll schedules
        // the bind that installs them.
        mCallback3 = new br.com.velrerix.listener.ItemClickListener(this, 1);
        mCallback4 = new br.com.velrerix.listener.ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit that installs click listeners, and it also falls inside the
                // 0x19 mask, so a full invalidation rereads the state as well.
                mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated too, so a full invalidation refreshes the toolbar and
        // load view.
        toolbarDefault.invalidateAll();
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
        // Reports pending work if either included binding still has some, even when this binding's
        // own bits are clear.
        if (toolbarDefault.hasPendingBindings()) {
            return true;
        }
        if (viewLoad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData inside the included layouts observes the same lifecycle.
        toolbarDefault.setLifecycleOwner(lifecycleOwner);
        viewLoad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (11 == variableId) {
            setViewModel((br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; it is part of the 0x19 mask, so the state LiveData is
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateLiveDataRegistration or assigned to
        // the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchResult((androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.Resource>) object, fieldId);
            case 1 :
                return onChangeIncludedViewLoad((br.com.velrerix.databinding.ViewLoadBinding) object, fieldId);
            case 2 :
                return onChangeIncludedToolbar((br.com.velrerix.databinding.ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchResult(androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.Resource> ViewModelSearchResult, int fieldId) {
        // Only fieldId 0 marks the state as dirty; any other field id is ignored and reported as
        // unhandled.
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
    private boolean onChangeIncludedViewLoad(br.com.velrerix.databinding.ViewLoadBinding IncludedViewLoad, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bits 0x2 and 0x4 fall outside the masks tested in executeBindings; they
                        // only keep hasPendingBindings true until the next pass clears them.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(br.com.velrerix.databinding.ToolbarDefaultBinding IncludedToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null and false, so when the masks below do not match, nothing derived
        // from them is applied.
        androidx.lifecycle.LiveData<br.com.velrerix.presentation.model.Resource> viewModelSearchResult = null;
        br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel viewModel = this.mViewModel;
        boolean viewModelSearchResultStatusEMPTY_RESPONSE = false;
        boolean viewModelSearchResultStatusLOADING = false;
        boolean viewModelSearchResultStatusERROR = false;
        br.com.velrerix.presentation.model.Resource viewModelSearchResultValue = null;

        // 0x19 covers the state value, the view model and invalidate all. Example: a new value on
        // the state LiveData sets 0x1, and 0x1 & 0x19 is nonzero, so the status is read again.
        if ((dirtyFlags & 0x19L) != 0) {
                br.com.velrerix.presentation.model.Status viewModelSearchResultValueStatus = null;
                if (viewModel != null) {
                    viewModelSearchResult = viewModel.getState();
                }
                // Moves the slot 0 observer to the current LiveData; a null LiveData removes the
                // previous registration.
                updateLiveDataRegistration(0, viewModelSearchResult);
                if (viewModelSearchResult != null) {
                    viewModelSearchResultValue = viewModelSearchResult.getValue();
                }
                if (viewModelSearchResultValue != null) {
                    viewModelSearchResultValueStatus = viewModelSearchResultValue.getStatus();
                }
                // A null view model, LiveData, value or status leaves all three flags false.
                viewModelSearchResultStatusEMPTY_RESPONSE = viewModelSearchResultValueStatus == br.com.velrerix.presentation.model.Status.EMPTY_RESPONSE;
                viewModelSearchResultStatusLOADING = viewModelSearchResultValueStatus == br.com.velrerix.presentation.model.Status.LOADING;
                viewModelSearchResultStatusERROR = viewModelSearchResultValueStatus == br.com.velrerix.presentation.model.Status.ERROR;
            }
        if ((dirtyFlags & 0x19L) != 0) {
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.layoutContent, viewModelSearchResultStatusEMPTY_RESPONSE);
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.layoutSearch, viewModelSearchResultStatusERROR);
            // The whole resource, possibly null, is passed to the list rather than only its data.
            br.com.velrerix.binding.ViewBindingsKt.setListItems(this.membersList, viewModelSearchResultValue);
            br.com.velrerix.binding.ViewBindingsKt.isVisible(this.viewLoad.getRoot(), viewModelSearchResultStatusLOADING);
        }
        // Listeners are installed only on a full invalidation, which the constructor performs
        // once.
        if ((dirtyFlags & 0x10L) != 0) {
            this.textTitle.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback3);
        }
        // Included bindings run after this binding has applied its own values.
        executeBindingsOn(toolbarDefault);
        executeBindingsOn(viewLoad);
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                boolean viewModelJavaLangObjectNull1 = false;
                br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel viewModel3 = this.mViewModel;
            viewModelJavaLangObjectNull1 = (viewModel3) != (null);
            if (viewModelJavaLangObjectNull1) {
                viewModel3.addMember();
            }
            break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull2 = false;
                br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel viewModel4 = this.mViewModel;
            viewModelJavaLangObjectNull2 = (viewModel4) != (null);
            if (viewModelJavaLangObjectNull2) {
                viewModel4.addMember();
            }
            break;
            }
        }
    }
    // dirty bits: 0x1 viewModel.state, 0x2 viewLoad, 0x4 toolbar, 0x8 viewModel, 0x10 click listeners
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
