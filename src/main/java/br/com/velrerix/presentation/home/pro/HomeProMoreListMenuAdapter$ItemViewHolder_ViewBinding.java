/*
 * Fills the list menu row holder's icon, title, live indicator and right-side image from the row
 * view, and nulls them on unbind. The icon and right image must be ImageViews and the title a
 * TextView, while the live indicator may be any View. The holder's constructor binds at once, so a
 * missing id throws when the holder is created.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binding da classe [HomeProMoreListMenuAdapter.ItemViewHolder].
 * @see [HomeProMoreListMenuAdapter.ItemViewHolder]
 */
public class HomeProMoreListMenuAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeProMoreListMenuAdapter.ItemViewHolder target;

  public HomeProMoreListMenuAdapter$ItemViewHolder_ViewBinding(HomeProMoreListMenuAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.item_options_icon, "field 'mImgIcon'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_options_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mViewLiveIndicator = Utils.findRequiredView(source, R.id.item_options_view_live, "field 'mViewLiveIndicator'");
    target.mViewImageRight = Utils.findRequiredViewAsType(source, R.id.item_options_img_right, "field 'mViewImageRight'", ImageView.class);
  }

  @Override public void unbind() {
    HomeProMoreListMenuAdapter.ItemViewHolder target = this.target;
    // The first call nulls the target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTxtTitle = null;
    target.mViewLiveIndicator = null;
    target.mViewImageRight = null;
  }
}
