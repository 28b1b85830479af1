/*
 * Horizontal cards of the preach series of one category (cover and title). A tap goes to the
 * series listener of PreachingSeriesView.
 */
package br.com.velrerix.presentation.preach;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.preach.PreachSeries;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.PreachingSeriesView;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The inherited ListAdapter holds the items. New lists come through submitList and are diffed
 * against the current one, so only changed cards are rebound.
 */
public class PreachCategorySeriesAdapter extends ListAdapter<PreachSeries, PreachCategorySeriesAdapter.ViewHolder> {
  private PreachingSeriesView.SeriesClickListener listener;

  public PreachCategorySeriesAdapter() {
    // Both checks use equals. A series whose fields changed counts as a different item, so it is
    // removed and inserted instead of updated in place.
    super(new DiffUtil.ItemCallback<PreachSeries>() {
      @Override
      public boolean areItemsTheSame(@NonNull PreachSeries oldItem, @NonNull PreachSeries newItem) {
        return oldItem.equals(newItem);
      }

      @Override
      public boolean areContentsTheSame(@NonNull PreachSeries oldItem, @NonNull PreachSeries newItem) {
        return oldItem.equals(newItem);
      }
    });
  }

  /**
   * The listener may stay null; taps are then ignored.
   */
  public void setSeriesClickListener(PreachingSeriesView.SeriesClickListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preach_category_series, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    PreachSeries series = getItem(position);

    holder.title.setText(series.getTitle());

    // Glide shows the placeholder until the cover loads, and lets its AUTOMATIC strategy choose
    // what to cache on disk.
    GlideRequestsProvider.withContext(holder.itemView.getContext())
        .load(series.getImage())
        .placeholder(R.drawable.ic_placeholder_words)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(holder.cover);

    // The listener is read at tap time, so one set after binding still applies.
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onSeriesClicked(series);
      }
    });
  }

  /**
   * The cover and title views are looked up once per holder, not on every bind.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView cover;
    final TextView title;

    ViewHolder(View itemView) {
      super(itemView);

      cover = itemView.findViewById(R.id.item_preach_category_series_img_cover);
      title = itemView.findViewById(R.id.item_preach_category_series_txt_title);
    }
  }
}
