/*
 * Copies views from the root view into EventDetailActivity's fields when constructed, and wires
 * the share and enroll buttons to activity methods through click listeners. The constructor calls
 * the base binding first, then binds this screen's own views. unbind works in reverse: it nulls
 * every field it set, detaches both listeners, and only then lets the base binding clear its part.
 * unbind may run once per binding; a second call throws.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;
import br.com.velrerix.presentation.base.components.ScaleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EventDetailActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the bound fields; null means the bindings are already cleared,
   * and the guard in unbind relies on that.
   */
  private EventDetailActivity activity;

  /**
   * The clickable views are kept apart from the activity fields so unbind can still remove their
   * listeners after those fields are set to null.
   */
  private View shareView;
  private View enrollView;

  public EventDetailActivity_ViewBinding(final EventDetailActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.mAppBar = Utils.findRequiredViewAsType(source, R.id.event_detail_apl_app_bar, "field 'mAppBar'", AppBarLayout.class);
    activity.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.event_detail_ctl_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    activity.mImgCover = Utils.findRequiredViewAsType(source, R.id.event_detail_img_cover, "field 'mImgCover'", ScaleImageView.class);

    // One lookup serves both the field and the listener. The description names both, so if the id
    // is missing the error message says which binding needed it.
    View view = Utils.findRequiredView(source, R.id.event_detail_fab_share, "field 'mFabShare' and method 'onSharePressed'");
    activity.mFabShare = Utils.castView(view, R.id.event_detail_fab_share, "field 'mFabShare'", FloatingActionButton.class);
    shareView = view;
    // ButterKnife's debouncing listener turns a burst of rapid taps into a single onSharePressed
    // call instead of one call per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onSharePressed();
      }
    });

    // A required lookup throws IllegalStateException when the id is missing from the layout, so
    // every id here must exist in it.
    activity.mContainerContent = Utils.findRequiredView(source, R.id.event_detail_container_content, "field 'mContainerContent'");
    activity.mTxtNameHeader = Utils.findRequiredViewAsType(source, R.id.event_detail_txt_name_header, "field 'mTxtNameHeader'", TextView.class);
    activity.mTxtStartDateHeader = Utils.findRequiredViewAsType(source, R.id.event_detail_txt_start_date_header, "field 'mTxtStartDateHeader'", TextView.class);
    activity.mTxtInfoComplementary = Utils.findRequiredViewAsType(source, R.id.event_detail_txt_info_complementary, "field 'mTxtInfoComplementary'", TextView.class);
    activity.mTxtStartDate = Utils.findRequiredViewAsType(source, R.id.event_detail_txt_start_date, "field 'mTxtStartDate'", TextView.class);
    activity.mTxtEndDate = Utils.findRequiredViewAsType(source, R.id.event_detail_txt_end_date, "field 'mTxtEndDate'", TextView.class);
    activity.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.event_detail_txt_address, "field 'mTxtAddress'", TextView.class);
    activity.mMapLocation = Utils.findRequiredViewAsType(source, R.id.event_detail_map_location, "field 'mMapLocation'", MapView.class);
    activity.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.event_detail_txt_description, "field 'mTxtDescription'", TextView.class);

    // Same pattern as the share button: one view feeds both the mBtnEnroll field and the
    // onPressedEnrollButton listener.
    view = Utils.findRequiredView(source, R.id.event_detail_btn_enroll, "field 'mBtnEnroll' and method 'onPressedEnrollButton'");
    activity.mBtnEnroll = Utils.castView(view, R.id.event_detail_btn_enroll, "field 'mBtnEnroll'", Button.class);
    enrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onPressedEnrollButton();
      }
    });

    activity.mViewLoading = Utils.findRequiredView(source, R.id.view_container_load, "field 'mViewLoading'");
    activity.mViewError = Utils.findRequiredView(source, R.id.view_container_error, "field 'mViewError'");
  }

  @Override
  public void unbind() {
    EventDetailActivity activity = this.activity;
    // A second unbind finds the reference already null and fails here instead of clearing a second
    // time.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The field is cleared before any work is done; the local copy is used for the rest of the
    // method.
    this.activity = null;

    // Clear bound views
    activity.mAppBar = null;
    activity.mCollapsingToolbar = null;
    activity.mImgCover = null;
    activity.mFabShare = null;
    activity.mContainerContent = null;
    activity.mTxtNameHeader = null;
    activity.mTxtStartDateHeader = null;
    activity.mTxtInfoComplementary = null;
    activity.mTxtStartDate = null;
    activity.mTxtEndDate = null;
    activity.mTxtAddress = null;
    activity.mMapLocation = null;
    activity.mTxtDescription = null;
    activity.mBtnEnroll = null;
    activity.mViewLoading = null;
    activity.mViewError = null;

    // Clear click listeners
    shareView.setOnClickListener(null);
    shareView = null;

    enrollView.setOnClickListener(null);
    enrollView = null;

    // The base binding is cleared last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
