/*
 * Declares the binding contract for the member search screen. It exposes the root layout, the
 * members list and the bindings of the included toolbar and load view as public final fields. It
 * holds one bindable view model, which a concrete subclass stores and reacts to through
 * setViewModel.
 */
package br.com.velrerix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberViewModel;

/**
 * Binding of report_cell_meeting_register_search_member_activity; the views come in the order of
 * ReportCellMeetingRegisterSearchMemberActivityBindingImpl.
 */
public abstract class ReportCellMeetingRegisterSearchMemberActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final PowerfulRecyclerView membersList;
    @NonNull
    public final ToolbarDefaultBinding toolbarDefault;
    @NonNull
    public final ViewLoadBinding viewLoad;
    /**
     * The bound view model that getViewModel returns; it stays null until setViewModel runs.
     */
    @Nullable
    protected ReportCellMeetingRegisterSearchMemberViewModel mViewModel;

    /**
     * The content layout argument is accepted for slot order but has no field of its own here.
     */
    protected ReportCellMeetingRegisterSearchMemberActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout rootLayout, LinearLayout content, PowerfulRecyclerView membersList,
        ToolbarDefaultBinding toolbarDefault, ViewLoadBinding viewLoad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.membersList = membersList;
        this.toolbarDefault = toolbarDefault;
        this.viewLoad = viewLoad;
    }

    /**
     * Implementations store the model in mViewModel and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ReportCellMeetingRegisterSearchMemberViewModel viewModel);

    @Nullable
    public ReportCellMeetingRegisterSearchMemberViewModel getViewModel() {
        return mViewModel;
    }
}
