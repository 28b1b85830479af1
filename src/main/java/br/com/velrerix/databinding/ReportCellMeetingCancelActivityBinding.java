/*
 * Abstract binding for the cancel-meeting form. Its fields cover a reason dropdown, two text input
 * layouts, a free-text input, a return text view, a button, the coordinator root and an included
 * toolbar. It also holds the ReportCellMeetingCancelViewModel the layout reads. The subclass
 * supplies the views to the constructor and implements setViewModel, which stores the model in
 * mViewModel, where getViewModel and the generated listeners find it.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ReportCellMeetingCancelActivityBinding extends ViewDataBinding {

	public final AutoCompleteTextView reportCellMeetingCancelReasonDropdown;

	public final TextInputLayout reportCellMeetingCancelInputLayout;

	public final MaterialButton reportCellMeetingCancelTxtReason;

	public final CoordinatorLayout reportCellMeetingCancelRoot;

	public final TextInputEditText reportCellMeetingCancelInputText;

	public final TextInputLayout reportCellMeetingCancelInputReasonLayout;

	public final ToolbarDefaultBinding toolbar;

	public final TextView reportCellMeetingCancelTxtReturn;

	/**
	 * Protected so the subclass can write it in setViewModel and read it while binding and
	 * handling clicks; it is null until a model is set.
	 */
	protected ReportCellMeetingCancelViewModel mViewModel;

	/**
	 * Parameter order differs from field order, and the subclass passes views from its slot array
	 * in exactly this order, so both sides must change together.
	 */
	protected ReportCellMeetingCancelActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView reportCellMeetingCancelTxtReturn, MaterialButton reportCellMeetingCancelTxtReason, TextInputEditText reportCellMeetingCancelInputText
		, TextInputLayout reportCellMeetingCancelInputLayout, AutoCompleteTextView reportCellMeetingCancelReasonDropdown, TextInputLayout reportCellMeetingCancelInputReasonLayout, CoordinatorLayout reportCellMeetingCancelRoot
		, TextView reportCellMeetingCancelSubtitle, TextView reportCellMeetingCancelTitle, ToolbarDefaultBinding toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.reportCellMeetingCancelTxtReturn = reportCellMeetingCancelTxtReturn;
		this.reportCellMeetingCancelTxtReason = reportCellMeetingCancelTxtReason;
		this.reportCellMeetingCancelInputText = reportCellMeetingCancelInputText;
		this.reportCellMeetingCancelInputLayout = reportCellMeetingCancelInputLayout;
		this.reportCellMeetingCancelReasonDropdown = reportCellMeetingCancelReasonDropdown;
		this.reportCellMeetingCancelInputReasonLayout = reportCellMeetingCancelInputReasonLayout;
		this.reportCellMeetingCancelRoot = reportCellMeetingCancelRoot;
		this.toolbar = toolbar;
	}

	/**
	 * The subclass stores the model and schedules a rebind; with null, later binding passes and
	 * click handlers skip every view-model call.
	 */
	public abstract void setViewModel(ReportCellMeetingCancelViewModel viewModel);

	/**
	 * Returns whatever setViewModel last stored, or null before any call.
	 */
	public ReportCellMeetingCancelViewModel getViewModel() {
		return mViewModel;
	}

}
