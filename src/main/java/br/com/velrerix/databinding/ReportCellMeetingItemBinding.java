/*
 * Abstract binding for one row of the cell meeting report list. It holds fourteen view references,
 * all non-null, and declares no variables or view model, so callers set content on the views
 * directly. inflate delegates to DataBindingUtil.inflate with report_cell_meeting_item, which
 * returns the generated binding for that layout.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.pibmontenegro.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of report_cell_meeting_item (one meeting of the report list); the views come in the
 * order of ReportCellMeetingItemBindingImpl.
 */
public abstract class ReportCellMeetingItemBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once in the constructor; callers read them but cannot swap
   * views.
   */
  @NonNull public final MaterialButton btnMainAction;
  @NonNull public final AppCompatImageButton btnMoreAction;
  @NonNull public final TextView btnSeeCellMeeting;
  /**
   * A ConstraintLayout Group changes the visibility of all views it references at once.
   */
  @NonNull public final Group grpCellMeetingCanceled;
  /**
   * Guidelines only position other views inside the ConstraintLayout and draw nothing.
   */
  @NonNull public final Guideline guidelineHorizontalEnd;
  @NonNull public final Guideline guidelineHorizontalTop;
  @NonNull public final ImageView imgCellMeetingCanceled;
  @NonNull public final ConstraintLayout reportCellMeetingItemRoot;
  @NonNull public final TextView txtCellDay;
  @NonNull public final TextView txtCellDayOfWeek;
  @NonNull public final TextView txtCellMeetingCanceled;
  @NonNull public final TextView txtCellMeetingEmpty;
  @NonNull public final TextView txtCellTitle;
  /**
   * A plain View, so any indicator look comes from its background or size, not from text.
   */
  @NonNull public final View viewStatusIndicator;

  /**
   * Each parameter is stored unchanged; the parameter order is the contract with the generated
   * subclass that casts its mapped views into place.
   */
  protected ReportCellMeetingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMainAction, AppCompatImageButton btnMoreAction, TextView btnSeeCellMeeting,
      Group grpCellMeetingCanceled, Guideline guidelineHorizontalEnd, Guideline guidelineHorizontalTop,
      ImageView imgCellMeetingCanceled, ConstraintLayout reportCellMeetingItemRoot, TextView txtCellDay,
      TextView txtCellDayOfWeek, TextView txtCellMeetingCanceled, TextView txtCellMeetingEmpty,
      TextView txtCellTitle, View viewStatusIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMainAction = btnMainAction;
    this.btnMoreAction = btnMoreAction;
    this.btnSeeCellMeeting = btnSeeCellMeeting;
    this.grpCellMeetingCanceled = grpCellMeetingCanceled;
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.imgCellMeetingCanceled = imgCellMeetingCanceled;
    this.reportCellMeetingItemRoot = reportCellMeetingItemRoot;
    this.txtCellDay = txtCellDay;
    this.txtCellDayOfWeek = txtCellDayOfWeek;
    this.txtCellMeetingCanceled = txtCellMeetingCanceled;
    this.txtCellMeetingEmpty = txtCellMeetingEmpty;
    this.txtCellTitle = txtCellTitle;
    this.viewStatusIndicator = viewStatusIndicator;
  }

  @NonNull
  public static ReportCellMeetingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return type is inferred from this method's signature; with attachToRoot true the row is
    // added to root, otherwise root only supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.report_cell_meeting_item, root, attachToRoot);
  }
}
