/*
 * Binds the fragment's single PowerfulRecyclerView field by id and clears it on unbind; a second
 * unbind throws, because the target reference is nulled the first time.
 */
package br.com.velrerix.presentation.reading;

import android.view.View;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadingPlanListFragment_ViewBinding implements Unbinder {
  private ReadingPlanListFragment target;

  public ReadingPlanListFragment_ViewBinding(ReadingPlanListFragment target, View source) {
    this.target = target;

    // Fails when the id is missing or the view is not a PowerfulRecyclerView.
    target.mRcvReadingPlans = Utils.findRequiredViewAsType(source, R.id.readingplan_list_rcv_readingplans, "field 'mRcvReadingPlans'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadingPlanListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvReadingPlans = null;
  }
}
