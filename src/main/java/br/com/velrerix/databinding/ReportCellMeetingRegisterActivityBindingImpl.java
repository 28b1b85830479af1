/*
 * Binds the cell meeting register screen to its view model. The view model's cell state LiveData
 * decides the isVisible flag passed for the view pager, the error include's root and the loading
 * include's root, and the view model is also handed to the error include as its presenter. Setters
 * and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and redoes only the work their masks select. The
 * toolbar, loading and error includes are invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this binding.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.NotScrollableViewPager;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;
import br.com.velrerix.presentation.model.Resource;
import br.com.velrerix.presentation.model.Status;

import com.shuhart.stepview.StepView;

public class ReportCellMeetingRegisterActivityBindingImpl extends ReportCellMeetingRegisterActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots in all: the loading and error layouts included inside slot 0 take
        // slots 4 and 5, and the toolbar layout included inside slot 1 takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_load", "view_error_binding"},
            new int[] {4, 5},
            new int[] {R.layout.view_load, R.layout.view_error_binding});
        sIncludes.setIncludes(1,
            new String[] {"toolbar_default"},
            new int[] {3},
            new int[] {br.com.velrerix.pibmontenegro.R.layout.toolbar_default});
        sViewsWithIds = new SparseIntArray();
        // The step view is located by its id and lands in slot 6.
        sViewsWithIds.put(R.id.step_view, 6);
    }
    @NonNull
    private final LinearLayout mRootLayout;

    public ReportCellMeetingRegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the seven-slot array that the private
        // constructor casts apart.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReportCellMeetingRegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed local fields, matching onFieldChange: 0 is the cell state
        // LiveData, 1 the loading include, 2 the error (footer) include and 3 the toolbar (header)
        // include.
        super(bindingComponent, root, 4
            , (CoordinatorLayout) bindings[0]
            , (NotScrollableViewPager) bindings[2]
            , (StepView) bindings[6]
            , (ToolbarDefaultBinding) bindings[3]
            , (ViewErrorBindingBinding) bindings[5]
            , (ViewLoadBinding) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[1];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mRootLayout.setTag(null);
        this.reportCellMeetingRegisterCoordinatorLayout.setTag(null);
        this.reportCellMeetingRegisterViewPager.setTag(null);
        // Registering each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(headerInclude);
        setContainedBinding(footerInclude);
        setContainedBinding(loadingInclude);
        setRootTag(root);
        // This sets flag 5, so the first pass recomputes both visibility and the presenter.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has dirty bits or any include does; the lock keeps
            // mDirtyFlags consistent with setters running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 5 alone is enough, because both masks in executeBindings (0x31 and 0x30)
                // contain it. The assignment replaces any bits already set.
                mDirtyFlags = 0x20L;
        }
        headerInclude.invalidateAll();
        loadingInclude.invalidateAll();
        footerInclude.invalidateAll();
        requestRebind();
    }

    private boolean onChangeHeaderInclude(ToolbarDefaultBinding HeaderInclude, int fieldId) {
        // Only field id 0, the whole-object change, marks a bit; any other id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingInclude(ViewLoadBinding LoadingInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterInclude(ViewErrorBindingBinding FooterInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelResource(LiveData<Resource> ViewModelResource, int fieldId) {
        // A new cell state value sets flag 0. That bit is in mask 0x31 but not 0x30, so the next
        // pass redoes visibility without resetting the presenter.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids that are not listed return false, so ViewDataBinding requests no rebind for
        // them.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResource((LiveData<Resource>) object, fieldId);
            case 1 :
                return onChangeLoadingInclude((ViewLoadBinding) object, fieldId);
            case 2 :
                return onChangeFooterInclude((ViewErrorBindingBinding) object, fieldId);
            case 3 :
                return onChangeHeaderInclude((ToolbarDefaultBinding) object, fieldId);
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner; without an owner, the cell state LiveData registered
        // in executeBindings is not observed.
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
        footerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives mid-pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportCellMeetingRegisterViewModel viewModel = mViewModel;
        boolean statusSuccess = false;
        boolean statusLoading;
        boolean statusError;
        // Mask 0x31 covers the cell state (0x1), the view model (0x10) and invalidateAll (0x20).
        if ((dirtyFlags & 0x31L) != 0) {
            Status status = null;
            LiveData<Resource> viewModelResource;
            if (viewModel != null) {
                viewModelResource = viewModel.getCellState();
            } else {
                viewModelResource = null;
            }
            // This moves the local field 0 observer to the current LiveData, or drops the old one
            // when the view model is null.
            updateLiveDataRegistration(0, viewModelResource);
            Resource resource;
            if (viewModelResource != null) {
                resource = viewModelResource.getValue();
            } else {
                resource = null;
            }
            if (resource != null) {
                status = resource.getStatus();
            }
            // A null view model, LiveData, value or status leaves all three flags false. Example:
            // status LOADING gives loading true and leaves pager and error false.
            statusLoading = status == Status.LOADING;
            statusSuccess = status == Status.SUCCESS;
            statusError = status == Status.ERROR;
        } else {
            statusError = false;
            statusLoading = false;
        }

        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingsKt.isVisible(this.reportCellMeetingRegisterViewPager, statusSuccess);
            ViewBindingsKt.isVisible(this.footerInclude.getRoot(), statusError);
            ViewBindingsKt.isVisible(this.loadingInclude.getRoot(), statusLoading);
        }
        // Mask 0x30 is the view model bit or the invalidateAll bit; a cell state change alone
        // (0x1) never reaches this step.
        if ((dirtyFlags & 0x30L) != 0) {
            this.footerInclude.setPresenter(viewModel);
        }
        // The includes run their own pending bindings after this binding's.
        ViewDataBinding.executeBindingsOn(headerInclude);
        ViewDataBinding.executeBindingsOn(loadingInclude);
        ViewDataBinding.executeBindingsOn(footerInclude);
    }
    /**
     * The field starts with every bit set; invalidateAll in the constructor then replaces it with
     * 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelResource
        flag 1 (0x2L): loadingInclude
        flag 2 (0x4L): footerInclude
        flag 3 (0x8L): headerInclude
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 11 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (11 == variableId) {
            setViewModel((ReportCellMeetingRegisterViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReportCellMeetingRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 4 falls in both masks, so a new view model redoes visibility, re-registers the
            // LiveData and resets the footer presenter.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

}
