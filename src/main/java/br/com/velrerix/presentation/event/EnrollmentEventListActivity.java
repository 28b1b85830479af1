/*
 * Shows a paged list of events open for enrollment, with a horizontal row of categories that
 * filters it. onCreate builds both lists: setupEvents shows the full-screen loader and requests
 * the first page, then setupCategories requests the categories. Category clicks, the clear-filter
 * link, pull-to-refresh and end-of-scroll all lead into loadEvents, which picks the endpoint from
 * the current filter and offset. The fields categoryId, offset, meta and resetList carry that
 * query between calls: a filter change or refresh cancels the pending call, zeroes offset, drops
 * meta and sets resetList so the next response replaces the items instead of appending. Both
 * pending calls are cancelled in onDestroy.
 */
package br.com.velrerix.presentation.event;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.models.event.EventCategory;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

import retrofit2.Call;
import retrofit2.Response;

public class EnrollmentEventListActivity extends BaseOldActivity {

    @BindView(R.id.enrollment_event_list_rcv_events)
    protected PowerfulRecyclerView mRcvEvents;

    @BindView(R.id.view_container_load)
    protected View mLoadView;

    @BindView(R.id.enrollment_event_list_txt_events_label)
    protected TextView mTxtEventsLabel;

    @BindView(R.id.enrollment_event_list_txt_clear_filter)
    protected TextView mTxtClearFilter;

    @BindView(R.id.enrollment_event_list_abl_toolbar_layout)
    protected AppBarLayout mToolbarLayout;

    @BindView(R.id.enrollment_event_list_view_root)
    protected View mViewRoot;

    @BindView(R.id.enrollment_event_list_rcv_categories)
    protected RecyclerView mRcvCategories;

    @BindView(R.id.enrollment_event_list_ctl_collapsing_toolbar)
    protected CollapsingToolbarLayout mCollapsingToolbar;

    private EnrollmentEventAdapter eventAdapter;

    private CategoryAdapter categoryAdapter;

    private Call<BaseListResponse<Event>> eventsCall;

    private Call<BaseListResponse<EventCategory>> categoriesCall;

    /**
     * Paging info from the last successful events response; null until one arrives and after each
     * reset, and while null onLoadMore requests nothing more.
     */
    private Meta meta;

    /**
     * Category filter; null means unfiltered, which makes loadEvents call getEvents instead of
     * getEventsFilteredByCategory and makes showFilterViews hide the clear-filter link.
     */
    private Long categoryId;

    /**
     * Server offset of the page being requested; 0 marks the first page, which is how retry
     * chooses between the full-screen and footer loaders.
     */
    private long offset;

    /**
     * Passed to addItems so the first page after a reset replaces the list; set back to false
     * after each successful response so later pages append.
     */
    private boolean resetList;

    @Override
    protected String getScreenTitle() {
        String title;

        // The title comes from the launching intent's EXTRA_TITLE when present, otherwise from a
        // fixed string resource.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            title = getIntent().getStringExtra("EXTRA_TITLE");
        } else {
            title = getString(R.string.home_menu_option_12);
        }

        return title;
    }

    @Override
    protected void showContent() {
        mLoadView.setVisibility(View.GONE);
        mRcvEvents.setVisibility(View.VISIBLE);

        mRcvEvents.f();

        // eventAdapter is only created in setupEvents, so the footer loader is hidden only once
        // the adapter exists.
        if (eventAdapter != null) {
            eventAdapter.hideLoading();
        }
    }

    private void hideFilterViews() {
        mTxtEventsLabel.setVisibility(View.GONE);
        mTxtClearFilter.setVisibility(View.GONE);
    }

    @OnClick(R.id.enrollment_event_list_txt_clear_filter)
    protected void onClearFilterPressed() {
        // The pending page request is cancelled before the state is reset so its result is not
        // merged into the list for the new query.
        if (eventsCall != null) {
            eventsCall.cancel();
        }

        showLoading();

        resetList = true;
        offset = 0;
        meta = null;
        // With categoryId null, loadEvents uses the unfiltered endpoint and showFilterViews hides
        // the clear-filter link.
        categoryId = null;

        mTxtEventsLabel.setText(R.string.signing_up_event_all_events);

        loadEvents();
    }

    private void onCategorySelected(EventCategory category) {
        if (eventsCall != null) {
            eventsCall.cancel();
        }

        showLoading();

        resetList = true;
        offset = 0;
        meta = null;
        // For example, choosing a category with id 5 sets categoryId to 5 and offset to 0, so
        // loadEvents calls getEventsFilteredByCategory(now, 5, 0) and the label shows that
        // category's title.
        categoryId = category.getId();

        mTxtEventsLabel.setText(category.getTitle());

        loadEvents();
    }

    /**
     * Unlike the filter handlers, this keeps the current categoryId and does not call showLoading.
     */
    private void onRefresh() {
        if (eventsCall != null) {
            eventsCall.cancel();
        }

        meta = null;
        resetList = true;
        offset = 0;

        loadEvents();
    }

    /**
     * Runs when the recycler inflates its empty view; it sets the empty-list message and hides the
     * label and clear-filter link.
     */
    private void showEmptyState(View root) {
        TextView txtEmpty = root.findViewById(R.id.txt_empty);
        txtEmpty.setText(R.string.signing_up_event_list_empty_text);

        hideFilterViews();
    }

    private void loadCategories() {
        VelreRixApi retrofit = RetrofitClient.create(VelreRixApi.class);
        // Categories are requested with the current device time formatted as
        // yyyy-MM-dd'T'HH:mm:ss. The pattern carries no time zone.
        categoriesCall = retrofit.getEventCategories(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
        categoriesCall
                .enqueue(new CallbackWrapper<>(
                        new CallbackWrapper.ResultListener<BaseListResponse<EventCategory>>() {
                            @Override
                            public void onSuccess(Call<BaseListResponse<EventCategory>> call, Response<BaseListResponse<EventCategory>> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    List<EventCategory> categories = response.body().getObjects();

                                    // The category row stays hidden unless at least one category
                                    // arrives; an unsuccessful response is ignored and a failure
                                    // is only logged.
                                    if (categories != null && !categories.isEmpty()) {
                                        categoryAdapter.addCategories(categories);

                                        showCategories();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseListResponse<EventCategory>> call, Throwable t) {
                                Timber.e(t, "Error when retrieve event categories.");
                            }
                        }, this));
    }

    private void loadEvents() {
        // The label and clear-filter link stay hidden until a response containing items calls
        // showFilterViews.
        hideFilterViews();

        VelreRixApi retrofit = RetrofitClient.create(VelreRixApi.class);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        // Each page is requested with a fresh timestamp plus the current offset, and the category
        // id only when a filter is set.
        if (categoryId == null) {
            eventsCall = retrofit.getEvents(formatter.format(new Date()), offset);
        } else {
            eventsCall = retrofit.getEventsFilteredByCategory(formatter.format(new Date()), categoryId, offset);
        }

        eventsCall.enqueue(new CallbackWrapper<>(
                new CallbackWrapper.ResultListener<BaseListResponse<Event>>() {
                    // First page shows the full-screen loader; later pages show the adapter's footer loader.
                    private void retry(View v) {
                        if (offset == 0) {
                            showLoading();
                        } else if (eventAdapter != null) {
                            eventAdapter.showLoading();
                        }

                        loadEvents();
                    }

                    @Override
                    public void onSuccess(Call<BaseListResponse<Event>> call, Response<BaseListResponse<Event>> response) {
                        // showContent runs before the body is checked, so the loader is dismissed
                        // even for an unsuccessful status, in which case meta, the list and
                        // resetList stay as they were.
                        showContent();

                        BaseListResponse<Event> responseBase = response.body();
                        if (response.isSuccessful() && responseBase != null) {
                            meta = responseBase.getMeta();
                            eventAdapter.addItems(responseBase.getObjects(), resetList);
                            resetList = false;

                            // An empty page still replaces or appends via addItems, but the label
                            // and clear-filter link stay hidden.
                            if (responseBase.getObjects() != null && !responseBase.getObjects().isEmpty()) {
                                showFilterViews();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseListResponse<Event>> call, Throwable t) {
                        Timber.e(t, "Error when retrieve events.");

                        // UnknownHostException gets the no-internet message and every other error
                        // gets the generic one. The indefinite Snackbar's action calls retry,
                        // which reuses the current offset and categoryId.
                        String errorMessage = t instanceof UnknownHostException ? getString(R.string.error_internet_unavailable) : getString(R.string.error_internet_generic);

                        if (mViewRoot != null) {
                            Snackbar.make(mViewRoot, errorMessage, Snackbar.LENGTH_INDEFINITE)
                                    .setAction(getString(R.string.label_try_again), this::retry)
                                    .show();
                        }

                        showContent();
                    }
                },
                this));
    }

    private void setupCategories() {
        categoryAdapter = new CategoryAdapter(this::onCategorySelected);
        mRcvCategories.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The dimension resource is truncated to whole pixels for the gap between category chips.
        int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_medium);
        mRcvCategories.addItemDecoration(new SpacingDecoration(spacing));

        mRcvCategories.setAdapter(categoryAdapter);

        loadCategories();
    }

    private void setupEvents() {
        eventAdapter = new EnrollmentEventAdapter();

        int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);

        mRcvEvents.getRecyclerView().setNestedScrollingEnabled(false);
        mRcvEvents.setLayoutManager(new LinearLayoutManager(this));
        mRcvEvents.getRecyclerView().addItemDecoration(new RowSpacingDecoration(spacing, false));
        mRcvEvents.setAdapter(eventAdapter);
        // Pull-to-refresh and the empty view are both routed back into this activity, so refresh
        // and empty handling share the state fields above.
        mRcvEvents.setSwipeRefreshLayoutOnRefreshListener(this::onRefresh);
        mRcvEvents.setOnEmptyInflate(this::showEmptyState);

        // For example, if the first page's meta reports a next offset of 20, scrolling near the
        // end sets offset to 20 and loadEvents appends that page, since resetList is already
        // false.
        mRcvEvents.getRecyclerView().addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) mRcvEvents.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Only request another page while the server reports more results.
                if (meta != null && meta.hasNext()) {
                    eventAdapter.showLoading();

                    offset = meta.getNextOffset();
                    loadEvents();
                }
            }
        });

        // The first page uses the full-screen loader; showContent swaps it back when the response
        // or failure arrives.
        showLoading();

        loadEvents();
    }

    /**
     * Events are set up first, so the events request is enqueued before the categories request.
     */
    private void setupViews() {
        setupEvents();
        setupCategories();
    }

    private void showCategories() {
        mRcvCategories.setVisibility(View.VISIBLE);
        // The app bar is expanded with animation so a newly shown category row is visible.
        mToolbarLayout.setExpanded(true, true);
    }

    private void showFilterViews() {
        mTxtEventsLabel.setVisibility(View.VISIBLE);

        if (categoryId != null) {
            mTxtClearFilter.setVisibility(View.VISIBLE);
        } else {
            mTxtClearFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list entirely while a new query loads, unlike paging, which keeps the list and
     * shows the adapter's footer loader.
     */
    private void showLoading() {
        mLoadView.setVisibility(View.VISIBLE);
        mRcvEvents.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Records the screen view once per creation, before the toolbar and lists are built.
        ScreenTracker.trackScreen(this, "Inscricoes");

        setupToolbar();

        setupViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enrollment_event_list;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_enrollment_event_list, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both calls are cancelled in one step; either may still be null if its request was never
        // created.
        CallCanceller.cancelCalls(categoriesCall, eventsCall);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reports item opens SigningUpEventReportActivity; any other item is left to the base
        // class.
        if (item.getItemId() == R.id.menu_enrollment_event_list_reports) {
            SigningUpEventReportActivity.start(this);

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
