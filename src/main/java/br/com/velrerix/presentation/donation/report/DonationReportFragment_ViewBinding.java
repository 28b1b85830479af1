/*
 * Binds the fragment's mRcvItems field to the donation_report_rcv_items view and nulls it on
 * unbind. The lookup throws an exception naming the field if that view is missing or is not a
 * PowerfulRecyclerView.
 */
package br.com.velrerix.presentation.donation.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DonationReportFragment_ViewBinding implements Unbinder {
  private DonationReportFragment target;

  @UiThread
  public DonationReportFragment_ViewBinding(DonationReportFragment target, View source) {
    this.target = target;

    target.mRcvItems = Utils.findRequiredViewAsType(source, R.id.donation_report_rcv_items, "field 'mRcvItems'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationReportFragment target = this.target;
    // unbind may run only once; after that target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvItems = null;
  }
}
