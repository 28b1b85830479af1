/*
 * Shows the user's notifications in a paged list, loaded from the API by offset, and lets the user
 * mark one or all of them as read. setupViews creates the adapter and an endless-scroll listener,
 * then fetches the first page. Each successful response stores the Meta that decides whether a
 * next page exists and from which offset to fetch it. Marking reads sends a local broadcast with
 * the unread-update action and then calls the API. The read-all menu item is made visible after a
 * page load or a read-all request succeeds, and the stored calls are cancelled in onDestroy.
 */
package br.com.velrerix.presentation.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.Notification;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;


public class NotificationListActivity extends BaseOldActivity {

    @BindView(R.id.notification_list_view_root) protected View mViewRoot;
    @BindView(R.id.notification_list_rcv_notifications) protected PowerfulRecyclerView mRcvNotifications;

    /**
     * Offset of the page being requested: 0 for the first page, then replaced by
     * meta.getNextOffset() before each later request.
     */
    private long offset;

    private NotificationAdapter adapter;
    /**
     * Paging info from the latest successful response; it stays null until the first page arrives,
     * so load-more does nothing before then.
     */
    private Meta meta;

    /**
     * Kept from onCreateOptionsMenu so the read-all item can be shown later; it is null until the
     * menu is created.
     */
    private Menu menu;

    /**
     * Only the latest page call and read-all call are held for cancelling; the per-item read
     * requests from markAsRead are not stored.
     */
    private Call<BaseListResponse<Notification>> notificationsCall;
    private Call<String> readAllCall;

    /**
     * Opens with a slide-from-bottom transition; finish plays the matching slide-top animations on
     * the way out.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NotificationListActivity.class));
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_top);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notification_list;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.notification_title_toolbar);
    }

    /**
     * Also hides the adapter's loading footer, so every path that ends a request leaves neither
     * the progress state nor the footer showing.
     */
    @Override
    protected void showContentState() {
        super.showContentState();

        mRcvNotifications.f();
        adapter.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notifications, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CallCanceller.cancelCalls(notificationsCall, readAllCall);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        String title = getString(R.string.notification_title_read_all);

        // The read-all item uses a TextView action view, so its text and click listener are set on
        // that view directly, and again each time the menu is prepared.
        TextView txtReadAll = (TextView) menu.findItem(R.id.menu_notifications_read_all).getActionView();
        txtReadAll.setText(title);
        txtReadAll.setOnClickListener(this::onReadAllClick);

        return super.onPrepareOptionsMenu(menu);
    }

    private void onReadAllClick(View view) {
        readAllNotifications();
    }

    /**
     * Does work only for unread notifications. The broadcast goes out before the server request,
     * and the request body is a new Notification carrying just the id and a true read flag. The
     * server result does not change the list.
     */
    private void markAsRead(Notification notification) {
        if (!notification.wasRead) {
            LocalBroadcastManager.getInstance(getApplicationContext())
                    .sendBroadcast(new Intent("br.com.velrerix.pibmontenegro.UPDATE_UNREAD_NOTIFICATION"));

            VelreRixApi api = RetrofitClient.create(VelreRixApi.class);

            api.updateReadNotification(notification.id, new Notification(notification.id, true))
                    .enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<String>() {
                        @Override
                        public void onSuccess(Call<String> call, Response<String> response) {
                            if (response.isSuccessful()) {
                                Timber.d("A notificação " + notification.id + " foi marcada como lida com sucesso!");
                            } else {
                                Timber.d("Ocorreu um erro ao marcar a notificação " + notification.id + " como lida! :(");
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            Timber.d("Ocorreu um erro ao marcar a notificação " + notification.id + " como lida! :(");
                        }
                    }, this));
        }
    }

    /**
     * Sends the same action as single reads but with PARAM_UPDATE_READ_ALL set to true. Then it
     * updates every row, ends the progress state and shows a success toast.
     */
    private void onAllNotificationsRead() {
        Intent intent = new Intent("br.com.velrerix.pibmontenegro.UPDATE_UNREAD_NOTIFICATION");
        intent.putExtra("PARAM_UPDATE_READ_ALL", true);

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        adapter.markAllAsRead();
        showReadAllMenuItem();
        showContentState();
        ToastUtils.showSuccess(this, R.string.notification_msg_update_read);
    }

    /**
     * Shows a progress dialog and sends one request covering all notifications. onFailure restores
     * the content state and shows an error toast.
     */
    private void readAllNotifications() {
        showProgressDialog(getString(R.string.notification_msg_updating));

        VelreRixApi api = RetrofitClient.create(VelreRixApi.class);
        readAllCall = api.readAllNotifications();
        readAllCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<String>() {
            @Override
            public void onSuccess(Call<String> call, Response<String> response) {
                onAllNotificationsRead();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showContentState();
                ToastUtils.showError(NotificationListActivity.this, R.string.notification_msg_updating_all_error);
            }
        }, this));
    }

    /**
     * Requests the page at the current offset and stores the call, replacing any earlier one. On a
     * successful response the page is appended and meta is replaced. A non-successful response
     * only ends the loading state. On failure, an indefinite Snackbar offers a retry that repeats
     * the request at the same offset.
     */
    private void loadNotifications() {
        VelreRixApi api = RetrofitClient.create(VelreRixApi.class);

        notificationsCall = api.getNotifications(offset);
        notificationsCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<Notification>>() {
            // First page shows the progress dialog, later pages the list's loading footer
            private void retry(View view) {
                if (offset == 0) {
                    showProgressDialog(null);
                }  else if (adapter != null) {
                    adapter.showLoading();
                }

                loadNotifications();
            }

            @Override
            public void onSuccess(Call<BaseListResponse<Notification>> call, Response<BaseListResponse<Notification>> response) {
                showContentState();

                if (response.isSuccessful()) {
                    BaseListResponse<Notification> data = response.body();
                    meta = data.getMeta();

                    adapter.addNotifications(data.getObjects());

                    showReadAllMenuItem();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<Notification>> call, Throwable t) {
                // An UnknownHostException selects the no-internet message; every other error gets
                // the generic one.
                String message = (t instanceof UnknownHostException)
                        ? getString(R.string.error_internet_unavailable)
                        : getString(R.string.error_internet_generic);

                // mViewRoot is set to null when the bindings are cleared, so the Snackbar is
                // skipped in that case.
                if (mViewRoot != null) {
                    Snackbar.make(mViewRoot, message, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), this::retry).show();
                }

                showContentState();
            }
        }, this));
    }

    private void setupViews() {
        // Routes each tapped notification to markAsRead.
        adapter = new NotificationAdapter((Notification notification) -> markAsRead(notification));

        mRcvNotifications.setLayoutManager(new LinearLayoutManager(this));
        // page and totalItemsCount are ignored; paging follows meta alone. When a next page
        // exists, the footer shows and offset moves to the server-given next offset before
        // loading.
        mRcvNotifications.getRecyclerView().addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) mRcvNotifications.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (meta != null && meta.hasNext()) {
                    adapter.showLoading();

                    offset = meta.getNextOffset();
                    loadNotifications();
                }
            }
        });
        // Fills the shared empty view with the notification-specific message when it is inflated.
        mRcvNotifications.setOnEmptyInflate((View view) ->
            ((TextView) view.findViewById(R.id.txt_empty)).setText(R.string.notification_msg_empty));

        mRcvNotifications.setAdapter(adapter);
        mRcvNotifications.s();

        // The first request uses offset 0, the field's initial value.
        loadNotifications();
    }

    /**
     * The menu may not exist yet if a response arrives before onCreateOptionsMenu; in that case
     * nothing happens.
     */
    private void showReadAllMenuItem() {
        if (menu != null) {
            menu.findItem(R.id.menu_notifications_read_all).setVisible(true);
        }
    }
}
