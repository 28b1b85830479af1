/*
 * A RecyclerView adapter over Event objects that supplies LoadMoreRecyclerViewAdapter's three
 * hooks: the data count, the item_enrollment_event row holders and the binding of each data row.
 * Its owner pushes pages through addItems, and a tap on a row starts EventDetailActivity's
 * enrollment intent from that row's context.
 */
package br.com.velrerix.presentation.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.DateUtils2;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.event.Event;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the events open for registration; a tap opens the event's detail in enrollment mode.
 */
public class EnrollmentEventAdapter extends LoadMoreRecyclerViewAdapter {

    /**
     * The only data; getDataItemCount reports its size, so the positions bindItem gets index
     * straight into it.
     */
    private final List<Event> events = new ArrayList<>();

    /**
     * reset true clears before adding, false appends; null items add nothing but still refresh, so
     * addItems(null, true) empties the list, and notifyDataSetChanged redraws every row either
     * way.
     */
    public void addItems(List<Event> items, boolean reset) {
        if (reset) {
            this.events.clear();
        }
        if (items != null) {
            this.events.addAll(items);
        }
        notifyDataSetChanged();
    }

    private void onEventClicked(Event event, View view) {
        view.getContext().startActivity(EventDetailActivity.createEnrollmentIntent(view.getContext(), event.getId(), event.getName()));
    }

    @Override
    protected int getDataItemCount() {
        return this.events.size();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        final Event event = this.events.get(position);
        EnrollmentEventViewHolder holder = (EnrollmentEventViewHolder) viewHolder;

        holder.nameText.setText(event.getName());
        holder.dateText.setText(DateUtils2.format(event.getStartAsDate(), "dd/MM/yyyy HH:mm"));

        // Without an image the placeholder is set directly, which also replaces whatever a
        // recycled holder showed; with one, Glide shows the placeholder until the image loads.
        if (StringUtils2.isNotNullOrEmpty(event.getImage())) {
            GlideRequestsProvider.withContext(holder.itemView.getContext()).load(event.getImage()).placeholder(R.drawable.ic_placeholder_event).into(holder.coverImage);
        } else {
            holder.coverImage.setImageResource(R.drawable.ic_placeholder_event);
        }

        // Set on every bind, so a recycled row opens the event it now shows.
        holder.itemView.setOnClickListener(view -> onEventClicked(event, view));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enrollment_event, parent, false);
        return new EnrollmentEventViewHolder(view);
    }

    /**
     * Looks its three views up once per inflated row, so binding does no findViewById.
     */
    static class EnrollmentEventViewHolder extends RecyclerView.ViewHolder {
        protected ImageView coverImage;
        protected TextView nameText;
        protected TextView dateText;

        EnrollmentEventViewHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.item_enrollment_event_img_cover);
            nameText = itemView.findViewById(R.id.item_enrollment_event_txt_name);
            dateText = itemView.findViewById(R.id.item_enrollment_event_txt_date);
        }
    }
}
