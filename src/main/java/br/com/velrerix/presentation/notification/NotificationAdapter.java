/*
 * Feeds a paged list of notifications into a RecyclerView through LoadMoreRecyclerViewAdapter,
 * which calls getDataItemCount, createItemViewHolder and bindItem to size and draw the rows. Pages
 * arrive through addNotifications, which appends them and notifies only the inserted range.
 * markAllAsRead flips every item at once. Tapping a row reports it to the listener, marks it read
 * locally and toggles the message between two ellipsized lines and its full text.
 */
package br.com.velrerix.presentation.notification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.Notification;
import br.com.velrerix.models.NotificationInfo;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang.time.DateUtils;

public class NotificationAdapter extends LoadMoreRecyclerViewAdapter {

    /**
     * Created empty in the constructor and only appended to or updated in place, so a row's
     * position never shifts once added.
     */
    private List<Notification> notifications;
    private OnNotificationReadListener listener;

    public NotificationAdapter(OnNotificationReadListener listener) {
        this.listener = listener;
        notifications = new ArrayList<>();
    }

    @Override
    protected int getDataItemCount() {
        return notifications.size();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vu = (ViewHolder) holder;
        holder.itemView.getContext();

        final Notification notification = notifications.get(position);
        final NotificationInfo data = notification.notificationInfo;

        vu.mTxtTitle.setText(data.title);
        vu.mTxtMessage.setText(data.content);
        try {
            // Reformats the send date as day/month/year, e.g. "2020-03-05T14:30:00" becomes
            // "05/03/2020"; any parse failure clears the date text.
            Date parsedDate = DateUtils.parseDate(data.sendDate, new String[] { "yyyy-MM-dd'T'HH:mm:ss" });
            vu.mTxtDate.setText(DateFormatUtils.format(parsedDate, "dd/MM/yyyy"));
        } catch (Exception ignore) {
            vu.mTxtDate.setText("");
        }

        // The status icon is shown for read notifications and hidden for unread ones.
        vu.mImgStatus.setVisibility(notification.wasRead ? View.VISIBLE : View.GONE);

        // The lambda captures the position of this bind; since rows are only appended, that
        // position keeps pointing at the same notification.
        vu.itemView.setOnClickListener((view) -> onItemClick(notification, position, vu, view));
    }

    /**
     * The listener is called before wasRead is set, so it still sees the old state; markAsRead in
     * the activity relies on this to act only on the first tap of an unread item.
     */
    private void onItemClick(final Notification notification, final int position, ViewHolder vu, View view) {
        listener.onNotificationRead(notification);
        notification.wasRead = true;
        // Writes back the same instance that was already mutated, so the list content does not
        // change.
        notifications.set(position, notification);

        vu.mImgStatus.setVisibility(View.VISIBLE);

        // Toggle the message between collapsed (two lines) and fully expanded
        if (vu.mTxtMessage.getEllipsize() == TextUtils.TruncateAt.END) {
            vu.mTxtMessage.setEllipsize(null);
            // With no ellipsize, a cap of 1000 lines lets the whole message show.
            vu.mTxtMessage.setMaxLines(1000);
        } else {
            vu.mTxtMessage.setEllipsize(TextUtils.TruncateAt.END);
            vu.mTxtMessage.setMaxLines(2);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Hides the loading footer first. If both the current list and the incoming page are empty, a
     * full refresh is sent. Otherwise the page is appended and only its range is notified, e.g. 20
     * existing items plus 10 new ones notifies positions 20 to 29.
     */
    public void addNotifications(List<Notification> notifications) {
        hideLoading();

        if (this.notifications.isEmpty() && (notifications == null || notifications.isEmpty())) {
            notifyDataSetChanged();
        } else if (notifications != null) {
            int currentSize = this.notifications.size();
            this.notifications.addAll(notifications);
            notifyItemRangeInserted(currentSize, notifications.size());
        }
    }

    /**
     * Mutates every item in place and redraws all rows; on an empty list nothing is notified.
     */
    public void markAllAsRead() {
        if (!notifications.isEmpty()) {
            int i = 0;
            for (Notification notification : notifications) {
                notification.wasRead = true;
                notifications.set(i++, notification);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife.bind fills the four view fields through
     * NotificationAdapter$ViewHolder_ViewBinding, which looks each one up by resource id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_notification_txt_title)
        protected TextView mTxtTitle;

        @BindView(R.id.item_notification_txt_message)
        protected TextView mTxtMessage;

        @BindView(R.id.item_notification_txt_date)
        protected TextView mTxtDate;

        @BindView(R.id.item_notification_img_status)
        protected ImageView mImgStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called once per tap, before the tapped item is marked read locally.
     */
    public interface OnNotificationReadListener {
        void onNotificationRead(Notification notification);
    }
}
