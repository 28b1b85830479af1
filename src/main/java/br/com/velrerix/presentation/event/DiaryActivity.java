/*
 * Shows a paged list of church events, either upcoming from today or limited to a chosen month or
 * year. The two spinners pick the range, the today button resets it, and endless scrolling asks
 * for more. All of these go through loadEvents, which picks one of three API requests from its
 * arguments and from the stored startDate, endDate, offset and meta. The response callback either
 * replaces or appends the adapter's rows and saves meta for the next page. The flags
 * initialYearSelection, skipYearSelection and skipMonthSelection stop spinner callbacks that the
 * code itself triggers from starting extra loads.
 */
package br.com.velrerix.presentation.event;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.decoration.GridEdgeDecoration;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;
import br.com.velrerix.ui.decoration.SpacingDecoration;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class DiaryActivity extends BaseOldActivity {

    @BindView(R.id.recyclerView)
    protected PowerfulRecyclerView recyclerView;
    @BindView(R.id.spinnerMonth)
    protected Spinner spinnerMonth;
    @BindView(R.id.spinnerYear)
    protected Spinner spinnerYear;
    @BindView(R.id.txtDairyNow)
    protected ImageView txtDairyNow;
    @BindView(R.id.diary_root_view)
    protected View mViewRoot;

    protected List<Event> events;

    private EventDairyAdapter adapter;

    /**
     * True until the year spinner's first callback. While it is set, neither spinner loads
     * anything for a whole year, so the initial callbacks don't repeat the load started by
     * setupRecyclerView.
     */
    private boolean initialYearSelection = true;
    /**
     * Each skip flag is set just before a programmatic setSelection, so the next callback of that
     * spinner is swallowed once and the flag is reset.
     */
    private boolean skipYearSelection = false;
    private boolean skipMonthSelection = false;
    private Call<BaseListResponse<Event>> eventsCall;

    public String[] years;
    /**
     * Offset sent with the next request. Zero means the first page, and retry uses this to choose
     * between the full-list loading state and the adapter's loading row.
     */
    private long offset;
    /**
     * Paging data from the last successful response. Null means no page is known yet, which blocks
     * onLoadMore.
     */
    private Meta meta;
    /**
     * Range of the current month or year filter. When both are blank, requests fall back to all
     * events from today.
     */
    private String startDate;
    private String endDate;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_diary;
    }

    @Override
    protected String getActivityTitle() {
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }
        return getString(R.string.home_menu_option_5);
    }

    @Override
    protected void showContentState() {
        // Called after every response, successful or failed, so the list leaves its loading state
        // either way.
        recyclerView.f();
        if (adapter != null) {
            adapter.hideLoading();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTracker.trackScreen(this, "Agenda");
        setupActionBar();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // eventsCall holds only the latest request, so only that one is cancelled.
        CallCanceller.cancelCalls(eventsCall);
    }

    private void setupViews() {
        setupRecyclerView();

        fillYears();
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_month, DateUtils2.MONTH_ABBREVIATIONS);
        spinnerMonth.setAdapter(spinnerArrayAdapter);
        ArrayAdapter<String> spinnerYearArrayAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_month, years);
        spinnerYear.setAdapter(spinnerYearArrayAdapter);
        // Index 1 is always the current year, given how fillYears orders the array.
        spinnerYear.setSelection(1);

        Drawable imageDrawable = DrawableUtils.getTintedDrawable(this, R.drawable.ic_menu_agenda, R.color.on_primary_variant);
        txtDairyNow.setImageDrawable(imageDrawable);

        txtDairyNow.setOnClickListener(this::onTodayClicked);

        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (skipMonthSelection) {
                    skipMonthSelection = false;
                    return;
                }

                String startDate;
                String endDate;

                String yearSelected = spinnerYear.getSelectedItem().toString();
                // Positions from 1 up are treated as month numbers, and position 0 as the whole
                // year. For position 2, the text becomes "02" and the calendar month index becomes
                // 1. In a leap year getActualMaximum then returns 29, so the range ends on day 29
                // at 23:59:59.
                if (position >= 1) {
                    String monthSelected = String.valueOf(position);
                    if (monthSelected.length() != 2) {
                        monthSelected = "0" + monthSelected;
                    }
                    Integer month = position - 1;
                    GregorianCalendar gregorianCalendar = new GregorianCalendar(Integer.valueOf(yearSelected), month, 1);
                    int countedDaysOfMonth = gregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    startDate = yearSelected + "-" + monthSelected + "-" + "01" + "T00:00:00";
                    endDate = yearSelected + "-" + monthSelected + "-" + countedDaysOfMonth + "T23:59:59";
                    loadEvents(true, startDate, endDate);
                } else if (!initialYearSelection) {
                    startDate = yearSelected + "-01-01T00:00:00";
                    endDate = yearSelected + "-12-31T23:59:59";
                    loadEvents(true, startDate, endDate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (skipYearSelection) {
                    skipYearSelection = false;
                    return;
                }

                String startDate;
                String endDate;
                if (!initialYearSelection) {
                    // Resets the month to position 0 so both spinners match the whole-year range
                    // loaded below.
                    spinnerMonth.setSelection(0);
                    startDate = spinnerYear.getSelectedItem().toString() + "-01-01T00:00:00";
                    endDate = spinnerYear.getSelectedItem().toString() + "-12-31T23:59:59";
                    loadEvents(true, startDate, endDate);
                } else {
                    initialYearSelection = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void onTodayClicked(View view) {
        // Clearing the stored range sends the following loads to the from-today request. The
        // adapter must be emptied first because that request's response is appended rather than
        // replacing rows.
        startDate = null;
        endDate = null;
        // Start again from the first page.
        meta = null;
        offset = 0;

        adapter.replaceEvents(new ArrayList<>());

        loadEvents(true, null, null);

        // Brings the spinners back to the current year and to position 0 without letting their
        // callbacks start a second, range-filtered load.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0, length = years.length; i < length; i++) {
            if (Integer.valueOf(years[i]) == currentYear) {
                // The skip flag is set only when the selection really changes. Selecting the item
                // already shown does not call the listener, so the flag would otherwise swallow
                // the user's next choice.
                if (spinnerYear.getSelectedItemPosition() != i) {
                    skipYearSelection = true;
                    spinnerYear.setSelection(i, false);
                }
                break;
            }
        }

        if (spinnerMonth.getSelectedItemPosition() != 0) {
            skipMonthSelection = true;
            spinnerMonth.setSelection(0);
        }
    }

    private void onEventClicked(Event event) {
        // A tap on a live event does nothing; other events open EventDetailActivity with the
        // event's id and name.
        if (!event.getIsLive()) {
            Intent intent = EventDetailActivity.createIntent(this, event.getId(), event.getName());
            ContextCompat.startActivity(this, intent, null);
        }
    }

    /**
     * containDate true puts the list into recyclerView.s() before the request. Page loads and
     * retries pass false because they have already shown their own indicator.
     */
    private void loadEvents(final boolean containDate, String startDate, String endDate) {
        if (containDate) {
            recyclerView.s();
        }

        boolean isDateFiltered = false;

        final VelreRixApi service = RetrofitClient.create(VelreRixApi.class);

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The from-today request starts at midnight of the device's current day, in its default
        // time zone.
        final String dateNowToEvent = simpleDateFormat.format(date) + "T00:00:00";

        // Only the latest request may update the list, so any earlier one still pending is
        // cancelled.
        if (eventsCall != null) {
            eventsCall.cancel();
        }

        // Two explicit dates mean a new filter: paging is reset, the range is stored for later
        // pages, and the first page is requested.
        if (StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(endDate)) {
            isDateFiltered = true;
            this.meta = null;
            this.offset = 0;
            this.startDate = startDate;
            this.endDate = endDate;
            eventsCall = service.getEvents(startDate, endDate, 0L);
        } else if (StringUtils.isNotBlank(this.startDate) && StringUtils.isNotBlank(this.endDate)) {
            eventsCall = service.getEvents(this.startDate, this.endDate, this.offset);
        } else {
            eventsCall = service.getAllEvents(dateNowToEvent, this.offset);
        }

        // Copied to a final local because the anonymous callback can only capture effectively
        // final variables, and isDateFiltered is reassigned above.
        final boolean finalDateFiltered = isDateFiltered;
        eventsCall.enqueue(new CallbackWrapper<BaseListResponse<Event>>(new CallbackWrapper.ResultListener<BaseListResponse<Event>>() {

            @Override
            public void onSuccess(final Call<BaseListResponse<Event>> call, final Response<BaseListResponse<Event>> response) {
                showContentState();

                BaseListResponse<Event> body = response.body();
                // An unsuccessful status or an empty body leaves meta, events and the rows
                // unchanged and only shows a toast.
                if (!response.isSuccessful() || body == null) {
                    ToastUtils.showMessage(DiaryActivity.this, R.string.diary_msg_error_fetching_events);
                    return;
                }

                meta = body.getMeta();
                events = body.getObjects();

                // A new filter replaces the rows; a next page or a from-today load appends to
                // them.
                if (finalDateFiltered) {
                    adapter.replaceEvents(events);
                } else {
                    adapter.addEvents(events);
                }
            }

            @Override
            public void onFailure(final Call<BaseListResponse<Event>> call, final Throwable t) {
                // UnknownHostException is treated as no connection and gets its own message; any
                // other failure gets the generic one.
                final String message = (t instanceof UnknownHostException) ? getString(R.string.error_internet_unavailable) : getString(R.string.error_internet_generic);
                if (mViewRoot != null) {
                    // The indefinite snackbar stays until the user taps try again, which repeats
                    // this request with the same dates.
                    Snackbar.make(mViewRoot, message, Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.label_try_again),
                                    view -> retry(startDate, endDate, view))
                            .show();
                }
                showContentState();
            }

            private void retry(final String startDate, final String endDate, final View view) {
                // At offset 0 nothing is listed yet, so the whole list shows its loading state;
                // otherwise only the adapter's loading row is shown.
                if (offset == 0) {
                    recyclerView.s();
                } else if (adapter != null) {
                    adapter.showLoading();
                }

                loadEvents(false, startDate, endDate);
            }

        }, this));
    }

    private void setupRecyclerView() {
        adapter = new EventDairyAdapter(this::onEventClicked);

        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        int gap = (int) getResources().getDimension(R.dimen.padding_or_margin_micro);
        int spacing = (int) getResources().getDimension(R.dimen.padding_or_margin_small);
        recyclerView.getRecyclerView().addItemDecoration(new GridEdgeDecoration(gap, gap));
        recyclerView.getRecyclerView().addItemDecoration(new SpacingDecoration(spacing, true));
        recyclerView.getRecyclerView().addItemDecoration(new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium)));

        recyclerView.setAdapter(adapter);
        recyclerView.setOnEmptyInflate(view -> {
            TextView textView = view.findViewById(R.id.txt_empty);
            textView.setText(R.string.diary_list_empty_text);
        });
        recyclerView.getRecyclerView().addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // If there is more data, fetch the next page.
                if (meta != null && meta.hasNext()) {
                    // The offset comes from the last response. The null dates let loadEvents
                    // continue whichever range, or the from-today list, is current.
                    adapter.showLoading();
                    offset = meta.getNextOffset();
                    loadEvents(false, null, null);
                }
            }
        });

        // The first load has no stored range, so it requests all events from today.
        loadEvents(true, null, null);
    }

    /**
     * Offers the previous year through three years ahead, with the current year always at index 1.
     */
    private void fillYears() {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        years = new String[5];
        years[0] = String.valueOf(currentYear - 1);
        years[1] = String.valueOf(currentYear);
        years[2] = String.valueOf(currentYear + 1);
        years[3] = String.valueOf(currentYear + 2);
        years[4] = String.valueOf(currentYear + 3);
    }
}
