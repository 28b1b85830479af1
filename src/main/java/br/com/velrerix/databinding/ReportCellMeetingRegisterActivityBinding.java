/*
 * Abstract binding for the meeting report registration screen: a root coordinator layout, a pager
 * that cannot be swiped, a step indicator, and three included bindings for the header toolbar, an
 * error footer and a loading view, plus a nullable view model. setViewModel is abstract so the
 * subclass can mark itself dirty and rebind; getViewModel returns the stored reference.
 */
package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.NotScrollableViewPager;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;

import com.shuhart.stepview.StepView;

public abstract class ReportCellMeetingRegisterActivityBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout reportCellMeetingRegisterCoordinatorLayout;
    @NonNull
    public final NotScrollableViewPager reportCellMeetingRegisterViewPager;
    @NonNull
    public final StepView stepView;
    /**
     * The three included layouts are exposed as their own bindings, so callers reach the views
     * inside them through these fields.
     */
    @NonNull
    public final ToolbarDefaultBinding headerInclude;
    @NonNull
    public final ViewErrorBindingBinding footerInclude;
    @NonNull
    public final ViewLoadBinding loadingInclude;
    /**
     * Written by the subclass's setViewModel; null until a view model is set.
     */
    @Nullable
    protected ReportCellMeetingRegisterViewModel mViewModel;

    /**
     * All six views are stored unchanged; the order of these parameters is what the generated
     * subclass fills from its mapped bindings.
     */
    protected ReportCellMeetingRegisterActivityBinding(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout rootLayout
        , NotScrollableViewPager viewPager
        , StepView stepView
        , ToolbarDefaultBinding headerInclude
        , ViewErrorBindingBinding footerInclude
        , ViewLoadBinding loadingInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.reportCellMeetingRegisterCoordinatorLayout = rootLayout;
        this.reportCellMeetingRegisterViewPager = viewPager;
        this.stepView = stepView;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.loadingInclude = loadingInclude;
    }

    public abstract void setViewModel(@Nullable ReportCellMeetingRegisterViewModel viewModel);

    @Nullable
    public ReportCellMeetingRegisterViewModel getViewModel() {
        return mViewModel;
    }
}
