/*
 * Binds the activity's root view and PowerfulRecyclerView by id, after the base activity's own
 * bindings. On unbind it clears both fields and then lets the base class clear its own. Binding
 * fails if either id is missing from the layout.
 */
package br.com.velrerix.presentation.notification;

import android.view.View;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class NotificationListActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private NotificationListActivity activity;

  public NotificationListActivity_ViewBinding(NotificationListActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.mViewRoot = Utils.findRequiredView(source, R.id.notification_list_view_root, "field 'mViewRoot'");
    activity.mRcvNotifications = Utils.findRequiredViewAsType(source, R.id.notification_list_rcv_notifications, "field 'mRcvNotifications'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationListActivity activity = this.activity;
    // unbind may run only once; the activity reference is nulled on the first call, so a second
    // call throws.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mViewRoot = null;
    activity.mRcvNotifications = null;

    super.unbind();
  }
}
