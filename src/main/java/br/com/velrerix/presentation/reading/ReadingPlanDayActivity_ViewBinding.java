/*
 * Attaches the day screen's five views to the activity's fields and detaches them again. The
 * constructor first lets the base binding handle the inherited views, then looks up each view by
 * id and casts it, failing when a view is missing or has the wrong type. unbind clears the fields
 * and then hands over to the base class.
 */
package br.com.velrerix.presentation.reading;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class ReadingPlanDayActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private ReadingPlanDayActivity target;

  public ReadingPlanDayActivity_ViewBinding(ReadingPlanDayActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mDayNumber = Utils.findRequiredViewAsType(source, R.id.reading_plan_day_day_number, "field 'mDayNumber'", TextView.class);
    target.mReadingTitle = Utils.findRequiredViewAsType(source, R.id.reading_plan_day_reading_title, "field 'mReadingTitle'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.reading_plan_day_summary, "field 'mSummary'", TextView.class);
    target.mReadingText = Utils.findRequiredViewAsType(source, R.id.reading_plan_day_text, "field 'mReadingText'", TextView.class);
    target.mMarkAsReadButton = Utils.findRequiredViewAsType(source, R.id.reading_plan_mark_as_read_btn, "field 'mMarkAsReadButton'", Button.class);
  }

  @Override
  public void unbind() {
    ReadingPlanDayActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDayNumber = null;
    target.mReadingTitle = null;
    target.mSummary = null;
    target.mReadingText = null;
    target.mMarkAsReadButton = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
