/*
 * Declares the views of the visitors step of the cell meeting report register screen: a title, an
 * add button, a recycler list, save and cancel buttons and an empty-state text, plus a
 * ReportCellMeetingRegisterViewModel variable whose setter the concrete class supplies. The
 * inflate overloads take no parent and create the report_cell_meeting_register_visitors_fragment
 * layout through ViewDataBinding.inflateInternal.
 */
package br.com.velrerix.databinding;

import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ReportCellMeetingRegisterVisitorsFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final MaterialButton addButton;

  public final PowerfulRecyclerView recyclerView;

  public final MaterialButton saveButton;

  public final MaterialButton cancelButton;

  public final TextView emptyText;

  /**
   * Null until setViewModel runs; getViewModel returns it as is, hence the Nullable mark.
   */
  protected ReportCellMeetingRegisterViewModel mViewModel;

  protected ReportCellMeetingRegisterVisitorsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, MaterialButton addButton,
      LinearLayout containerError, PowerfulRecyclerView recyclerView, MaterialButton saveButton,
      LinearLayout containerSave, MaterialButton cancelButton, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(ReportCellMeetingRegisterViewModel viewModel);

  @Nullable
  public ReportCellMeetingRegisterViewModel getViewModel() {
    return mViewModel;
  }

  public static ReportCellMeetingRegisterVisitorsFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCellMeetingRegisterVisitorsFragmentBinding inflate(
      LayoutInflater inflater, Object component) {
    // Inflating with a null parent and no attachment means the root's layout parameters from the
    // XML are not resolved against any parent; the caller places the returned root itself.
    return ViewDataBinding.<ReportCellMeetingRegisterVisitorsFragmentBinding>inflateInternal(inflater, R.layout.report_cell_meeting_register_visitors_fragment, null, false, component);
  }
}
