/*
 * Lists the signed-in user's event ticket registrations fetched from the API, with approved and
 * pending tabs that filter the list. onCreate sets up the toolbar and the list, and setting up the
 * list immediately starts loading. The network callback fills the adapter or shows an error, and
 * onDestroy cancels the call still in flight. Tapping an approved item opens its ticket screen,
 * while tapping any other item offers to copy its barcode digits to the clipboard.
 */
package br.com.velrerix.presentation.event;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.report.ReportDetailItem;
import br.com.velrerix.models.report.ReportSigningUpEventTicket;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

public class SigningUpEventReportActivity extends BaseOldActivity {
    @BindView(R.id.reports_detail_rcv_items)
    protected PowerfulRecyclerView mRcvReportItems;
    @BindView(R.id.reports_detail_layout_tabs)
    protected View mLayoutTabs;
    @BindView(R.id.reports_detail_layout_tab_approved)
    protected FrameLayout mLayoutTabApproved;
    @BindView(R.id.reports_detail_txt_approved)
    protected TextView mTxtApproved;
    @BindView(R.id.reports_detail_layout_tab_pending)
    protected FrameLayout mLayoutTabPending;
    @BindView(R.id.reports_detail_txt_pending)
    protected TextView mTxtPending;

    private ReportsDetailAdapter adapter;
    /**
     * Kept so onDestroy can cancel it; each call to loadReportItems overwrites it.
     */
    private Call<BaseListResponse<ReportSigningUpEventTicket>> reportCall;

    /**
     * The adapter and layout manager are attached before loadReportItems runs, so the callback
     * finds an adapter to fill.
     */
    private void setupRecyclerView() {
        adapter = new ReportsDetailAdapter(createItemClickListener());
        mRcvReportItems.setLayoutManager(new LinearLayoutManager(this));
        mRcvReportItems.setAdapter(adapter);
        mRcvReportItems.s();
        loadReportItems();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SigningUpEventReportActivity.class));
    }

    private void onLoadFinished() {
        mRcvReportItems.f();
        // The tabs stay hidden until a load ends, whether it succeeded or failed.
        mLayoutTabs.setVisibility(View.VISIBLE);
    }

    private void copyBarcode(ReportDetailItem item, DialogInterface dialog, int which) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip is labelled with a string resource and carries the item's digits as plain text;
        // the dialog is dismissed after the success toast.
        ClipData clip = ClipData.newPlainText(getString(R.string.payment_billet_success_hint_barcode), item.getDigits());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showSuccess(this, R.string.payment_billet_success_copy_barcode_success);
        dialog.dismiss();
    }

    private void onItemClicked(ReportDetailItem item) {
        // Approved items are cast to ReportSigningUpEventTicket, so every approved item in the
        // list must be of that type.
        if (item.isApproved())
            ReportSigningUpEventTicketActivity.start(this, (ReportSigningUpEventTicket) item);
        else {
            // The negative button only closes the dialog; the positive one copies the digits
            // through copyBarcode.
            DialogFactory.createTwoButtonDialog(this,
                getString(R.string.report_dialog_copy_billet_code_title),
                item.getDigits(),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.label_no),
                (dialog, which) -> copyBarcode(item, dialog, which),
                getString(R.string.label_yes))
                    .show();
        }
    }

    protected ReportsDetailAdapter.OnItemClickListener createItemClickListener() {
        return this::onItemClicked;
    }

    protected void loadReportItems() {
        // The stored user's id is the only parameter of the request.
        BasicUserPerson person = PreferencesWrapper.getInstance().getUser();

        reportCall = RetrofitClient.create(VelreRixApi.class).getReportSigningUpEventTickets(person.getId());
        reportCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<ReportSigningUpEventTicket>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<ReportSigningUpEventTicket>> call, Response<BaseListResponse<ReportSigningUpEventTicket>> response) {
                // The views are null once the binding's unbind has cleared them, so a response
                // that arrives afterwards is dropped instead of touching released views.
                if (mRcvReportItems == null || adapter == null)
                    return;

                onLoadFinished();

                // A non-successful status and an empty body both fall to the error branch, which
                // shows the server's message with the generic loading error as fallback.
                if (response.isSuccessful() && response.body() != null)
                    adapter.setItems(response.body().getObjects());
                else {
                    Message message = ResponseUtils.getErrorMessage(response, getString(R.string.report_signing_up_loading_error));
                    ToastUtils.showErrorMessage(SigningUpEventReportActivity.this, message.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<ReportSigningUpEventTicket>> call, Throwable error) {
                if (mRcvReportItems == null)
                    return;

                onLoadFinished();

                // Network failures show only the generic error text, with no server message.
                ToastUtils.showError(SigningUpEventReportActivity.this, R.string.report_signing_up_loading_error);
            }
        }, this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_signing_up_event_report;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.signing_up_event_report_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pending report request so its callback does not run against a finished screen.
        CallCanceller.cancelCalls(reportCall);
    }

    @OnClick
    public void onPressedTabApprovedOrPending(View view) {
        // Only the approved tab's id is checked, so any other clicked view is treated as the
        // pending tab. The chosen tab gets the secondary colours and the other is reset to the
        // background colours before the filter is applied.
        if (view.getId() == R.id.reports_detail_layout_tab_approved) {
            mLayoutTabApproved.setBackgroundResource(R.color.secondary);
            mTxtApproved.setTextColor(ContextCompat.getColor(this, R.color.on_secondary));
            mLayoutTabPending.setBackgroundResource(R.color.background);
            mTxtPending.setTextColor(ContextCompat.getColor(this, R.color.on_background));
            // Clicks that arrive before setupRecyclerView has run leave the filter unchanged.
            if (adapter != null)
                adapter.setFilter(ReportsDetailAdapter.ReportFilter.APPROVED);
        } else {
            mLayoutTabPending.setBackgroundResource(R.color.secondary);
            mTxtPending.setTextColor(ContextCompat.getColor(this, R.color.on_secondary));
            mLayoutTabApproved.setBackgroundResource(R.color.background);
            mTxtApproved.setTextColor(ContextCompat.getColor(this, R.color.on_background));
            if (adapter != null)
                adapter.setFilter(ReportsDetailAdapter.ReportFilter.PENDING);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports a fixed screen name on each resume, so returning to the screen is counted again.
        ScreenTracker.trackScreen(this, "Minhas Inscricoes");
    }
}
