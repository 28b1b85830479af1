package br.com.velrerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import br.com.velrerix.presentation.base.components.NotScrollableViewPager;
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterViewModel;

import com.shuhart.stepview.StepView;

public abstract class ReportCellMeetingRegisterBinding2 extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final NotScrollableViewPager viewPager;
    @NonNull
    public final StepView stepView;
    @NonNull
    public final ToolbarDefaultBinding headerInclude;
    @NonNull
    public final ErrorViewBinding footerInclude;
    @NonNull
    public final LoadingBinding toolbarInclude;
    @Nullable
    protected ReportCellMeetingRegisterViewModel mViewModel;

    protected ReportCellMeetingRegisterBinding2(Object bindingComponent, View root, int localFieldCount
        , CoordinatorLayout rootLayout
        , NotScrollableViewPager viewPager
        , StepView stepView
        , ToolbarDefaultBinding headerInclude
        , ErrorViewBinding footerInclude
        , LoadingBinding toolbarInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.viewPager = viewPager;
        this.stepView = stepView;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable ReportCellMeetingRegisterViewModel viewModel);
}
