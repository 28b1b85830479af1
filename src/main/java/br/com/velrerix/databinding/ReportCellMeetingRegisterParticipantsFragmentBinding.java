/*
 * Declares the participants screen binding: it exposes the buttons, list and total text of the
 * participants layout as final fields, and leaves view-model handling to a subclass through
 * setViewModel.
 */
package br.com.velrerix.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ReportCellMeetingRegisterParticipantsFragmentBinding extends ViewDataBinding {
  public final MaterialButton cancelButton;

  public final PowerfulRecyclerView participantsList;

  public final MaterialButton addButton;

  public final MaterialButton saveButton;

  public final TextView totalText;

  protected ReportCellMeetingRegisterViewModel mViewModel;

  protected ReportCellMeetingRegisterParticipantsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton cancelButton, LinearLayout headerContainer,
      PowerfulRecyclerView participantsList, MaterialButton addButton, LinearLayout footerContainer,
      MaterialButton saveButton, TextView totalText) {
    // _localFieldCount tells the base class how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.participantsList = participantsList;
    this.addButton = addButton;
    this.saveButton = saveButton;
    this.totalText = totalText;
  }

  public static ReportCellMeetingRegisterParticipantsFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates using the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCellMeetingRegisterParticipantsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return (ReportCellMeetingRegisterParticipantsFragmentBinding) inflateInternal(inflater, R.layout.report_cell_meeting_register_participants_fragment, null, false, component);
  }

  public abstract void setViewModel(ReportCellMeetingRegisterViewModel viewModel);

  @Nullable
  public ReportCellMeetingRegisterViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }
}
