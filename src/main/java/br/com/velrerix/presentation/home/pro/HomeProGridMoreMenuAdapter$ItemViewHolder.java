/*
 * Holder for one grid menu cell, exposing the icon, title, badge, live indicator and external-link
 * marker for the adapter to fill; the fields start empty and are populated by the matching
 * ViewBinding class from the cell's views.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.BindView;

class HomeProGridMoreMenuAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.item_options_icon) protected ImageView mImgIcon;

  @BindView(R.id.item_options_txt_title) protected TextView mTxtTitle;

  @BindView(R.id.item_home_more_txt_badge) protected TextView mTxtBadge;

  @BindView(R.id.item_options_view_live) protected View mViewLiveIndicator;

  @BindView(R.id.item_options_external_link) protected View mExternalLinkIndicator;

  protected HomeProGridMoreMenuAdapter$ItemViewHolder() {
    super(null);
  }
}
