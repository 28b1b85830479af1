/*
 * Fills the row holder's cover, title and progress-bar fields from an inflated row view, and
 * clears them again on unbind. The constructor looks up each view by id and casts it to the
 * field's type, failing when a view is missing or has the wrong type.
 */
package br.com.velrerix.presentation.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.CustomizableProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadingPlanAdapter$ReadingPlanViewHolder_ViewBinding implements Unbinder {
  private ReadingPlanAdapter.ReadingPlanViewHolder target;

  public ReadingPlanAdapter$ReadingPlanViewHolder_ViewBinding(ReadingPlanAdapter.ReadingPlanViewHolder target, View source) {
    this.target = target;

    target.mImgCover = Utils.findRequiredViewAsType(source, R.id.item_reading_plan_img_cover, "field 'mImgCover'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_reading_plan_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mCustomizableProgressBar = Utils.findRequiredViewAsType(source, R.id.item_reading_plan_progress, "field 'mCustomizableProgressBar'", CustomizableProgressBar.class);
  }

  @Override
  public void unbind() {
    ReadingPlanAdapter.ReadingPlanViewHolder target = this.target;
    // A second unbind is rejected, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from referencing the row's views after unbinding.
    target.mImgCover = null;
    target.mTxtTitle = null;
    target.mCustomizableProgressBar = null;
  }
}
