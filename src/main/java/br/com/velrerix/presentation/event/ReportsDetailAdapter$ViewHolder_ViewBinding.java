/*
 * Fills the six TextView fields of one ReportsDetailAdapter row holder by id from the inflated
 * item view. It implements Unbinder directly because the holder has no base binding.
 * ButterKnife.bind finds this class by the holder's binary name, which is why the nested class
 * name contains $. unbind nulls each field.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReportsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportsDetailAdapter.ViewHolder target;

  public ReportsDetailAdapter$ViewHolder_ViewBinding(ReportsDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_report_detail_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_report_detail_txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtSubtitle = Utils.findRequiredViewAsType(source, R.id.item_report_detail_txt_subtitle, "field 'mTxtSubtitle'", TextView.class);
    target.mTxtPaymentType = Utils.findRequiredViewAsType(source, R.id.item_report_detail_txt_payment_type, "field 'mTxtPaymentType'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.item_report_detail_txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtTicketType = Utils.findRequiredViewAsType(source, R.id.item_report_detail_txt_ticket_type, "field 'mTxtTicketType'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportsDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mTxtTitle = null;
    target.mTxtName = null;
    target.mTxtSubtitle = null;
    target.mTxtPaymentType = null;
    target.mTxtDate = null;
    target.mTxtTicketType = null;
  }
}
