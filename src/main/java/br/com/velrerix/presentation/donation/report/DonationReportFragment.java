/*
 * Loads donations page by page into a PowerfulRecyclerView. Subclasses supply the request, the
 * adapter and the error and empty messages. onViewCreated builds the list and then starts the
 * first load, and scrolling near the end asks for the next page while meta says one exists. Each
 * page response stores its meta and appends its donations through the adapter. The call in flight
 * is cancelled when the view is destroyed, and tapping the error view retries the load.
 */
package br.com.velrerix.presentation.donation.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.donation.Donation;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public abstract class DonationReportFragment extends BaseFragment {
    @BindView(R.id.donation_report_rcv_items) protected PowerfulRecyclerView mRcvItems;

    protected DonationReportAdapter adapter;
    /**
     * Holds only the most recent request, since every load overwrites it; onDestroyView cancels
     * this one.
     */
    private Call<BaseListResponse<Donation>> donationCall;
    /**
     * Paging state from the last successful response. It is null until then, and while it is null
     * no further page is requested.
     */
    private Meta meta;
    /**
     * Set from meta's next offset before each follow-up load, so createDonationCall runs after it
     * has been updated.
     */
    protected long offset;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_donation_report);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels the outstanding request so its callback does not arrive for a view that no
        // longer exists.
        CallCanceller.cancelCalls(donationCall);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        loadDonations();
    }

    private void showErrorView(View errorView) {
        TextView txtError = errorView.findViewById(R.id.txt_error);
        txtError.setText(getErrorMessageRes());
        // Retry resets the list and reloads the current offset.
        errorView.setOnClickListener(v -> onRetryClicked(v));
    }

    private void showEmptyView(View emptyView) {
        TextView txt_empty = emptyView.findViewById(R.id.txt_empty);
        txt_empty.setText(getEmptyMessageRes());
    }

    protected abstract int getErrorMessageRes();

    protected abstract int getEmptyMessageRes();

    private void loadDonations() {
        // A new call object is built for every load, including retries and each next page.
        donationCall = createDonationCall();

        donationCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<Donation>>() {
                    @Override
                    public void onSuccess(Call<BaseListResponse<Donation>> call, Response<BaseListResponse<Donation>> response) {
                        // If the view or adapter has been cleared since the request started, the
                        // response is dropped.
                        if (adapter != null && mRcvItems != null) {
                            mRcvItems.f();

                            // A non-2xx status or a missing body takes the else branch. A
                            // successful body with a null or empty object list still goes to
                            // addDonations, which handles both.
                            if (response.isSuccessful() && response.body() != null) {
                                List<Donation> donations = response.body().getObjects();
                                meta = response.body().getMeta();

                                adapter.addDonations(donations);
                            } else {
                                mRcvItems.r();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseListResponse<Donation>> call, Throwable throwable) {
                        if (mRcvItems != null) {
                            mRcvItems.f();
                            mRcvItems.r();
                        }
                    }
                }, this));
    }

    private void setupRecyclerView() {
        // One spacing value feeds both decorations, so edge and inter-item gaps match.
        int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);

        // The adapter has to exist before setAdapter and before the scroll listener, which calls
        // showLoading on it.
        adapter = createAdapter();

        mRcvItems.setLayoutManager(new LinearLayoutManager(requireContext()));

        mRcvItems.getRecyclerView().addItemDecoration(new GridEdgeDecoration(spacing, spacing));
        mRcvItems.getRecyclerView().addItemDecoration(new SpacingDecoration(spacing, true));

        mRcvItems.setAdapter(adapter);

        // The cast holds because a LinearLayoutManager was set just above; moving this before
        // setLayoutManager would break it.
        mRcvItems.getRecyclerView().addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) mRcvItems.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Without meta, or when hasNext is false, scrolling to the end does nothing.
                if (meta != null && meta.hasNext()) {
                    adapter.showLoading();
                    offset = meta.getNextOffset();
                    loadDonations();
                }
            }
        });

        // The error and empty callbacks receive the inflated views and fill in the subclass-chosen
        // texts.
        mRcvItems.setOnErrorInflate(errorView -> showErrorView(errorView));

        mRcvItems.setOnEmptyInflate(emptyView -> showEmptyView(emptyView));

        mRcvItems.s();
    }

    protected abstract DonationReportAdapter createAdapter();

    protected abstract Call<BaseListResponse<Donation>> createDonationCall();

    /**
     * Takes the same path as the first load and keeps the current offset.
     */
    private void onRetryClicked(View v){
        mRcvItems.s();
        loadDonations();
    }
}
