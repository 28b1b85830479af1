/*
 * Shows preach series, or single preaches, as expanded cards in a list that can load more pages.
 * The adapter's own list holds the rows. getDataItemCount and bindItem serve that list to the
 * LoadMoreRecyclerViewAdapter base. updateItems either replaces or appends a page and hides the
 * loading state first. Each row's SeriesViewHolder fills in the title, a subtitle, a cover image
 * and content icons. On a click it forwards its PreachSeries to the SeriesClickListener given to
 * the constructor.
 */
package br.com.velrerix.presentation.preach;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.preach.PreachSeries;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;
import br.com.velrerix.presentation.base.components.RoundCornerImageView;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter de series no formato expandido.
 */
public class PreachSeriesExpandedAdapter extends LoadMoreRecyclerViewAdapter
{
	/**
	 * Owned by the adapter and changed only through updateItems and clearItems. Each change is
	 * followed by a notify call.
	 */
	private final List<PreachSeries> items;
	private final SeriesClickListener listener;

	protected static class SeriesViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.item_preach_series_expanded_img_cover)
		protected RoundCornerImageView mImgCover;

		@BindView(R.id.item_preach_series_expanded_txt_title)
		protected TextView mTxtTitle;

		@BindView(R.id.item_preach_series_expanded_txt_subtitle)
		protected TextView mTxtSubtitle;

		@BindView(R.id.item_preach_series_expanded_img_books)
		protected ImageView mImgBooks;

		@BindView(R.id.item_preach_series_expanded_img_audio)
		protected ImageView mImgAudio;

		@BindView(R.id.item_preach_series_expanded_img_video)
		protected ImageView mImgVideo;

		public SeriesViewHolder(View itemView) 
		{
			super(itemView);

			ButterKnife.bind(this, itemView);
		}

		public static SeriesViewHolder create(ViewGroup parent)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preach_series_expanded, parent, false);
			
			return new SeriesViewHolder(view);
		}

		/**
		 * Holders are recycled, so every branch sets the subtitle, the cover, the icon visibility
		 * and the click listener. Nothing from a row bound earlier can stay behind.
		 */
		public void bind(final PreachSeries item, final SeriesClickListener listener)
		{
			Context context = itemView.getContext();

			mTxtTitle.setText(item.getTitle());

			if (item.isARealSeries()) 
			{
				// The total is passed twice: once to choose the plural form and once as the number
				// in the text.
				mTxtSubtitle.setText(context.getResources().getQuantityString(R.plurals.preaching_category_series_total_series, item.getTotal(), item.getTotal()));
			}

			else 
			{
				mTxtSubtitle.setText(item.getAuthor());
			}

			// With an image URL, Glide loads the cover over a tinted placeholder and cross-fades
			// it in. Without one, a static placeholder on the surface color is set directly.
			if (StringUtils2.isNotNullOrEmpty(item.getImage())) 
			{
				mImgCover.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
				Drawable placeholder = DrawableUtils.getTintedDrawable(context, R.drawable.ic_placeholder_words, R.color.on_background);

				GlideRequestsProvider.withContext(context)
					.load(item.getImage())
					.placeholder(placeholder)
					.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(mImgCover);
			}

			else 
			{
				// This branch never starts a Glide request for mImgCover.
				mImgCover.setBackgroundColor(ContextCompat.getColor(context, R.color.surface));
				Drawable drawable = DrawableUtils.getTintedDrawable(context, R.drawable.ic_placeholder_words, R.color.on_surface);
				mImgCover.setImageDrawable(drawable);
			}

			// Os indicadores de conteudo so aparecem em itens que nao sao series
			if (!item.isARealSeries()) 
			{
				mImgBooks.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.ic_library_books, R.color.preach_img_items_color));
				mImgAudio.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.ic_library_audio, R.color.preach_img_items_color));
				mImgVideo.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.ic_library_video, R.color.preach_img_items_color));
				
				// Each icon is shown only when its content field is neither null nor empty.
				if (StringUtils2.isNotNullOrEmpty(item.getText())) 
				{
					mImgBooks.setVisibility(View.VISIBLE);
				}

				else 
				{
					mImgBooks.setVisibility(View.GONE);
				}

				if (StringUtils2.isNotNullOrEmpty(item.getStreamUrl())) 
				{
					mImgAudio.setVisibility(View.VISIBLE);
				}

				else 
				{
					mImgAudio.setVisibility(View.GONE);
				}

				if (StringUtils2.isNotNullOrEmpty(item.getVideo())) 
				{
					mImgVideo.setVisibility(View.VISIBLE);
				}

				else 
				{
					mImgVideo.setVisibility(View.GONE);
				}
			}

			else 
			{
				mImgBooks.setVisibility(View.GONE);
				mImgAudio.setVisibility(View.GONE);
				mImgVideo.setVisibility(View.GONE);
			}

			itemView.setOnClickListener(v -> 
			{
				// The listener is checked at click time, so a null listener leaves the rows
				// clickable but inert.
				if (listener != null) 
				{
					listener.onSeriesClick(item);
				}
			});
		}
	}

	public PreachSeriesExpandedAdapter(SeriesClickListener listener)
	{
		this.listener = listener;
		items = new ArrayList<>();
	}

	@Override
	protected int getDataItemCount()
	{
		return items.size();
	}

	@Override
	protected void bindItem(RecyclerView.ViewHolder holder, int position)
	{
		// Only SeriesViewHolder rows are bound. Any other holder the base adapter creates is left
		// alone.
		if (holder instanceof SeriesViewHolder) 
		{
			((SeriesViewHolder) holder).bind(items.get(position), listener);
		}
	}

	@Override
	protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType)
	{
		// viewType is ignored, since every data row uses the same layout.
		return SeriesViewHolder.create(parent);
	}

	/**
	 * Example: with 20 rows and a next page of 10, start is 20 and rows 20 to 29 are announced as
	 * inserted. With isNewSearch and existing rows, the list is replaced instead.
	 */
	public void updateItems(List<PreachSeries> items, boolean isNewSearch)
	{
		hideLoading();

		// A new search on an empty adapter goes to the append path, which has the same result as a
		// replacement.
		if (isNewSearch && !this.items.isEmpty()) 
		{
			this.items.clear();
			this.items.addAll(items);

			notifyDataSetChanged();
		}

		else 
		{
			// With nothing held and nothing received, only a full refresh is sent, so no insert
			// range of zero is announced.
			if (this.items.isEmpty() && (items == null || items.isEmpty())) 
			{
				notifyDataSetChanged();
			}

			else 
			{
				int start = this.items.size();
				this.items.addAll(items);

				notifyItemRangeInserted(start, items.size());
			}
		}
	}

	public void clearItems()
	{
		items.clear();
		notifyDataSetChanged();
	}

	public interface SeriesClickListener
	{
		void onSeriesClick(PreachSeries serie);
	}
}
