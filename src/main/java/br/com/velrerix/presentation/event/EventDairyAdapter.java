/*
 * Shows events as agenda rows with the start day number, weekday, month, name and time range, and
 * passes a tapped row's event to a listener. The paging base class asks getDataItemCount for the
 * row count and calls createItemViewHolder and bindItem to inflate and fill rows. replaceEvents
 * and addEvents change the internal list and then refresh the whole view.
 */
package br.com.velrerix.presentation.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.time.DateUtils;

public class EventDairyAdapter extends LoadMoreRecyclerViewAdapter {
    public interface OnEventClickListener {
        void onEventClick(Event event);
    }

    private final List<Event> events;
    private final OnEventClickListener listener;

    public EventDairyAdapter(OnEventClickListener listener) {
        this.listener = listener;
        this.events = new ArrayList<>();
    }

    private void onEventClicked(Event event, View view) {
        this.listener.onEventClick(event);
    }

    @Override
    protected int getDataItemCount() {
        return this.events.size();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        final Event event = this.events.get(position);

        EventDairyViewHolder eventViewHolder = (EventDairyViewHolder) viewHolder;
        Context context = viewHolder.itemView.getContext();

        final Calendar startCalendar = event.getStartAsCalendar();
        final int day = startCalendar.get(Calendar.DAY_OF_MONTH);
        final int month =  startCalendar.get(Calendar.MONTH);

        eventViewHolder.dayNumberText.setText(String.valueOf(day));
        eventViewHolder.nameText.setText(event.getName());

        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one gives indexes 0 to 6 into
        // WEEK_DAYS.
        eventViewHolder.weekdayText.setText(DateUtils2.WEEK_DAYS[startCalendar.get(Calendar.DAY_OF_WEEK) - 1]);
        // Calendar.MONTH is zero-based, so January (0) reads MONTHS[1] and December (11) reads
        // MONTHS[12].
        eventViewHolder.monthText.setText(DateUtils2.MONTHS[month + 1]);

        String hours;
        // When start and end fall on the same calendar day, the row shows only the five characters
        // from index 11 of each raw start and end string, joined by " - ". Events spanning days
        // show the full date text instead. Both strings must be at least 16 characters long for
        // the substrings to succeed.
        if (DateUtils.isSameDay(startCalendar, event.getEndAsCalendar()))
            hours = event.getStart().substring(11, 16) + " - " + event.getEnd().substring(11, 16);
        else
            hours = event.getFullDate();
        eventViewHolder.hoursText.setText(hours);

        // The listener is set on every bind because a recycled holder would otherwise keep
        // reporting the event it showed before.
        eventViewHolder.layoutContainer.setOnClickListener(view -> onEventClicked(event, view));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dairy, parent, false);
        return new EventDairyViewHolder(view);
    }

    public void replaceEvents(List<Event> events) {
        this.events.clear();
        this.addEvents(events);
    }

    public void addEvents(List<Event> events) {
        this.events.addAll(events);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one agenda row, looked up once by id when the row is inflated.
     */
    class EventDairyViewHolder extends RecyclerView.ViewHolder {
        protected LinearLayout layoutContainer;
        protected TextView dayNumberText;
        protected TextView weekdayText;
        protected TextView monthText;
        protected TextView nameText;
        protected TextView hoursText;

        public EventDairyViewHolder(View itemView) {
            super(itemView);

            final LinearLayout layoutDay = (LinearLayout) itemView.findViewById(R.id.lnDairyDay);
            layoutContainer = (LinearLayout) itemView.findViewById(R.id.lnDairy);
            dayNumberText = (TextView) itemView.findViewById(R.id.txtDairyNumberDay);
            weekdayText = (TextView) itemView.findViewById(R.id.txtDairyDay);
            monthText = (TextView) itemView.findViewById(R.id.txtDairyMonth);
            nameText = (TextView) itemView.findViewById(R.id.txtDairyName);
            hoursText = (TextView) itemView.findViewById(R.id.txtDairyHours);
        }
    }

}
