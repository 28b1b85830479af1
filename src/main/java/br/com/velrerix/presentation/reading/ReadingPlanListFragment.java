/*
 * Shows reading plans in a two-column grid, fetched 10 at a time from VelreRixApi and appended as
 * the user scrolls, as long as the last response's Meta reports a next page. Tapping a plan opens
 * ReadingPlanDetailsActivity for a result; when that screen returns an updated plan, the card at
 * the remembered position is replaced. PowerfulRecyclerView supplies the empty and error views,
 * and a click on the error view reloads. The list is built in onViewCreated, and the pending call
 * goes to CallCanceller in onDestroyView.
 */
package br.com.velrerix.presentation.reading;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.ReadingPlan;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.GridSpacingDecoration;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReadingPlanListFragment extends BaseFragment {
    private ReadingPlanAdapter adapter;
    private boolean firstLoad;
    /**
     * Null until the first non-empty page; loadPlans uses it to choose between offset 0 and the
     * next offset.
     */
    private Meta pageMeta;
    /**
     * Grid position of the plan last opened; onActivityResult replaces the card there.
     */
    private int position;
    private Call<BaseListResponse<ReadingPlan>> loadCall;
    private EndlessScrollListener scrollListener;
    /**
     * Set before each later page and 0 while only the first page has been requested. retryLoad
     * uses it to choose between mRcvReadingPlans.s() and the adapter's loading row.
     */
    private long offset;

    @BindView(R.id.readingplan_list_rcv_readingplans)
    PowerfulRecyclerView mRcvReadingPlans;


    public static Fragment newInstance() {
        Bundle args = new Bundle();
        Fragment fragment = new ReadingPlanListFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2500 matches openPlan's request code. The detail screen sets this result only after a
        // day's read state changes, so an unchanged plan leaves the card alone.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 2500) {
            ReadingPlan planResult = (ReadingPlan) data.getSerializableExtra("READING_PLAN_DAY_RESULT_INTENT");

            adapter.updatePlan(position, planResult);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_readingplan_list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the latest call is handed over, since each loadPlans replaces loadCall.
        CallCanceller.cancelCalls(loadCall);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    private void init() {
        setupList();
    }

    private void setupList() {
        adapter = new ReadingPlanAdapter(this::openPlan);

        // The two columns must match the span count given to GridSpacingDecoration.
        final GridLayoutManager manager = new GridLayoutManager(requireContext(), 2);

        mRcvReadingPlans.setLayoutManager(manager);

        int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);

        mRcvReadingPlans.getRecyclerView().addItemDecoration(new GridSpacingDecoration(2, spacing, true));

        mRcvReadingPlans.setAdapter(adapter);
        mRcvReadingPlans.setOnEmptyInflate(view -> {
            ((TextView) view.findViewById(R.id.txt_empty)).setText(R.string.reading_plan_list_empty);
        });
        mRcvReadingPlans.setOnErrorInflate(this::showError);

        // The cast holds because GridLayoutManager extends LinearLayoutManager.
        scrollListener = new EndlessScrollListener((LinearLayoutManager) mRcvReadingPlans.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // No paging happens before the first page has arrived, or once Meta reports no
                // next page.
                if (pageMeta == null || !pageMeta.hasNext()) return;

                adapter.showLoading();
                offset = pageMeta.getNextOffset();
                loadPlans();
            }
        };
        mRcvReadingPlans.getRecyclerView().addOnScrollListener(scrollListener);

        mRcvReadingPlans.getRecyclerView().setHasFixedSize(false);
        mRcvReadingPlans.getRecyclerView().setNestedScrollingEnabled(false);
        mRcvReadingPlans.s();
        loadPlans();
    }

    private void loadPlans() {
        // Page size is 10. The first page comes from offset 0, later ones from the offset the last
        // Meta reports as next.
        if (pageMeta == null)
            loadCall = RetrofitClient.create(VelreRixApi.class).getReadingPlans(
                    10,
                    0L
            );
        else
            loadCall = RetrofitClient.create(VelreRixApi.class).getReadingPlans(
                    10,
                    pageMeta.getNextOffset()
            );

        loadCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<ReadingPlan>>() {

            @Override
            public void onSuccess(Call<BaseListResponse<ReadingPlan>> call, Response<BaseListResponse<ReadingPlan>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<ReadingPlan> plans = response.body().getObjects();

                    if (plans != null && !plans.isEmpty()) {
                        // Meta is taken only from non-empty pages, so an empty page leaves paging
                        // unchanged.
                        pageMeta = response.body().getMeta();

                        adapter.setItems(plans, firstLoad);

                        firstLoad = false;
                        hideLoading();
                    } else {
                        hideLoading();
                        // An empty page still hides loading and hands the adapter an empty list
                        // with the current firstLoad flag.
                        adapter.setItems(new ArrayList<>(), firstLoad);
                    }
                } else {
                    // A failed status or an empty body ends in the same mRcvReadingPlans.r() call
                    // as the failure path.
                    mRcvReadingPlans.r();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<ReadingPlan>> call, Throwable t) {
                if (mRcvReadingPlans == null) return;
                if (offset == 0) {
                    mRcvReadingPlans.f();
                    mRcvReadingPlans.r();
                } else {
                    Snackbar.make(mRcvReadingPlans, R.string.news_msg_fetching_page_error, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), this::retryLoad)
                            .show();

                    hideLoading();
                }
            }

            private void retryLoad(View v) {
                // Retrying the first page calls mRcvReadingPlans.s(); retrying a later page shows
                // the adapter's loading row instead.
                if (offset == 0) {
                    mRcvReadingPlans.s();
                } else if (adapter != null) {
                    adapter.showLoading();
                }

                loadPlans();
            }
        }, this));
    }

    private void openPlan(ReadingPlan plan, int position) {
        Intent intent = ReadingPlanDetailsActivity.newIntent(requireContext(), plan);

        startActivityForResult(intent, 2500);

        // The result arrives later in onActivityResult, which reads this position.
        this.position = position;
    }

    /**
     * showError attaches this to the whole error view, so a tap anywhere on it reloads from the
     * current pageMeta.
     */
    private void onRetryClick(View v) {
        if (mRcvReadingPlans != null) {
            mRcvReadingPlans.s();
            loadPlans();
        }
    }

    private void showError(View v) {
        ((TextView) v.findViewById(R.id.txt_error)).setText(R.string.reading_plan_msg_fetching_error);
        // The error text is set and the whole view becomes the retry target.
        v.setOnClickListener(this::onRetryClick);
    }

    private void hideLoading() {
        // Does nothing once the list view or the adapter is null.
        if (mRcvReadingPlans != null && adapter != null) {
            mRcvReadingPlans.f();
            adapter.hideLoading();
        }
    }
}
