/*
 * Holds typed references to the views of the meeting cancel report screen, with a reason dropdown,
 * a free-text reason field, a confirm button and a toolbar, and keeps the view model that the
 * layout binds to. The view model reaches the layout only through the abstract setViewModel, which
 * a subclass implements.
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

public abstract class ReportCellMeetingCancelBinding extends ViewDataBinding {

	public final AutoCompleteTextView reasonDropdown;

	public final TextInputLayout dropdownLayout;

	public final MaterialButton confirmButton;

	public final CoordinatorLayout coordinatorLayout;

	public final TextInputEditText reasonInput;

	public final TextInputLayout reasonLayout;

	/**
	 * A nested binding for the toolbar rather than a single view, so its own views are reached
	 * through this object.
	 */
	public final ToolbarDefaultBinding toolbar;

	public final TextView titleText;

	/**
	 * The constructor never assigns this field, so it holds null until a setViewModel
	 * implementation stores a view model.
	 */
	protected ReportCellMeetingCancelViewModel viewModel;

	/**
	 * Views must be passed in this exact order, which differs from the order of the field
	 * declarations.
	 */
	protected ReportCellMeetingCancelBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, MaterialButton confirmButton, TextInputEditText reasonInput
		, TextInputLayout reasonLayout, AutoCompleteTextView reasonDropdown, TextInputLayout dropdownLayout, CoordinatorLayout coordinatorLayout
		, TextView reasonTitle, TextView descriptionText, ToolbarDefaultBinding toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.confirmButton = confirmButton;
		this.reasonInput = reasonInput;
		this.reasonLayout = reasonLayout;
		this.reasonDropdown = reasonDropdown;
		this.dropdownLayout = dropdownLayout;
		this.coordinatorLayout = coordinatorLayout;
		this.toolbar = toolbar;
	}

	/**
	 * Abstract here, so storing the view model and refreshing the bound views are left to the
	 * concrete subclass.
	 */
	public abstract void setViewModel(ReportCellMeetingCancelViewModel viewModel);

}
