/*
 * Connects the report activity's annotated fields to the views in its inflated layout and routes
 * clicks on both tab containers to onPressedTabApprovedOrPending. The constructor finds each view
 * by id, stores it on the activity and keeps its own references to the two clickable tabs. unbind
 * reverses this and may run only once.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SigningUpEventReportActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    private SigningUpEventReportActivity target;

    private View viewTabPending;
    private View viewTabApproved;

    /**
     * Each required lookup fails with the quoted field description if the layout lacks that id, so
     * the layout and the annotations must stay in step.
     */
    public SigningUpEventReportActivity_ViewBinding(final SigningUpEventReportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLayoutTabs = Utils.findRequiredView(source, R.id.reports_detail_layout_tabs, "field 'mLayoutTabs'");
        View view = Utils.findRequiredView(source, R.id.reports_detail_layout_tab_approved, "field 'mLayoutTabApproved' and method 'onPressedTabApprovedOrPending'");
        target.mLayoutTabApproved = Utils.castView(view, R.id.reports_detail_layout_tab_approved, "field 'mLayoutTabApproved'", FrameLayout.class);
        viewTabApproved = view;
        // Both tabs share one handler that receives the clicked view, so the activity tells the
        // tabs apart by id. The debouncing listener filters out rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPressedTabApprovedOrPending(clickedView);
            }
        });
        target.mTxtApproved = Utils.findRequiredViewAsType(source, R.id.reports_detail_txt_approved, "field 'mTxtApproved'", TextView.class);

        view = Utils.findRequiredView(source, R.id.reports_detail_layout_tab_pending, "field 'mLayoutTabPending' and method 'onPressedTabApprovedOrPending'");
        target.mLayoutTabPending = Utils.castView(view, R.id.reports_detail_layout_tab_pending, "field 'mLayoutTabPending'", FrameLayout.class);
        viewTabPending = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPressedTabApprovedOrPending(clickedView);
            }
        });
        target.mTxtPending = Utils.findRequiredViewAsType(source, R.id.reports_detail_txt_pending, "field 'mTxtPending'", TextView.class);

        target.mRcvReportItems = Utils.findRequiredViewAsType(source, R.id.reports_detail_rcv_items, "field 'mRcvReportItems'", PowerfulRecyclerView.class);
    }

    @Override
    public void unbind() {
        SigningUpEventReportActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLayoutTabs = null;
        target.mLayoutTabApproved = null;
        target.mTxtApproved = null;
        target.mLayoutTabPending = null;
        target.mTxtPending = null;
        target.mRcvReportItems = null;

        // Clearing the listeners drops the anonymous classes that hold the activity.
        viewTabApproved.setOnClickListener(null);
        viewTabApproved = null;
        viewTabPending.setOnClickListener(null);
        viewTabPending = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
