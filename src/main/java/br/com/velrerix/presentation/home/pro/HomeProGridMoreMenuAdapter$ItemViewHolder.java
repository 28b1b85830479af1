package br.com.velrerix.presentation.home.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

class HomeProGridMoreMenuAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

  @BindView protected ImageView mImgIcon;

  @BindView protected TextView mTxtTitle;

  @BindView protected TextView mTxtBadge;

  @BindView protected View mViewLiveIndicator;

  @BindView protected View mExternalLinkIndicator;

  protected HomeProGridMoreMenuAdapter$ItemViewHolder() {
    super(null);
  }
}
