/*
 * Binds the detail activity's four views by id onto its fields, after the base binding has run
 * through super, and clears them again on unbind. A second unbind throws, because the activity
 * reference is nulled the first time.
 */
package br.com.velrerix.presentation.reading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;
import br.com.velrerix.presentation.base.components.ScaleImageView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ReadingPlanDetailsActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private ReadingPlanDetailsActivity activity;

  public ReadingPlanDetailsActivity_ViewBinding(ReadingPlanDetailsActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // Each lookup is required: a missing id or a wrong view type fails, and the message names the
    // quoted field.
    activity.mAppBar = Utils.findRequiredViewAsType(source, R.id.readingplan_detail_apl_app_bar, "field 'mAppBar'", AppBarLayout.class);
    activity.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.readingplan_detail_ctl_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    activity.mImgCover = Utils.findRequiredViewAsType(source, R.id.readingplan_detail_img_cover, "field 'mImgCover'", ScaleImageView.class);
    activity.mRcvDailyReadingList = Utils.findRequiredViewAsType(source, R.id.readingplan_detail_days_rcv, "field 'mRcvDailyReadingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadingPlanDetailsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // The subclass fields are cleared before the base unbind runs.
    activity.mAppBar = null;
    activity.mCollapsingToolbar = null;
    activity.mImgCover = null;
    activity.mRcvDailyReadingList = null;

    super.unbind();
  }
}
