/*
 * Binds the visitors step of the meeting report form to its view model through three chained
 * LiveData sources. The meeting LiveData, in slot 0, supplies a formatted date that is put into
 * the subtitle string shown in the empty text view. The cell LiveData, in slot 2, holds a Resource
 * whose data is cast to the cell model; that model's visitors LiveData, in slot 1, fills the
 * recycler view. A new cell value therefore moves the visitors observer to the new cell's
 * LiveData. Two buttons route through onItemClick to view model navigation. The handlers keep the
 * same dirty bits that executeBindings tests.
 */
package br.com.velrerix.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterNavigationOption;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI;
import br.com.velrerix.presentation.model.Resource;
import br.com.velrerix.binding.ViewBindingsKt;

import com.google.android.material.button.MaterialButton;

import java.util.List;

public class ReportCellMeetingRegisterVisitorsFragmentBindingImpl extends ReportCellMeetingRegisterVisitorsFragmentBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * No included layouts; the four ids below map views without binding tags into slots 5 to 8.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.report_cell_meeting_register_visitors_fragment_search_layout, 5);
        sViewsWithIds.put(R.id.report_cell_meeting_register_visitors_fragment_content_layout, 6);
        sViewsWithIds.put(R.id.report_cell_meeting_register_visitors_fragment_confirm_button, 7);
        sViewsWithIds.put(R.id.report_cell_meeting_register_visitors_fragment_back_button, 8);
    }

    private final CoordinatorLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * -1L sets every bit, so the binding reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ReportCellMeetingRegisterVisitorsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped, matching the highest slot index 8 used in the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ReportCellMeetingRegisterVisitorsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 meeting, 1 visitors list and 2 cell, as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (TextView) bindings[8]
                , (MaterialButton) bindings[7]
                , (LinearLayout) bindings[6]
                , (PowerfulRecyclerView) bindings[4]
                , (MaterialButton) bindings[1]
                , (LinearLayout) bindings[5]
                , (MaterialButton) bindings[2]
                , (TextView) bindings[3]
                );
        // Slot 0 is the root coordinator layout, which has no public field.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the save button and 2 to the cancel button, as installed in
        // executeBindings.
        this.mCallback1 = new ItemClickListener(this, 1);
        this.mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    private boolean onCellMembersChanged(LiveData<List<ReportCellMeetingRegisterCellMemberUI>> CellMembers, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 falls inside the 0x1e mask, so the list is pushed to the recycler view
                // again.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCellChanged(LiveData<Resource> Cell, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 also falls inside 0x1e, so the visitors LiveData is looked up again from
                // the new cell data.
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onMeetingChanged(LiveData<ReportCellMeetingUI> Meeting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 falls only inside 0x19, so only the subtitle text is rebuilt.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
      // Only variable id 11 is accepted, the same id notified in setViewModel.
      if (11 == variableId) {
        setViewModel((ReportCellMeetingRegisterViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    public void setViewModel(ReportCellMeetingRegisterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 falls inside both 0x19 and 0x1e, so a new view model re-registers all three
            // LiveData sources.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The position parameter carries the listener's source id. With a null view model, either
     * click is ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelNonNull = false;
        switch (position) {
            case 1: {
                ReportCellMeetingRegisterViewModel viewModel = this.mViewModel;
                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    // The button held in saveButton triggers ADD_MEMBER_VISITOR navigation.
                    viewModel.navigate(ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_VISITOR);
                }
                break;
            }
            case 2: {
                ReportCellMeetingRegisterViewModel viewModel = this.mViewModel;
                viewModelNonNull = (viewModel) != (null);
                if (viewModelNonNull) {
                    // The button held in cancelButton triggers SEARCH_MEMBER_VISITOR navigation.
                    viewModel.navigate(ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_VISITOR);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so changes arriving during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String StringFormatReportCellMeetingRegisterVisitorsFragmentBindingEmptyTextAndroidStringReportCellMeetingRegisterVisitorsSubtitleMeeting = null;
        ReportCellMeetingRegisterViewModel viewModel = this.mViewModel;
        List CellMembersVar = null;
        LiveData<Resource> CellLiveData = null;
        Resource resourceVar = null;
        Object objectAnyVar = null;
        LiveData<ReportCellMeetingUI> MeetingLiveData = null;
        ReportCellMeetingRegisterCellUI cellVar = null;
        ReportCellMeetingUI meetingVar = null;
        String formattedDate = null;
        LiveData CellMembersLiveData = null;

        // 0x1f covers all five bits, so any change enters the data-reading block.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is meeting, view model or invalidate all.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.meeting
                    MeetingLiveData = viewModel.getMeetingState();
                }
                updateLiveDataRegistration(0, MeetingLiveData);
                if (MeetingLiveData != null) {
                    // read viewModel.meeting.getValue()
                    meetingVar = MeetingLiveData.getValue();
                }
                if (meetingVar != null) {
                    // read viewModel.meeting.getValue().formattedDate
                    formattedDate = meetingVar.getFormattedDate();
                }
                // formattedDate stays null when the view model, meeting LiveData or its value is
                // missing, and is passed to String.format as it is.
                StringFormatReportCellMeetingRegisterVisitorsFragmentBindingEmptyTextAndroidStringReportCellMeetingRegisterVisitorsSubtitleMeeting = String.format(emptyText.getResources().getString(R.string.report_cell_meeting_register_visitors_subtitle), formattedDate);
            }
            // 0x1e is visitors, cell, view model or invalidate all. Example: a new cell value sets
            // 0x4 and 0x4 & 0x1e is nonzero, so the cell data and its visitors LiveData are read
            // again.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.cell
                    CellLiveData = viewModel.getCellState();
                }
                updateLiveDataRegistration(2, CellLiveData);
                if (CellLiveData != null) {
                    // read viewModel.cell.getValue()
                    resourceVar = CellLiveData.getValue();
                }
                if (resourceVar != null) {
                    // read viewModel.cell.getValue().getData()
                    objectAnyVar = resourceVar.getData();
                }
                // Any non-null data that is not a cell model throws ClassCastException here.
                if (objectAnyVar != null) {
                    // read viewModel.cell.getValue().getData() as ReportCellMeetingRegisterCellUI
                    cellVar = (ReportCellMeetingRegisterCellUI) objectAnyVar;
                }
                if (cellVar != null) {
                    CellMembersLiveData = cellVar.getVisitorsLiveData();
                }
                // Registering a null LiveData drops the observer on the previous cell's visitors,
                // so stale lists stop triggering rebinds.
                updateLiveDataRegistration(1, CellMembersLiveData);
                if (CellMembersLiveData != null) {
                    CellMembersVar = (List) CellMembersLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // A null list is passed along when any link in the chain is missing.
            ViewBindingsKt.setListItems(this.recyclerView, CellMembersVar);
        }
        // 0x10 is set only by invalidateAll, so the click listeners are installed once per full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.saveButton.setOnClickListener(this.mCallback1);
            this.cancelButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The subtitle is set only when the meeting part was recomputed, so a visitors-only
            // change leaves the text alone.
            TextViewBindingAdapter.setText(this.emptyText, StringFormatReportCellMeetingRegisterVisitorsFragmentBindingEmptyTextAndroidStringReportCellMeetingRegisterVisitorsSubtitleMeeting);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, which falls inside every mask in executeBindings and so
            // reads every source.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown slots return false, meaning the change is not handled.
        switch (localFieldId) {
            case 0 :
                return onMeetingChanged((LiveData<ReportCellMeetingUI>) object, fieldId);
            case 1 :
                return onCellMembersChanged((LiveData<List<ReportCellMeetingRegisterCellMemberUI>>) object, fieldId);
            case 2 :
                return onCellChanged((LiveData<Resource>) object, fieldId);
        }
        return false;
    }
}
