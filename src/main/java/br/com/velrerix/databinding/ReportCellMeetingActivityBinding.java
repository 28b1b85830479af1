/*
 * Abstract binding for the cell-meeting report screen. It exposes the filter button, the
 * empty-state text, the meeting list, the coordinator root and the included toolbar as final
 * fields. The generated subclass resolves these from the inflated tree and passes them to the
 * constructor, which stores each one once, so callers reach the views directly.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.base.components.CategoryButtonView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ReportCellMeetingActivityBinding extends ViewDataBinding {
  public final CategoryButtonView categoryButton;

  public final MaterialTextView emptyTextView;

  public final PowerfulRecyclerView rcvMeetings;

  public final CoordinatorLayout reportCellMeetingRoot;

  public final ToolbarDefaultBinding toolbarDefault;

  /**
   * The parameter order here must match the subclass's argument order, which differs from the slot
   * order in its bindings array.
   */
  protected ReportCellMeetingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CategoryButtonView categoryButton, MaterialTextView emptyTextView,
      PowerfulRecyclerView rcvMeetings, CoordinatorLayout reportCellMeetingRoot,
      ToolbarDefaultBinding toolbarDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryButton = categoryButton;
    this.emptyTextView = emptyTextView;
    this.rcvMeetings = rcvMeetings;
    this.reportCellMeetingRoot = reportCellMeetingRoot;
    this.toolbarDefault = toolbarDefault;
  }
}
