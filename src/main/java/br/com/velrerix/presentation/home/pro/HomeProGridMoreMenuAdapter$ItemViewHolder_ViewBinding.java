/*
 * Fills the five view fields of a grid menu cell holder from its item view and clears them again
 * on unbind. Every lookup is required, so the cell layout must contain each id. The icon must be
 * an ImageView, the title and badge must be TextViews, and the two indicators are kept as plain
 * Views. No listeners are attached, so unbinding only nulls fields.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding da classe [HomeProGridMoreMenuAdapter$ItemViewHolder].
 * @see [HomeProGridMoreMenuAdapter$ItemViewHolder]
 */
public class HomeProGridMoreMenuAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeProGridMoreMenuAdapter$ItemViewHolder target;

  public HomeProGridMoreMenuAdapter$ItemViewHolder_ViewBinding(
      HomeProGridMoreMenuAdapter$ItemViewHolder target, View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.item_options_icon, "field 'mImgIcon'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_options_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtBadge = Utils.findRequiredViewAsType(source, R.id.item_home_more_txt_badge, "field 'mTxtBadge'", TextView.class);
    target.mViewLiveIndicator = Utils.findRequiredView(source, R.id.item_options_view_live, "field 'mViewLiveIndicator'");
    target.mExternalLinkIndicator = Utils.findRequiredView(source, R.id.item_options_external_link, "field 'mExternalLinkIndicator'");
  }

  @Override public void unbind() {
    HomeProGridMoreMenuAdapter$ItemViewHolder target = this.target;
    // The first call nulls the target, so a repeated unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTxtTitle = null;
    target.mTxtBadge = null;
    target.mViewLiveIndicator = null;
    target.mExternalLinkIndicator = null;
  }
}
