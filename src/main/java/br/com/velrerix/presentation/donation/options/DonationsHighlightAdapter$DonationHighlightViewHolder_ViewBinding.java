/*
 * Fills the DonationHighlightViewHolder fields from a row view by resource id and nulls them again
 * in unbind. Each lookup throws, naming the field, if the view is missing or has the wrong type.
 * The target is kept so that unbind can clear the same holder later.
 */
package br.com.velrerix.presentation.donation.options;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DonationsHighlightAdapter$DonationHighlightViewHolder_ViewBinding implements Unbinder {
  private DonationsHighlightAdapter.DonationHighlightViewHolder target;

  @UiThread
  public DonationsHighlightAdapter$DonationHighlightViewHolder_ViewBinding(
      DonationsHighlightAdapter.DonationHighlightViewHolder target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.item_donation_highlight_img_cover, "field 'mImgCover'", ImageView.class);
    target.mViewOverlay = Utils.findRequiredView(source, R.id.item_donation_highlight_view_overlay, "field 'mViewOverlay'");
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_donation_highlight_txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationsHighlightAdapter.DonationHighlightViewHolder target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mViewOverlay = null;
    target.mTxtTitle = null;
  }
}
