/*
 * Fills a CategoryAdapter.ViewHolder's cover and title fields from the row view by their resource
 * ids, and unbind clears them again. A second unbind throws IllegalStateException because target
 * is already null.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.item_enrollment_event_category_img_cover, "field 'mImgCover'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_enrollment_event_category_txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind fails at once instead of running
    // twice.
    this.target = null;

    target.mImgCover = null;
    target.mTxtTitle = null;
  }
}
