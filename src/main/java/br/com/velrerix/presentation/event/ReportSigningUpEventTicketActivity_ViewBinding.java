/*
 * Fills the fourteen view fields of the ticket activity (thirteen TextViews and one ImageView) by
 * id when constructed, after the base binding has run. No listeners are attached. unbind sets each
 * field to null and then clears the base binding. Each id must exist in the source view with the
 * declared type, or the lookup throws. unbind may run once per binding.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class ReportSigningUpEventTicketActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private ReportSigningUpEventTicketActivity activity;

  public ReportSigningUpEventTicketActivity_ViewBinding(ReportSigningUpEventTicketActivity activity, View source) {
    // The base class's bindings are set before this class's own fields.
    super(activity, source);
    this.activity = activity;

    // Each lookup also casts to the declared type. The quoted field name appears in the exception
    // if the id is missing or the type is wrong.
    activity.mTxtEventName = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_event_name, "field 'mTxtEventName'", TextView.class);
    activity.mTxtTicketType = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_ticket_type, "field 'mTxtTicketType'", TextView.class);
    activity.mTxtEventDate = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_event_date, "field 'mTxtEventDate'", TextView.class);
    activity.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_user_name, "field 'mTxtUserName'", TextView.class);
    activity.mImgTicketQrCode = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_img_ticket_qr_code, "field 'mImgTicketQrCode'", ImageView.class);
    activity.mTxtTicketValue = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_ticket_value, "field 'mTxtTicketValue'", TextView.class);
    activity.mTxtTicketMethod = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_ticket_method, "field 'mTxtTicketMethod'", TextView.class);
    activity.mTxtTicketShortCode = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_ticket_short_code, "field 'mTxtTicketShortCode'", TextView.class);
    activity.mTxtEventNameBottom = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_event_name_bottom, "field 'mTxtEventNameBottom'", TextView.class);
    activity.mTxtUserNameBottom = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_user_name_bottom, "field 'mTxtUserNameBottom'", TextView.class);
    activity.mTxtTicketValueBottom = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_ticket_value_bottom, "field 'mTxtTicketValueBottom'", TextView.class);
    activity.mTxtTicketMethodBottom = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_ticket_method_bottom, "field 'mTxtTicketMethodBottom'", TextView.class);
    activity.mTxtTicketShortCodeBottom = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_ticket_short_code_bottom, "field 'mTxtTicketShortCodeBottom'", TextView.class);
    // The binding writes to the field name exactly as the activity declares it.
    activity.mlTxtEventDateBottom = Utils.findRequiredViewAsType(source, R.id.report_signing_up_event_detail_txt_event_date_bottom, "field 'mlTxtEventDateBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportSigningUpEventTicketActivity activity = this.activity;
    // Calling unbind twice reaches this line and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is cleared first so any later call fails at the guard above.
    this.activity = null;

    // Clear bound views
    activity.mTxtEventName = null;
    activity.mTxtTicketType = null;
    activity.mTxtEventDate = null;
    activity.mTxtUserName = null;
    activity.mImgTicketQrCode = null;
    activity.mTxtTicketValue = null;
    activity.mTxtTicketMethod = null;
    activity.mTxtTicketShortCode = null;
    activity.mTxtEventNameBottom = null;
    activity.mTxtUserNameBottom = null;
    activity.mTxtTicketValueBottom = null;
    activity.mTxtTicketMethodBottom = null;
    activity.mTxtTicketShortCodeBottom = null;
    activity.mlTxtEventDateBottom = null;

    // The base bindings are cleared last, the reverse of the constructor.
    super.unbind();
  }
}
