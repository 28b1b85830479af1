/*
 * Binds EnrollmentEventListActivity's view fields to the inflated layout and wires the
 * clear-filter click, then undoes both in unbind. The constructor runs the base binding first,
 * then looks up each required view by id and assigns it to the activity's field. unbind clears
 * these fields and the click listener before delegating to the base class, and may be called only
 * once.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class EnrollmentEventListActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private EnrollmentEventListActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View clearFilterView;

    public EnrollmentEventListActivity_ViewBinding(final EnrollmentEventListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.mRcvCategories = Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_rcv_categories, "field 'mRcvCategories'", RecyclerView.class);
        target.mRcvEvents = Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_rcv_events, "field 'mRcvEvents'", PowerfulRecyclerView.class);
        target.mViewRoot = Utils.findRequiredView(source, R.id.enrollment_event_list_view_root, "field 'mViewRoot'");
        target.mTxtEventsLabel = Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_txt_events_label, "field 'mTxtEventsLabel'", TextView.class);

        View view;

        // One lookup serves both the field and the click method, so the view is found once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.enrollment_event_list_txt_clear_filter, "field 'mTxtClearFilter' and method 'onClearFilterPressed'");

        target.mTxtClearFilter = Utils.castView(view, R.id.enrollment_event_list_txt_clear_filter, "field 'mTxtClearFilter'", TextView.class);

        clearFilterView = view;

        // The debouncing listener ignores rapid repeat clicks, so one burst of taps triggers at
        // most one onClearFilterPressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClearFilterPressed();
            }
        });

        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_ctl_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_abl_toolbar_layout, "field 'mToolbarLayout'", AppBarLayout.class);
        target.mLoadView = Utils.findRequiredView(source, R.id.view_container_load, "field 'mLoadView'");
    }

    @Override
    public void unbind() {
        EnrollmentEventListActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRcvCategories = null;
        target.mRcvEvents = null;
        target.mViewRoot = null;
        target.mTxtEventsLabel = null;
        target.mTxtClearFilter = null;
        target.mCollapsingToolbar = null;
        target.mToolbarLayout = null;
        target.mLoadView = null;

        // The listener is detached before the reference is dropped so the view no longer holds the
        // target activity.
        clearFilterView.setOnClickListener(null);
        clearFilterView = null;

        // The base binding is released only after this class's own fields are cleared.
        super.unbind();
    }
}
