/*
 * Abstract data-binding base for the meeting report detail screen. It holds the views that a
 * subclass binds and the view model that drives them. The constructor receives every view of the
 * layout in one fixed order but stores only the ones the bindings write to or attach listeners to;
 * the rest are accepted and not kept. setViewModel is left abstract so the subclass can mark
 * itself dirty and schedule a rebind, while getViewModel just returns the stored reference.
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

public abstract class ReportCellMeetingDetailActivityBinding extends ViewDataBinding {
  public final TextView backButton;

  public final TextView canceledDescriptionText;

  public final TextView canceledReasonText;

  public final MaterialButton editButton;

  public final LinearLayout materialLayout;

  public final ConstraintLayout normalLayout;

  public final TextView materialThemeText;

  public final RecyclerView participantsList;

  public final TextView observationValue;

  public final TextView materialLabel;

  public final TextView locationDayHourText;

  public final RecyclerView visitorsList;

  public final ToolbarDefaultBinding toolbar;

  /**
   * Written only by the subclass's setViewModel; stays null until a view model is set, and click
   * handling and rendering both treat null as "no data".
   */
  protected ReportCellMeetingDetailViewModel mViewModel;

  /**
   * Parameter order is the contract with the subclass, which casts each slot of its mapped
   * bindings array into this exact position; canceledTitle, editButtonSeparator, observationTitle,
   * participantsLayout, normalTitle, visitorsLayout and scrollView are taken but not stored.
   */
  protected ReportCellMeetingDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView backButton, TextView canceledTitle, TextView canceledDescriptionText,
      View editButtonSeparator, TextView canceledReasonText, MaterialButton editButton, LinearLayout materialLayout,
      ConstraintLayout normalLayout, TextView observationTitle, TextView materialThemeText,
      LinearLayoutCompat participantsLayout, RecyclerView participantsList, TextView observationValue,
      TextView materialLabel, TextView normalTitle, TextView locationDayHourText,
      LinearLayoutCompat visitorsLayout, RecyclerView visitorsList, ScrollView scrollView,
      ToolbarDefaultBinding toolbar) {
    // The local field count sizes the table of observed objects (included bindings and LiveData)
    // that the subclass registers by index.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.canceledDescriptionText = canceledDescriptionText;
    this.canceledReasonText = canceledReasonText;
    this.editButton = editButton;
    this.materialLayout = materialLayout;
    this.normalLayout = normalLayout;
    this.materialThemeText = materialThemeText;
    this.participantsList = participantsList;
    this.observationValue = observationValue;
    this.materialLabel = materialLabel;
    this.locationDayHourText = locationDayHourText;
    this.visitorsList = visitorsList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ReportCellMeetingDetailViewModel viewModel);

  public ReportCellMeetingDetailViewModel getViewModel() {
    return mViewModel;
  }
}
