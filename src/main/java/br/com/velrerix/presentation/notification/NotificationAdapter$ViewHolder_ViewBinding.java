/*
 * Binds the four views of a notification row to the NotificationAdapter.ViewHolder fields by
 * resource id, and clears them again on unbind. Each lookup must find a view of the stated type,
 * so the item layout has to contain all four ids.
 */
package br.com.velrerix.presentation.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_notification_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.item_notification_txt_message, "field 'mTxtMessage'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.item_notification_txt_date, "field 'mTxtDate'", TextView.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.item_notification_img_status, "field 'mImgStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // unbind may run only once; the target reference is nulled on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtMessage = null;
    target.mTxtDate = null;
    target.mImgStatus = null;
  }
}
