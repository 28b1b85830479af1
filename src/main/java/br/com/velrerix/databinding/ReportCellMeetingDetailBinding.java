/*
 * Abstract data-binding base for the cell meeting report detail screen, holding the views a
 * subclass wires up and the view model it binds. The constructor hands the root and local field
 * count to ViewDataBinding, then stores the views exposed as fields, including the nested toolbar
 * binding. The abstract setViewModel is the one entry point for the view model, and mViewModel
 * stays protected so the implementing subclass can hold it.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ReportCellMeetingDetailBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final View dividerView;

  public final TextView statusView;

  public final MaterialButton shareButton;

  public final LinearLayout contentLayout;

  public final ConstraintLayout rootLayout;

  public final TextView dateView;

  public final RecyclerView membersList;

  public final TextView leaderView;

  public final TextView addressView;

  public final TextView countView;

  public final RecyclerView attendanceList;

  /**
   * Binding of the included toolbar layout, nested inside this binding rather than kept as a plain
   * view.
   */
  public final ToolbarDefaultBinding toolbar;

  /**
   * Null until setViewModel is called, since the constructor never assigns it.
   */
  protected ReportCellMeetingDetailViewModel mViewModel;

  protected ReportCellMeetingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView pastorPrefixView, TextView subtitleView,
      View dividerView, TextView statusView, MaterialButton shareButton, LinearLayout contentLayout,
      ConstraintLayout rootLayout, TextView cellPrefixView, TextView dateView,
      LinearLayoutCompat leaderPrefixView, RecyclerView membersList, TextView leaderView,
      TextView addressView, TextView addressPrefixView, TextView countView,
      LinearLayoutCompat countPrefixView, RecyclerView attendanceList, ScrollView scrollView,
      ToolbarDefaultBinding toolbar) {
    // The superclass must be set up before any field is assigned; the local field count tells it
    // how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.statusView = statusView;
    this.shareButton = shareButton;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.dateView = dateView;
    this.membersList = membersList;
    this.leaderView = leaderView;
    this.addressView = addressView;
    this.countView = countView;
    this.attendanceList = attendanceList;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which decides how the given view model reaches the layout.
   */
  public abstract void setViewModel(ReportCellMeetingDetailViewModel viewModel);
}
