/*
 * Shows event categories as cards, each with a title and a rounded cover image, and reports a
 * tapped card to the listener given at construction. Callers push data in through addCategories,
 * which appends and redraws the whole list. onCreateViewHolder inflates each row, and ViewHolder
 * binds its two views with ButterKnife. onBindViewHolder fills the views for a position and routes
 * the click through onCategoryClick to the listener.
 */
package br.com.velrerix.presentation.event;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.models.event.EventCategory;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;
import br.com.velrerix.presentation.utils.DimensionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    /**
     * Starts empty, so the list shows no rows until addCategories is first called.
     */
    private List<EventCategory> categories = new ArrayList<>(0);
    private OnCategoryClickListener listener;

    public CategoryAdapter(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    private void onCategoryClick(EventCategory category, View view) {
        this.listener.onCategorySelected(category);
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every category twice.
     * notifyDataSetChanged redraws all rows, not only the inserted range.
     */
    public void addCategories(List<EventCategory> categories) {
        this.categories.addAll(categories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EventCategory category = categories.get(position);
        Context context = holder.itemView.getContext();

        holder.mTxtTitle.setText(category.getTitle());

        // Set the cover.
        int cornerRadius = DimensionUtils.dpToPx(context, 8);
        // The placeholder is a plain shape in the category's own main colour, with the same corner
        // radius as the image request, so the card keeps its colour and shape while the image
        // loads. getMainColor must return a string Color.parseColor accepts, such as a hash
        // followed by six hex digits, or binding throws.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(category.getMainColor()));
        drawable.setCornerRadius(cornerRadius);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new CenterCrop(), new RoundedCorners(cornerRadius))
                .placeholder(drawable);

        GlideRequestsProvider.withContext(context)
                .asBitmap()
                .load(category.getImage())
                .apply(options)
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.mImgCover);

        // The listener is set on every bind and captures this position's category, so a recycled
        // row always reports the item it currently shows.
        holder.itemView.setOnClickListener(view -> onCategoryClick(category, view));
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_enrollment_event_category, viewGroup, false);
        return new CategoryAdapter.ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_enrollment_event_category_img_cover)
        protected ImageView mImgCover;

        @BindView(R.id.item_enrollment_event_category_txt_title)
        protected TextView mTxtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCategoryClickListener {
        void onCategorySelected(EventCategory category);
    }
}
