/*
 * Binds the report_cell_meeting_register_observation_fragment layout to a
 * ReportCellMeetingRegisterViewModel and exposes a title, a save button and a list view as final
 * fields. The model is set through the abstract setViewModel and read back through getViewModel
 * from mViewModel. inflate builds a detached view tree through inflateInternal.
 */
package br.com.velrerix.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ReportCellMeetingRegisterObservationFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleText;
    public final com.google.android.material.button.MaterialButton saveButton;
    public final br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView recyclerView;
    /**
     * Null until setViewModel runs; getViewModel only reads it here.
     */
    protected br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel mViewModel;

    protected ReportCellMeetingRegisterObservationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout memberContent
        , android.widget.TextView titleText
        , com.google.android.material.button.MaterialButton saveButton
        , android.widget.LinearLayout saveButtonContent
        , br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView recyclerView
        , android.widget.TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
    }
    /**
     * Abstract here, so storing the model and refreshing any bound expressions happen in the
     * concrete binding.
     */
    public abstract void setViewModel(br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel ViewModel);

    /**
     * Returns null if called before setViewModel.
     */
    public br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel getViewModel() {
        return mViewModel;
    }

    public static ReportCellMeetingRegisterObservationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReportCellMeetingRegisterObservationFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Null parent and false attach give a root that is not added to any container; the cast
        // fails with ClassCastException if the layout maps to another binding class.
        return (ReportCellMeetingRegisterObservationFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, br.com.velrerix.pibmontenegro.R.layout.report_cell_meeting_register_observation_fragment, null, false, bindingComponent);
    }
}
