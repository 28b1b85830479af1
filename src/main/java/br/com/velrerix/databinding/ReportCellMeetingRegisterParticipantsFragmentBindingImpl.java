/*
 * Binds the participants screen of the cell-meeting report to its view model. It builds a subtitle
 * from the meeting's formatted date, fills a participants list from the cell data and has two
 * buttons that ask the view model to navigate. Three LiveData slots (participants, meeting, cell
 * state) and the view-model setter each set one bit in mDirtyFlags. executeBindings reads and
 * clears those bits and uses masks so that a meeting change rewrites only the subtitle, while a
 * cell or participants change refreshes only the list. Click listeners are attached on the
 * invalidate-all pass.
 */
package br.com.velrerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.listener.ItemClickListener;
import br.com.velrerix.binding.ViewBindingsKt;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterNavigationOption;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellUI;
import br.com.velrerix.presentation.model.Resource;

import com.google.android.material.button.MaterialButton;

import java.util.List;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public class ReportCellMeetingRegisterParticipantsFragmentBindingImpl extends ReportCellMeetingRegisterParticipantsFragmentBinding
    implements ItemClickListener.OnItemClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes;

  /**
   * Maps view IDs to bindings slots 5 to 7; slots 0 to 4 hold the tagged views bound below.
   */
  @Nullable private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.report_cell_meeting_register_participants_fragment_search_layout, 5);
    sViewsWithIds.put(R.id.report_cell_meeting_register_participants_fragment_content_layout, 6);
    sViewsWithIds.put(R.id.report_cell_meeting_register_participants_fragment_confirm_button, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Listeners for addButton (source id 1) and saveButton (source id 2); both report back through
   * onItemClick.
   */
  @Nullable private final View.OnClickListener mCallback5;
  @Nullable private final View.OnClickListener mCallback6;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces the value with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ReportCellMeetingRegisterParticipantsFragmentBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ReportCellMeetingRegisterParticipantsFragmentBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) {
    // Three local observable slots, matching the three cases in onFieldChange; bindings[7], found
    // by ID, becomes the cancel button.
    super(bindingComponent, root, 3,
        (MaterialButton) bindings[7],
          (LinearLayout) bindings[6],
          (PowerfulRecyclerView) bindings[4],
          (MaterialButton) bindings[1],
          (LinearLayout) bindings[5],
          (MaterialButton) bindings[2],
          (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.participantsList.setTag(null);
    this.addButton.setTag(null);
    this.saveButton.setTag(null);
    this.totalText.setTag(null);
    setRootTag(root);
      mCallback5 = new ItemClickListener(this, 1);
      mCallback6 = new ItemClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x10 is part of every mask in executeBindings (0x1f, 0x1a, 0x1d), so it alone forces a
      // full pass.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // 11 is the id that is also passed to notifyPropertyChanged after a new view model is stored;
    // other ids return false.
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
      // Bit 0x8 lies inside both 0x1a and 0x1d, so a new view model re-registers all three
      // LiveData slots and refreshes both the subtitle and the list.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls: 0 is the participants LiveData
    // inside the cell data, 1 is the meeting LiveData and 2 is the cell state LiveData.
    switch (localFieldId) {
      case 0 :
        return onMembersChanged((androidx.lifecycle.LiveData<List<ReportCellMeetingRegisterCellMemberUI>>) object, fieldId);
      case 1 :
        return onMeetingChanged((LiveData<ReportCellMeetingUI>) object, fieldId);
      case 2 :
        return onStatusChanged((LiveData<Resource>) object, fieldId);
    }
    return false;
  }
  private boolean onMembersChanged(androidx.lifecycle.LiveData<List<ReportCellMeetingRegisterCellMemberUI>> Members, int fieldId) {
    // Only a fieldId of 0, meaning a new LiveData value, marks bit 0x1; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onMeetingChanged(LiveData<ReportCellMeetingUI> Meeting, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onStatusChanged(LiveData<Resource> cellData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock, so updates raised during binding
      // schedule a new pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReportCellMeetingRegisterViewModel CellMeetingParticipantsFragmentViewModel = this.mViewModel;
    List participants = null;
    String reportCellMeetingRegisterParticipantsFragmentSubtitle = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x1a covers invalidate-all, view model and meeting. For example, flags 0x2 from a new
        // meeting value run this block but skip the cell block below.
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<ReportCellMeetingUI> cellUIMeetingVMMeeting = null;
            if (CellMeetingParticipantsFragmentViewModel != null) {
                // read viewModel.getMeeting()
                cellUIMeetingVMMeeting = CellMeetingParticipantsFragmentViewModel.getMeetingState();
            }
            updateLiveDataRegistration(1, cellUIMeetingVMMeeting);

            ReportCellMeetingUI cellUIMeetingVMMeetingValue = null;
            if (cellUIMeetingVMMeeting != null) {
                // read viewModel.getMeeting().getValue()
                cellUIMeetingVMMeetingValue = cellUIMeetingVMMeeting.getValue();
            }

            String cellUIMeetingVMMeetingValueFormattedDate =
                cellUIMeetingVMMeetingValue != null ? cellUIMeetingVMMeetingValue.getFormattedDate() : null;
            // The subtitle is rebuilt from the string resource with the formatted date as its
            // single argument; a missing meeting passes null as that argument.
            reportCellMeetingRegisterParticipantsFragmentSubtitle = String.format(totalText.getResources()
                .getString(R.string.report_cell_meeting_register_participants_subtitle),
                cellUIMeetingVMMeetingValueFormattedDate);
        }
        // 0x1d covers invalidate-all, view model, cell state and participants. A participants-only
        // change (0x1) re-reads the whole chain, so the list gets the current value.
        if ((dirtyFlags & 0x1dL) != 0) {
            LiveData<Resource> cellMeetingParticipantsFragmentViewModelCell = null;
            if (CellMeetingParticipantsFragmentViewModel != null) {
                // read viewModel.getCell()
                cellMeetingParticipantsFragmentViewModelCell = CellMeetingParticipantsFragmentViewModel.getCellState();
            }
            updateLiveDataRegistration(2, cellMeetingParticipantsFragmentViewModelCell);

            Resource cellMeetingParticipantsFragmentViewModelCellValue = null;
            if (cellMeetingParticipantsFragmentViewModelCell != null) {
                // read viewModel.getCell().getValue()
                cellMeetingParticipantsFragmentViewModelCellValue = cellMeetingParticipantsFragmentViewModelCell.getValue();
            }

            Object cellValueRawData = null;
            if (cellMeetingParticipantsFragmentViewModelCellValue != null) {
                // read viewModel.getCell().getValue().getData()
                cellValueRawData = cellMeetingParticipantsFragmentViewModelCellValue.getData();
            }

            ReportCellMeetingRegisterCellUI cellValue = null;
            if (cellValueRawData != null) {
                // The raw data must be a ReportCellMeetingRegisterCellUI; any other non-null type
                // throws here.
                cellValue = (ReportCellMeetingRegisterCellUI) cellValueRawData;
            }

            LiveData cellUIMeetingVMCellValueParticipants = null;
            if (cellValue != null) {
                // read viewModel.getCell().getValue().getData().getParticipants()
                cellUIMeetingVMCellValueParticipants = cellValue.getParticipantsLiveData();
            }
            // Passing null when the chain breaks removes the observer from the previous
            // participants LiveData.
            updateLiveDataRegistration(0, cellUIMeetingVMCellValueParticipants);

            if (cellUIMeetingVMCellValueParticipants != null) {
                participants = (List) cellUIMeetingVMCellValueParticipants.getValue();
            }
        }
    }
    // Uses the same mask as the read block, so participants is null here only when the chain is
    // actually broken, never because the read was skipped.
    if ((dirtyFlags & 0x1dL) != 0) {
      ViewBindingsKt.setListItems(this.participantsList, participants);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The listeners are wired only on the 0x10 pass, so they are set once per invalidate.
      this.addButton.setOnClickListener(mCallback5);
      this.saveButton.setOnClickListener(mCallback6);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Runs under the same mask as the block that computed the subtitle, so the text is set only
      // from a freshly computed value.
      TextViewBindingAdapter.setText(this.totalText, reportCellMeetingRegisterParticipantsFragmentSubtitle);
    }
  }

  @Override
  public final void onItemClick(final int sourceId , final View callbackArg_0) {
    // viewModel
    ReportCellMeetingRegisterViewModel CellMeetingParticipantsFragmentViewModel = this.mViewModel;
    // viewModel != null
    boolean cellMeetingParticipantsFragmentViewModelJavaLangObjectNull = false;

    // Source 1 is addButton and source 2 is saveButton; a null view model makes either click do
    // nothing, and any other id falls through the switch.
    switch(sourceId) {
      case 1: {
        cellMeetingParticipantsFragmentViewModelJavaLangObjectNull = (CellMeetingParticipantsFragmentViewModel) != (null);
        if(cellMeetingParticipantsFragmentViewModelJavaLangObjectNull) {
            CellMeetingParticipantsFragmentViewModel.navigate(ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_PARTICIPANT);
        }
        break;
      }

      case 2: {
        cellMeetingParticipantsFragmentViewModelJavaLangObjectNull = (CellMeetingParticipantsFragmentViewModel) != (null);
        if(cellMeetingParticipantsFragmentViewModelJavaLangObjectNull) {
            CellMeetingParticipantsFragmentViewModel.navigate(ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_PARTICIPANT);
        }
        break;
      }
    }
  }
}
