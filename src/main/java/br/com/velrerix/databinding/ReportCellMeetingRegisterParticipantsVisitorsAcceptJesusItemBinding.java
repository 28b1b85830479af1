/*
 * Declares the binding for one member row, holding the row's root layout, two images and a name
 * text, and leaves binding of the member to a subclass through setMemberUi.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

/** @noinspection ALL*/
@SuppressWarnings("ALL")
public abstract class ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding extends ViewDataBinding {
  /**
   * The member shown by this row; it is written only by the subclass's setMemberUi.
   */
  protected ReportCellMeetingRegisterCellMemberUI mMemberUi;
  @NonNull
  public final LinearLayoutCompat reportCellMeetingDetailParticipantsVisitorsItemRoot;
  @NonNull
  public final RoundCornerImageView reportCellMeetingDetailParticipantsVisitorsItemExcludeImage;
  @NonNull
  public final RoundCornerImageView reportCellMeetingDetailParticipantsVisitorsItemImg;
  @NonNull
  public final TextView reportCellMeetingDetailParticipantsVisitorsItemText;

  protected ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding(@NonNull Object _bindingComponent,
        @NonNull View root, int localFieldCount
        , @NonNull LinearLayoutCompat containerLayout
        , @NonNull RoundCornerImageView photoImage
        , @NonNull RoundCornerImageView textImage
        , @NonNull TextView nameText) {
    // localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, root, localFieldCount);
    // Fields are assigned in parameter order: containerLayout, photoImage, textImage, nameText.
    this.reportCellMeetingDetailParticipantsVisitorsItemRoot = containerLayout;
    this.reportCellMeetingDetailParticipantsVisitorsItemExcludeImage = photoImage;
    this.reportCellMeetingDetailParticipantsVisitorsItemImg = textImage;
    this.reportCellMeetingDetailParticipantsVisitorsItemText = nameText;
  }

  public abstract void setMemberUi(@Nullable ReportCellMeetingRegisterCellMemberUI memberUi);

  @NonNull
  public static ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil looks up the binding class registered for this layout id, and the result is
    // returned as this type.
    return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_register_participants_visitors_accept_jesus_item, root, attachToRoot);
  }
}
