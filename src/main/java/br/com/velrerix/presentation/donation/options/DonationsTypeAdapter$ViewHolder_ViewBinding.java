/*
 * Fills the four DonationsTypeAdapter.ViewHolder fields from the row view by resource id and nulls
 * them in unbind. A missing view, or one of the wrong type, throws an exception naming the field.
 * Both the cover and the placeholder are checked as ImageView, and the button as MaterialButton.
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

import com.google.android.material.button.MaterialButton;

public class DonationsTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DonationsTypeAdapter.ViewHolder target;

  @UiThread
  public DonationsTypeAdapter$ViewHolder_ViewBinding(DonationsTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.item_donation_img_cover, "field 'mImgCover'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_donation_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgPlaceholder = Utils.findRequiredViewAsType(source, R.id.item_donation_img_placeholder, "field 'mImgPlaceholder'", ImageView.class);
    target.donateBtn = Utils.findRequiredViewAsType(source, R.id.item_donation_btn, "field 'donateBtn'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationsTypeAdapter.ViewHolder target = this.target;
    // Allows only one unbind. Nulling target first makes any second call throw instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCover = null;
    target.mTxtTitle = null;
    target.mImgPlaceholder = null;
    target.donateBtn = null;
  }
}
