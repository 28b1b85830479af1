/*
 * Shows the ticket for an event signup that the caller passes in as a serializable intent extra.
 * start builds that intent. onCreate sets up the toolbar, logs the screen view, and then fills the
 * views. populateViews writes most values twice, once to a top view and once to a matching bottom
 * view. It also draws a QR code from the report's code. The base activity takes the layout from
 * getLayoutId and the title from getScreenTitle.
 */
package br.com.velrerix.presentation.event;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.report.ReportSigningUpEventTicket;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import butterknife.BindView;

import net.glxn.qrgen.android.QRCode;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.time.DateFormatUtils;

public class ReportSigningUpEventTicketActivity extends BaseOldActivity {
  @BindView(R.id.report_signing_up_event_detail_txt_event_name) protected TextView mTxtEventName;
  @BindView(R.id.report_signing_up_event_detail_txt_ticket_type) protected TextView mTxtTicketType;
  @BindView(R.id.report_signing_up_event_detail_txt_event_date) protected TextView mTxtEventDate;
  @BindView(R.id.report_signing_up_event_detail_txt_user_name) protected TextView mTxtUserName;
  @BindView(R.id.report_signing_up_event_detail_img_ticket_qr_code) protected ImageView mImgTicketQrCode;
  @BindView(R.id.report_signing_up_event_detail_txt_ticket_value) protected TextView mTxtTicketValue;
  @BindView(R.id.report_signing_up_event_detail_txt_ticket_method) protected TextView mTxtTicketMethod;
  @BindView(R.id.report_signing_up_event_detail_txt_ticket_short_code) protected TextView mTxtTicketShortCode;
  @BindView(R.id.report_signing_up_event_detail_txt_event_name_bottom) protected TextView mTxtEventNameBottom;
  @BindView(R.id.report_signing_up_event_detail_txt_user_name_bottom) protected TextView mTxtUserNameBottom;
  @BindView(R.id.report_signing_up_event_detail_txt_ticket_value_bottom) protected TextView mTxtTicketValueBottom;
  @BindView(R.id.report_signing_up_event_detail_txt_ticket_method_bottom) protected TextView mTxtTicketMethodBottom;
  @BindView(R.id.report_signing_up_event_detail_txt_ticket_short_code_bottom) protected TextView mTxtTicketShortCodeBottom;
  @BindView(R.id.report_signing_up_event_detail_txt_event_date_bottom) protected TextView mlTxtEventDateBottom;

  /**
   * Set only in populateViews, from the intent extra.
   */
  private ReportSigningUpEventTicket report;

  /**
   * The extra key must match the one read in populateViews; if either string changes alone, the
   * screen gets null.
   */
  public static void start(Activity activity, ReportSigningUpEventTicket item) {
    Intent intent = new Intent(activity, ReportSigningUpEventTicketActivity.class);
    intent.putExtra("SIGNING_UP_EVENT_TICKET", item);
    activity.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_report_signing_up_event_ticket;
  }

  @Override protected String getScreenTitle() {
    return "Ticket";
  }

  /**
   * populateViews writes to the view fields, so it runs after super.onCreate and the toolbar
   * setup.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupToolbar();

    ScreenTracker.trackScreen(this, "Atividades e Relatorios - Detalhe da Inscricao");

    populateViews();
  }

  private void populateViews() {
    // If the extra is missing, report is null and the first getter call below throws a
    // NullPointerException.
    report = (ReportSigningUpEventTicket) getIntent().getSerializableExtra("SIGNING_UP_EVENT_TICKET");

    mTxtEventName.setText(report.getTitle());
    mTxtTicketType.setText(report.getTicketType());

    mTxtEventNameBottom.setText(report.getTitle());

    // The start date is parsed with the ISO pattern yyyy-MM-dd'T'HH:mm:ss and shown as upper-cased
    // dd MMM yyyy. The month name follows the default locale. A blank date, or one that fails to
    // parse, leaves both date views as the layout defines them.
    if (StringUtils.isNotBlank(report.getEvent().getStartDate())) {
      Calendar eventCalendar = DateUtils2.parseCalendar(report.getEvent().getStartDate(), DateFormatUtils.ISO_DATETIME_FORMAT.getPattern());
      if (eventCalendar != null) {
        String startDate = StringUtils.upperCase(DateUtils2.format(eventCalendar.getTime(), "dd MMM yyyy"));
        mTxtEventDate.setText(startDate);
        mlTxtEventDateBottom.setText(startDate);
      }
    }

    // The top name view turns INVISIBLE and keeps its space; the bottom one turns GONE and
    // collapses.
    if (StringUtils2.isNullOrEmpty(report.getFullName())) {
      mTxtUserName.setVisibility(View.INVISIBLE);
      mTxtUserNameBottom.setVisibility(View.GONE);
    } else {
      mTxtUserName.setText(report.getFullName());
      mTxtUserNameBottom.setText(report.getFullName());
    }

    // With no transaction, the payment method and amount are hidden in both places but keep their
    // space.
    if (report.getTransaction() == null) {
      mTxtTicketMethod.setVisibility(View.INVISIBLE);
      mTxtTicketMethodBottom.setVisibility(View.INVISIBLE);
      mTxtTicketValue.setVisibility(View.INVISIBLE);
      mTxtTicketValueBottom.setVisibility(View.INVISIBLE);
    }
    else {
      // The top view gets the payment type lower-cased with a "*Via " prefix; the bottom view
      // shows it unchanged.
      mTxtTicketMethod.setText("*Via " + report.getPaymentType().toLowerCase());
      mTxtTicketMethodBottom.setText(report.getPaymentType());
      mTxtTicketValue.setText(report.getAmount());
      mTxtTicketValueBottom.setText(report.getAmount());
    }

    // The same prefixed short code goes to both views.
    String shortCode = "*Cód. " + report.getShortCode();
    mTxtTicketShortCode.setText(shortCode);
    mTxtTicketShortCodeBottom.setText(shortCode);

    // The QR code encodes getCode, not the short code, as a 512 by 512 pixel bitmap.
    QRCode qrCode = QRCode.from(report.getCode());
    qrCode.withSize(512, 512);
    Bitmap bitmap = qrCode.bitmap();
    mImgTicketQrCode.setImageBitmap(bitmap);
  }
}
