/*
 * Abstract binding exposing the views of the cell dashboard screen: a list inside a scroll
 * container, plus the included toolbar and the loading, error and empty layouts, each held as its
 * own binding.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of dashboard_cell_activity: the cell cards and the loading, error and empty states.
 */
public abstract class DashboardCellActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final NestedScrollView dashboardNsvContent;
    @NonNull
    public final ViewEmptyBinding dashboardViewEmpty;
    @NonNull
    public final ViewErrorBinding dashboardViewError;
    @NonNull
    public final ViewLoadBinding dashboardViewLoading;
    @NonNull
    public final ToolbarDefaultBinding toolbarDefault;

    /**
     * Parameters are positional, and the three state bindings differ only by type. The subclass
     * must therefore pass them in this order to fill the matching fields.
     */
    protected DashboardCellActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView contentList, NestedScrollView dashboardNsvContent, ViewEmptyBinding dashboardViewEmpty,
        ViewErrorBinding dashboardViewError, ViewLoadBinding dashboardViewLoading, ToolbarDefaultBinding toolbarDefault) {
        // _localFieldCount is the number of observed fields the subclass tracks;
        // DashboardCellActivityBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.dashboardNsvContent = dashboardNsvContent;
        this.dashboardViewEmpty = dashboardViewEmpty;
        this.dashboardViewError = dashboardViewError;
        this.dashboardViewLoading = dashboardViewLoading;
        this.toolbarDefault = toolbarDefault;
    }
}
