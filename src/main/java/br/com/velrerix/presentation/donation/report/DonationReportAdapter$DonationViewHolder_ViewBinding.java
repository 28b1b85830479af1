/*
 * Fills every DonationViewHolder field from the row view by resource id and nulls them all in
 * unbind. Each required lookup throws an exception naming the field if the view is absent or not
 * of the expected type. That means item_donation_report has to contain all six ids. Five views are
 * read as TextView and the action view as MaterialButton. The holder is kept in target so unbind
 * clears the same instance.
 */
package br.com.velrerix.presentation.donation.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class DonationReportAdapter$DonationViewHolder_ViewBinding implements Unbinder {
  private DonationReportAdapter.DonationViewHolder target;

  @UiThread
  public DonationReportAdapter$DonationViewHolder_ViewBinding(
      DonationReportAdapter.DonationViewHolder target, View source) {
    this.target = target;

    target.mTxtDonationType = Utils.findRequiredViewAsType(source, R.id.item_donation_report_txt_donation_type, "field 'mTxtDonationType'", TextView.class);
    target.mTxtDonationValue = Utils.findRequiredViewAsType(source, R.id.item_donation_report_txt_donation_value, "field 'mTxtDonationValue'", TextView.class);
    target.mTxtDonationStatus = Utils.findRequiredViewAsType(source, R.id.item_donation_report_txt_donation_status, "field 'mTxtDonationStatus'", TextView.class);
    target.mTxtDonationDate = Utils.findRequiredViewAsType(source, R.id.item_donation_report_txt_donation_date, "field 'mTxtDonationDate'", TextView.class);
    target.mTxtDonationDescription = Utils.findRequiredViewAsType(source, R.id.item_donation_report_txt_donation_description, "field 'mTxtDonationDescription'", TextView.class);
    target.mBtnAction = Utils.findRequiredViewAsType(source, R.id.item_donation_report_btn_action, "field 'mBtnAction'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationReportAdapter.DonationViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDonationType = null;
    target.mTxtDonationValue = null;
    target.mTxtDonationStatus = null;
    target.mTxtDonationDate = null;
    target.mTxtDonationDescription = null;
    target.mBtnAction = null;
  }
}
