/*
 * Shows the preaches of a series in a RecyclerView list. ListAdapter diffs each submitted list
 * with PreachDiffCallback, matching rows by id and redrawing a row when equals reports a
 * difference. ViewHolder.create inflates each row. bind then fills it with the title and author, a
 * thumbnail that falls back to the series image, and icons showing which of text, audio and video
 * the preach has. Taps go to the listener given to the constructor.
 */
package br.com.velrerix.presentation.preach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.models.preach.Preach;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

public class PreachSeriesAdapter extends ListAdapter<Preach, PreachSeriesAdapter.ViewHolder> {
  /**
   * Series image used when a preach has none. If it is null or empty too, rows without their own
   * image show the placeholder.
   */
  private String defaultImageUrl;

  private OnPreachClickListener clickListener;

  public interface OnPreachClickListener {
    void onPreachClick(Preach preach);
  }

  public PreachSeriesAdapter(String defaultImageUrl, OnPreachClickListener clickListener) {
    super(new PreachDiffCallback());

    this.defaultImageUrl = defaultImageUrl;
    this.clickListener = clickListener;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Passes the adapter-wide fallback image and listener into every bind, because holders keep no
    // reference to the adapter.
    holder.bind(getItem(position), defaultImageUrl, clickListener);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return ViewHolder.create(parent);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_preach_series_img_thumb) protected ImageView mImgThumb;
    @BindView(R.id.item_preach_series_txt_title) protected TextView mTxtTitle;
    @BindView(R.id.item_preach_series_txt_subtitle) protected TextView mTxtSubtitle;
    @BindView(R.id.item_preach_series_img_books) protected ImageView mImgBooks;
    @BindView(R.id.item_preach_series_img_audio) protected ImageView mImgAudio;
    @BindView(R.id.item_preach_series_img_video) protected ImageView mImgVideo;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      // Fills the @BindView fields from this row; they must be set before bind runs.
      ButterKnife.bind(this, itemView);
    }

    public static ViewHolder create(ViewGroup parent) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToRoot is false because the RecyclerView attaches the row itself.
      View view = inflater.inflate(R.layout.item_preach_series, parent, false);

      return new ViewHolder(view);
    }

    public void bind(Preach preach, String defaultImageUrl, OnPreachClickListener clickListener) {
      Context context = itemView.getContext();

      mTxtTitle.setText(preach.getTitle());
      mTxtSubtitle.setText(preach.getAuthor());

      // The same params object is edited and then reassigned below, so the margin change takes
      // effect.
      ConstraintLayout.LayoutParams params =
          (ConstraintLayout.LayoutParams) mTxtTitle.getLayoutParams();

      // Example: a preach without an image in a series that has one still shows the thumbnail with
      // medium margins. Only when both are empty does the row use large margins and the
      // placeholder.
      if (StringUtils2.isNotNullOrEmpty(preach.getImage())
          || StringUtils2.isNotNullOrEmpty(defaultImageUrl)) {
        params.leftMargin = params.rightMargin =
            context.getResources().getDimensionPixelSize(R.dimen.padding_or_margin_medium);
        mImgThumb.setVisibility(View.VISIBLE);

        // Falls back to the series image when the preach has none
        String preachImageUrl =
                StringUtils2.isNotNullOrEmpty(preach.getImage())
                    ? preach.getImage()
                    : defaultImageUrl;
          GlideRequestsProvider.withContext(context)
                  .asBitmap()
                  .load(preachImageUrl)
                  .transition(BitmapTransitionOptions.withCrossFade())
                  .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                  .placeholder(R.drawable.ic_placeholder_words)
                  .into(mImgThumb);
      } else {
        // The placeholder replaces whatever image a recycled row showed before.
        params.leftMargin = params.rightMargin =
            context.getResources().getDimensionPixelSize(R.dimen.padding_or_margin_large);
        GlideRequestsProvider.withContext(context).clear(mImgThumb);
        mImgThumb.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_placeholder_words));
      }

      mTxtTitle.setLayoutParams(params);

      // All three icons are tinted with the secondary color on every bind.
      mImgBooks.setImageDrawable(
              DrawableUtils.getTintedDrawable(context, R.drawable.ic_library_books, R.color.secondary));
      mImgAudio.setImageDrawable(
              DrawableUtils.getTintedDrawable(context, R.drawable.ic_library_audio, R.color.secondary));
      mImgVideo.setImageDrawable(
              DrawableUtils.getTintedDrawable(context, R.drawable.ic_library_video, R.color.secondary));

      // Each icon is explicitly shown or hidden on every bind, because recycled rows keep the
      // visibility left by the preach they showed before.
      if (StringUtils2.isNotNullOrEmpty(preach.getText())) {
        mImgBooks.setVisibility(View.VISIBLE);
      } else {
        mImgBooks.setVisibility(View.GONE);
      }

      if (StringUtils2.isNotNullOrEmpty(preach.getStreamingUrl())) {
        mImgAudio.setVisibility(View.VISIBLE);
      } else {
        mImgAudio.setVisibility(View.GONE);
      }

      if (StringUtils2.isNotNullOrEmpty(preach.getUrlVideo())) {
        mImgVideo.setVisibility(View.VISIBLE);
      } else {
        mImgVideo.setVisibility(View.GONE);
      }

      // The lambda captures this preach, so a recycled row's listener is replaced with one for its
      // new item.
      itemView.setOnClickListener(v -> clickListener.onPreachClick(preach));
    }
  }

  /**
   * Rows count as the same item when their ids match. Their contents are compared with
   * Preach.equals to decide whether the row must be rebound.
   */
  private static class PreachDiffCallback extends DiffUtil.ItemCallback<Preach> {
    @Override
    public boolean areItemsTheSame(@NonNull Preach oldItem, @NonNull Preach newItem) {
      return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull Preach oldItem, @NonNull Preach newItem) {
      return oldItem.equals(newItem);
    }
  }
}
