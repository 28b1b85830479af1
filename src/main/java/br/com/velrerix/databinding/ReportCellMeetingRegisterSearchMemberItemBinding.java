/*
 * Declares the views of one member row in the meeting report member search: a clickable container,
 * a photo, a name and a subtitle, plus a CellMemberItem view model variable. Setting the view
 * model is left to the concrete class, which records it and schedules a rebind; the getter returns
 * whatever was last set. Both inflate overloads load the
 * report_cell_meeting_register_search_member_item layout.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.CellMemberItem;

public abstract class ReportCellMeetingRegisterSearchMemberItemBinding extends ViewDataBinding {
  public final LinearLayoutCompat container;

  public final RoundCornerImageView photo;

  public final TextView nameText;

  public final TextView subtitleText;

  /**
   * Holds the item currently bound; it is null until setViewModel is called.
   */
  protected CellMemberItem mViewModel;

  protected ReportCellMeetingRegisterSearchMemberItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat container, RoundCornerImageView photo,
      TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.photo = photo;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  /**
   * Implementations must store the value in mViewModel, since getViewModel reads that field
   * directly.
   */
  public abstract void setViewModel(CellMemberItem viewModel);

  public CellMemberItem getViewModel() {
    return mViewModel;
  }

  public static ReportCellMeetingRegisterSearchMemberItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportCellMeetingRegisterSearchMemberItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    return ViewDataBinding.<ReportCellMeetingRegisterSearchMemberItemBinding>inflateInternal(inflater, R.layout.report_cell_meeting_register_search_member_item, parent, attachToParent, component);
  }
}
