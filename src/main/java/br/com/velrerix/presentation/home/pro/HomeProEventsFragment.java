/*
 * Lists sign-up events in a home navigation tab, with a horizontal row of categories above a paged
 * event list. Both requests send the current local time in DATE_FORMAT. Picking a category or
 * clearing the filter cancels the running events request, resets the shared paging state (offset,
 * meta, replaceEvents, categoryId) and reloads from the first page. Later pages are requested from
 * the outer scroll container's listener using the offset in the last response's meta. The options
 * menu opens the sign-up reports, and both requests are cancelled when the view is destroyed.
 */
package br.com.velrerix.presentation.home.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;
import br.com.velrerix.presentation.pagination.EndlessScrollListener;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.models.event.EventCategory;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.event.CategoryAdapter;
import br.com.velrerix.presentation.event.EnrollmentEventAdapter;
import br.com.velrerix.presentation.event.SigningUpEventReportActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

public class HomeProEventsFragment extends BaseFragment implements HomeProActivity.HomeNavigationFragment {
    /**
     * Local date and time with a literal T and no time zone part.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    @BindView(R.id.enrollment_event_list_view_root)
    protected View mViewRoot;
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.enrollment_event_list_rcv_events)
    protected PowerfulRecyclerView mRcvEvents;
    @BindView(R.id.view_container_load)
    protected View mLoadView;
    @BindView(R.id.enrollment_event_list_abl_toolbar_layout)
    protected AppBarLayout mToolbarLayout;
    @BindView(R.id.enrollment_event_list_ctl_collapsing_toolbar)
    protected CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.enrollment_event_list_txt_events_label)
    protected TextView mTxtEventsLabel;
    @BindView(R.id.enrollment_event_list_txt_clear_filter)
    protected TextView mTxtClearFilter;
    @BindView(R.id.enrollment_event_list_rcv_categories)
    protected RecyclerView mRcvCategories;
    @BindView(R.id.enrollment_event_list_container_scroll)
    protected NestedScrollView mContainerScroll;

    /**
     * Paging data from the last events response; it is null before the first response and after a
     * reset, and while null no further page is loaded.
     */
    private Meta meta;
    /**
     * Offset sent with the events request; 0 means the first page, and a retry uses it to choose
     * between the full-screen loader and the list's footer loader.
     */
    private long offset;
    /**
     * When true, the next successful page replaces the list instead of being appended; it is set
     * back to false after that page is added.
     */
    private boolean replaceEvents;
    /**
     * Selected category, or null to load all events.
     */
    private Long categoryId;

    private Call<BaseListResponse<EventCategory>> categoriesCall;
    private Call<BaseListResponse<Event>> eventsCall;

    private EndlessScrollListener scrollListener;

    private EnrollmentEventAdapter eventsAdapter;
    private CategoryAdapter categoryAdapter;

    public static Fragment newInstance() {
        Bundle bundle = new Bundle();

        Fragment fragment = new HomeProEventsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for the fragment's menu to be created, so that the reports item can appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_enrollment_event_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The reports item opens the sign-up reports; every other item goes to the default
        // handling.
        if (item.getItemId() == R.id.menu_enrollment_event_list_reports) {
            SigningUpEventReportActivity.start(requireActivity());

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_home_events);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        ScreenTracker.trackScreen(requireActivity(), "Inscricoes");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops both requests when the view goes away.
        CallCanceller.cancelCalls(categoriesCall, eventsCall);
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public String getTitle() {
        return getString(R.string.home_navigation_option_three);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void dismissProgressDialog() {
        mLoadView.setVisibility(View.GONE);
        mRcvEvents.setVisibility(View.VISIBLE);
        mRcvEvents.f();

        if (eventsAdapter != null)
            eventsAdapter.hideLoading();
    }

    @OnClick(R.id.enrollment_event_list_txt_clear_filter)
    protected void onClearFilterPressed() {
        // The running request is cancelled so a response for the old filter cannot be added to the
        // new list.
        if (eventsCall != null) eventsCall.cancel();

        showLoading();

        // Reset for a new first page: replaceEvents true, offset 0 and meta null, so the next
        // response replaces the list and paging starts again from its meta.
        replaceEvents = true;
        offset = 0;
        meta = null;
        categoryId = null;

        mTxtEventsLabel.setText(R.string.signing_up_event_all_events);

        loadEvents();
    }

    private void hideEventsLabels() {
        mTxtEventsLabel.setVisibility(View.GONE);
        mTxtClearFilter.setVisibility(View.GONE);
    }

    private void onCategorySelected(EventCategory item) {
        if (eventsCall != null) eventsCall.cancel();

        showLoading();

        replaceEvents = true;
        offset = 0;
        meta = null;
        // Same reset as clearing the filter, but the category id is kept so loadEvents uses the
        // filtered endpoint, and the label shows the category title.
        categoryId = item.getId();

        mTxtEventsLabel.setText(item.getTitle());

        loadEvents();
    }

    private void setupEmptyView(View view) {
        // Runs when the list inflates its empty view; it sets the empty text and hides the events
        // label and the clear-filter link, so no heading sits above an empty list.
        TextView txtEmpty = view.findViewById(R.id.txt_empty);

        txtEmpty.setText(R.string.signing_up_event_list_empty_text);

        hideEventsLabels();
    }

    private void setupToolbar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);

        requireActivity().setTitle(getTitle());
    }

    private void setupViews() {
        setupEventsList();
        setupCategoriesList();
    }

    private void setupCategoriesList() {
        categoryAdapter = new CategoryAdapter(categorySelected -> onCategorySelected(categorySelected));

        mRcvCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        // The dimension comes back in pixels and is cut to an int for the decoration.
        int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_medium);
        mRcvCategories.addItemDecoration(new SpacingDecoration(spacing));
        mRcvCategories.setAdapter(categoryAdapter);

        loadCategories();
    }

    private void setupEventsList() {
        eventsAdapter = new EnrollmentEventAdapter();

        int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);

        // With nested scrolling off, the list scrolls with the NestedScrollView around it instead
        // of on its own.
        mRcvEvents.getRecyclerView().setNestedScrollingEnabled(false);
        mRcvEvents.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRcvEvents.getRecyclerView().addItemDecoration(new RowSpacingDecoration(spacing, false));
        mRcvEvents.setAdapter(eventsAdapter);
        mRcvEvents.setOnEmptyInflate(this::setupEmptyView);
        mRcvEvents.getRecyclerView().setHasFixedSize(false);
        mRcvEvents.getRecyclerView().setNestedScrollingEnabled(false);

        scrollListener = new EndlessScrollListener(mRcvEvents.getRecyclerView().getLayoutManager()) {
            @Override
            public boolean hasMorePages() {
                return eventsAdapter != null && eventsAdapter.isLoadingShown();
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The next page is loaded only when the last response reported one; with meta
                // null, as after a reset, scrolling to the end does nothing.
                if (meta != null && meta.hasNext()) {
                    eventsAdapter.showLoading();
                    offset = meta.getNextOffset();

                    loadEvents();
                }
            }
        };

        // Paging is driven by the outer scroll container, since the events list does not scroll itself
        mContainerScroll.setOnScrollChangeListener(scrollListener);

        // The first page is loaded with the full-screen loader in place of the list.
        showLoading();

        loadEvents();
    }

    private void loadCategories() {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        categoriesCall = RetrofitClient.createService(VelreRixApi.class).getEventCategories(sdf.format(new Date()));
        categoriesCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<EventCategory>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<EventCategory>> call, Response<BaseListResponse<EventCategory>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<EventCategory> eventCategoryList = response.body().getObjects();

                    // The category row stays hidden when the list is empty or missing; a failed
                    // request is only logged.
                    if (eventCategoryList != null && !eventCategoryList.isEmpty()) {
                        categoryAdapter.addCategories(eventCategoryList);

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
        // Labels are hidden during every load and shown again by showEvents only when a page
        // brings items.
        hideEventsLabels();

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        VelreRixApi api = RetrofitClient.createService(VelreRixApi.class);

        // A null category id selects the unfiltered endpoint; both get the current time and the
        // current offset.
        if (categoryId == null)
            eventsCall = api.getEvents(sdf.format(new Date()), offset);
        else
            eventsCall = api.getEventsFilteredByCategory(sdf.format(new Date()), categoryId, offset);

        eventsCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<Event>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<Event>> call, Response<BaseListResponse<Event>> response) {
                // The loaders are hidden before the response is checked, so they also go away on
                // an error response.
                dismissProgressDialog();

                BaseListResponse<Event> data = response.body();

                if (response.isSuccessful() && data != null) {
                    if (data.getObjects() != null && !data.getObjects().isEmpty())
                        showEvents();

                    meta = data.getMeta();
                    // Example: after a category pick, replaceEvents is true, so the first page
                    // replaces the old list; it is then false, so the next page is appended.
                    eventsAdapter.addItems(data.getObjects(), replaceEvents);
                    replaceEvents = false;

                    // Further paging stays enabled only while the response's meta reports a next
                    // page.
                    if (scrollListener != null && meta != null)
                        scrollListener.setEnabled(meta.hasNext());
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<Event>> call, Throwable t) {
                Timber.e(t, "Error when retrieve events.");

                String message = getString(R.string.error_internet_unavailable);

                // The root view may already be gone, in which case no retry bar is shown.
                if (mViewRoot != null) {
                    Snackbar.make(mViewRoot, message, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again), view -> {
                                // A retry reuses the current filter, offset and replaceEvents,
                                // which are left unchanged by a failure: offset 0 means the first
                                // page failed, so the full-screen loader returns; otherwise only
                                // the footer loader shows.
                                if (offset == 0)
                                    showLoading();
                                else if (eventsAdapter != null)
                                    eventsAdapter.showLoading();

                                loadEvents();
                            }).show();
                }

                dismissProgressDialog();
            }
        }, this));
    }

    private void showLoading() {
        mLoadView.setVisibility(View.VISIBLE);
        mRcvEvents.setVisibility(View.GONE);
    }

    private void showCategories() {
        mRcvCategories.setVisibility(View.VISIBLE);

        // The app bar is expanded so the newly shown category row is in view.
        mToolbarLayout.setExpanded(true, true);
    }

    private void showEvents() {
        mTxtEventsLabel.setVisibility(View.VISIBLE);

        // The clear-filter link appears only while a category filter is active.
        if (categoryId != null)
            mTxtClearFilter.setVisibility(View.VISIBLE);
        else
            mTxtClearFilter.setVisibility(View.GONE);
    }
}
