/*
 * Declares the data-binding contract for one row of the participants and visitors list. It holds
 * final references to the row's check box, container, photo, exclude button and name views. It
 * keeps a single bindable member, which a concrete subclass stores and pushes into those views
 * through setMember. Rows are created through the static inflate methods, which hand the row
 * layout resource to ViewDataBinding.inflateInternal.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ReportCellMeetingRegisterParticipantsVisitorsItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox reportCellMeetingRegisterParticipantsVisitorsItemCheckbox;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RoundCornerImageView photoView;

  @NonNull
  public final AppCompatImageButton excludeButton;

  @NonNull
  public final TextView nameView;

  /**
   * The currently bound member, which getMember returns; it is null until setMember is called, and
   * only subclasses write it.
   */
  protected ReportCellMeetingRegisterCellMemberUI mMember;

  /**
   * Each view argument is stored in the matching public final field. The check box parameter goes
   * into the field with the long generated name.
   */
  protected ReportCellMeetingRegisterParticipantsVisitorsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox checkBox, LinearLayoutCompat container,
      RoundCornerImageView photoView, AppCompatImageButton excludeButton, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportCellMeetingRegisterParticipantsVisitorsItemCheckbox = checkBox;
    this.container = container;
    this.photoView = photoView;
    this.excludeButton = excludeButton;
    this.nameView = nameView;
  }

  /**
   * Implementations must store the member in mMember and schedule a rebind so the views show it;
   * null is allowed.
   */
  public abstract void setMember(@Nullable ReportCellMeetingRegisterCellMemberUI member);

  @Nullable
  public ReportCellMeetingRegisterCellMemberUI getMember() {
    return mMember;
  }

  /**
   * Uses the application-wide default binding component from DataBindingUtil.
   */
  @NonNull
  public static ReportCellMeetingRegisterParticipantsVisitorsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportCellMeetingRegisterParticipantsVisitorsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The concrete binding class returned is chosen by the data-binding runtime from the layout
    // resource id passed here.
    return ViewDataBinding.<ReportCellMeetingRegisterParticipantsVisitorsItemBinding>inflateInternal(inflater, R.layout.report_cell_meeting_register_participants_visitors_item, root, attachToRoot, component);
  }
}
