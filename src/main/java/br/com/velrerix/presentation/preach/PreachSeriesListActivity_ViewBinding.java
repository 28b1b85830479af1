/*
 * Binds the series-list activity's five views into its fields with Butter Knife, on top of the
 * base activity binding. unbind clears them and then the base binding.
 */
package br.com.velrerix.presentation.preach;

import android.view.View;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;
import br.com.velrerix.presentation.base.components.ScaleImageView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class PreachSeriesListActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private PreachSeriesListActivity target;

  public PreachSeriesListActivity_ViewBinding(PreachSeriesListActivity target, View source) {
    // The superclass binds the base activity's views first, so they exist before these lookups.
    super(target, source);

    this.target = target;

    // The container is held as a plain View, so it is looked up without a type check.
    target.mViewContainerToolbar = Utils.findRequiredView(source, R.id.preach_series_view_container_toolbar, "field 'mViewContainerToolbar'");
    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.preach_series_img_cover, "field 'mImgCover'", ScaleImageView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.preach_series_ctl_collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.preach_series_apl_app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mRcvItems = Utils.findRequiredViewAsType(source, R.id.preach_series_rcv_items, "field 'mRcvItems'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    PreachSeriesListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewContainerToolbar = null;
    target.mImgCover = null;
    target.mCollapsingToolbar = null;
    target.mAppBar = null;
    target.mRcvItems = null;

    // This class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
