/*
 * Looks up every view the events fragment needs from its root view, writes each into the
 * fragment's fields, and undoes this on unbind. The constructor does all the work in one pass.
 * Every lookup is required, so a missing id or a view of the wrong class makes the ButterKnife
 * lookup throw; the layout must therefore hold all ten ids. The clear-filter text view is also
 * wired to the fragment's onClearFilterPressed, and that view is kept in a field so unbind can
 * detach the listener. unbind may run only once per binding.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding de [HomeProEventsFragment].
 * @see [HomeProEventsFragment]
 */
public class HomeProEventsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private HomeProEventsFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View clearFilterView;

  public HomeProEventsFragment_ViewBinding(final HomeProEventsFragment target, View source) {
    this.target = target;

    target.mContainerScroll =
        Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_container_scroll, "field 'mContainerScroll'", NestedScrollView.class);
    target.mRcvCategories =
        Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_rcv_categories, "field 'mRcvCategories'", RecyclerView.class);
    target.mRcvEvents = Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_rcv_events, "field 'mRcvEvents'", PowerfulRecyclerView.class);
    target.mViewRoot = Utils.findRequiredView(source, R.id.enrollment_event_list_view_root, "field 'mViewRoot'");
    target.mTxtEventsLabel = Utils
        .findRequiredViewAsType(source, R.id.enrollment_event_list_txt_events_label, "field 'mTxtEventsLabel'", TextView.class);
    // The view serves both the field and the click method, so it is found as a plain View first
    // and cast to TextView on the next line.
    View view = Utils.findRequiredView(source, R.id.enrollment_event_list_txt_clear_filter, "field 'mTxtClearFilter' and method 'onClearFilterPressed'");
    target.mTxtClearFilter = Utils.castView(view, R.id.enrollment_event_list_txt_clear_filter, "field 'mTxtClearFilter'", TextView.class);
    clearFilterView = view;
    // A debouncing listener, so rapid repeated taps do not each call onClearFilterPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onClearFilterPressed();
      }
    });
    target.mCollapsingToolbar =
        Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_ctl_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mToolbarLayout =
        Utils.findRequiredViewAsType(source, R.id.enrollment_event_list_abl_toolbar_layout, "field 'mToolbarLayout'", AppBarLayout.class);
    target.mLoadView = Utils.findRequiredView(source, R.id.view_container_load, "field 'mLoadView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HomeProEventsFragment target = this.target;
    // The first call nulls the target, so a second call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerScroll = null;
    target.mRcvCategories = null;
    target.mRcvEvents = null;
    target.mViewRoot = null;
    target.mTxtEventsLabel = null;
    target.mTxtClearFilter = null;
    target.mCollapsingToolbar = null;
    target.mToolbarLayout = null;
    target.mLoadView = null;
    target.mToolbar = null;

    // Removing the listener also drops the anonymous class's reference to the fragment, along with
    // the stored view reference.
    clearFilterView.setOnClickListener(null);
    clearFilterView = null;

  }
}
