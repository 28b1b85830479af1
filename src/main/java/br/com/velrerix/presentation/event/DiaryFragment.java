/*
 * The agenda as a fragment (the home's diary tab): the same list, month and year spinners, today
 * button and paging as DiaryActivity, on the layout fragment_diary that activity_diary includes.
 */
package br.com.velrerix.presentation.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.Meta;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.EndlessScrollListener;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.ToastUtils;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.ui.decoration.RowSpacingDecoration;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class DiaryFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    protected PowerfulRecyclerView recyclerView;
    @BindView(R.id.spinnerMonth)
    protected Spinner spinnerMonth;
    @BindView(R.id.spinnerYear)
    protected Spinner spinnerYear;
    @BindView(R.id.txtDairyNow)
    protected ImageView txtDairyNow;

    private EventDairyAdapter adapter;
    /**
     * Kept so that each new load can cancel the request before it and onDestroyView can cancel the
     * last one.
     */
    private Call<BaseListResponse<Event>> eventsCall;
    /**
     * Year labels for the year spinner: with the current year Y they read Y-1 to Y+3, so position
     * 1 is this year, the position shownYear and onTodayClicked use.
     */
    private final String[] years = new String[5];
    // The range on show (month 0 = whole year, year 1 = this year): a spinner callback with the same
    // positions, as the first one after layout, loads nothing.
    private int shownMonth = 0;
    private int shownYear = 1;
    /**
     * Offset sent with each request: 0 for the first page of a range, then meta's next offset when
     * the list is scrolled to its end.
     */
    private long offset;
    /**
     * Paging data of the last successful reply; null until the first page of a range arrives,
     * which keeps onLoadMore from asking for more.
     */
    private Meta meta;
    /**
     * Both dates null or blank means the agenda from today onward; selectRange sets both,
     * onTodayClicked clears both.
     */
    private String startDate;
    private String endDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_diary);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new EventDairyAdapter(this::onEventClicked);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.getRecyclerView().addItemDecoration(new RowSpacingDecoration((int) getResources().getDimension(R.dimen.padding_or_margin_medium)));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnEmptyInflate(empty -> ((TextView) empty.findViewById(R.id.txt_empty)).setText(R.string.diary_list_empty_text));
        // Loads the next page only when the last reply says there is one; the offset moves to
        // meta's next offset before the request goes out.
        recyclerView.getRecyclerView().addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (meta != null && meta.hasNext()) {
                    adapter.showLoading();
                    offset = meta.getNextOffset();
                    loadEvents(false);
                }
            }
        });

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(currentYear - 1 + i);
        }
        spinnerMonth.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_spinner_month, DateUtils2.MONTH_ABBREVIATIONS));
        spinnerYear.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_spinner_month, years));
        // Preselects position 1, this year, so the spinner starts in step with shownYear.
        spinnerYear.setSelection(1, false);
        // Shared by both spinners: either change rebuilds the range from the two current
        // selections, not just from the one that changed.
        AdapterView.OnItemSelectedListener rangeListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (spinnerMonth.getSelectedItemPosition() != shownMonth || spinnerYear.getSelectedItemPosition() != shownYear) {
                    selectRange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        spinnerMonth.setOnItemSelectedListener(rangeListener);
        spinnerYear.setOnItemSelectedListener(rangeListener);

        txtDairyNow.setImageDrawable(DrawableUtils.getTintedDrawable(requireContext(), R.drawable.ic_menu_agenda, R.color.on_primary_variant));
        txtDairyNow.setOnClickListener(v -> onTodayClicked());

        // Both dates are still null here, so the first load asks for the events from today onward.
        loadEvents(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CallCanceller.cancelCalls(eventsCall);
    }

    /** Month 0 is the whole year; months 1 to 12 limit the range to that month. */
    private void selectRange() {
        String year = spinnerYear.getSelectedItem().toString();
        int month = spinnerMonth.getSelectedItemPosition();
        shownMonth = month;
        shownYear = spinnerYear.getSelectedItemPosition();
        // Example for year label Y: month 0 gives Y-01-01T00:00:00 to Y-12-31T23:59:59.
        if (month == 0) {
            startDate = year + "-01-01T00:00:00";
            endDate = year + "-12-31T23:59:59";
        } else {
            String monthText = String.format("%02d", month);
            // Calendar months start at 0, so spinner position 2 becomes calendar month 1,
            // February, whose last day is 29 in a leap year and 28 otherwise; the range is then
            // Y-02-01T00:00:00 to Y-02-29T23:59:59 or Y-02-28T23:59:59.
            int lastDay = new GregorianCalendar(Integer.parseInt(year), month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            startDate = year + "-" + monthText + "-01T00:00:00";
            endDate = year + "-" + monthText + "-" + lastDay + "T23:59:59";
        }
        // A new range starts again from its first page; clearing meta stops scrolling from paging
        // with the old range's data meanwhile.
        offset = 0;
        meta = null;
        loadEvents(true);
    }

    private void onTodayClicked() {
        startDate = null;
        endDate = null;
        offset = 0;
        meta = null;
        // The shown positions are set before the spinners are moved, so any callback those
        // setSelection calls trigger sees matching positions and loads nothing.
        shownMonth = 0;
        shownYear = 1;
        spinnerYear.setSelection(1, false);
        spinnerMonth.setSelection(0, false);
        loadEvents(true);
    }

    private void onEventClicked(Event event) {
        // Live events open nothing; events whose live flag is false or null open the detail
        // screen.
        if (!Boolean.TRUE.equals(event.getIsLive())) {
            startActivity(EventDetailActivity.createIntent(requireContext(), event.getId(), event.getName()));
        }
    }

    private void loadEvents(boolean firstPage) {
        if (firstPage) {
            recyclerView.s();
        }

        // At most one request from this fragment is outstanding: the one before is cancelled
        // first.
        if (eventsCall != null) {
            eventsCall.cancel();
        }
        VelreRixApi service = RetrofitClient.create(VelreRixApi.class);
        if (StringUtils.isNotBlank(startDate) && StringUtils.isNotBlank(endDate)) {
            eventsCall = service.getEvents(startDate, endDate, offset);
        } else {
            // Today's date, formatted as yyyy-MM-dd in the device's time zone and followed by
            // T00:00:00, so the list starts at today's midnight.
            eventsCall = service.getAllEvents(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "T00:00:00", offset);
        }

        eventsCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<Event>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<Event>> call, Response<BaseListResponse<Event>> response) {
                recyclerView.f();
                // hideLoading runs on every reply, matching the showLoading that onLoadMore calls
                // before a next page.
                adapter.hideLoading();

                BaseListResponse<Event> body = response.body();
                // An error status or a missing body shows a toast and leaves the list and meta as
                // they were.
                if (!response.isSuccessful() || body == null) {
                    ToastUtils.showMessage(requireContext(), R.string.diary_msg_error_fetching_events);
                    return;
                }

                // Meta is replaced on each successful page, so the next onLoadMore uses this
                // page's next offset.
                meta = body.getMeta();
                if (firstPage) {
                    // A first page replaces the list, with a null objects list turned into an
                    // empty one; later pages are appended.
                    adapter.replaceEvents(body.getObjects() != null ? body.getObjects() : new ArrayList<>());
                } else {
                    adapter.addEvents(body.getObjects());
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<Event>> call, Throwable t) {
                recyclerView.f();
                adapter.hideLoading();
                recyclerView.r();
            }
        }, this));
    }
}
