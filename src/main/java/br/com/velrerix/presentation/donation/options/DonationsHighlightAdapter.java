/*
 * Renders a list of DonationType items as rows with a cover image and a name, and reports a tapped
 * row to the listener passed to the constructor. Callers supply items through addDonationTypes,
 * which appends them to the adapter's own list. RecyclerView then reads that list by position
 * through getItemCount and onBindViewHolder. Each row is inflated from item_donation_highlight,
 * and ButterKnife fills its views in the holder constructor.
 */
package br.com.velrerix.presentation.donation.options;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.domain.model.donation.DonationType;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.module.GlideRequestsProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class DonationsHighlightAdapter extends RecyclerView.Adapter<DonationsHighlightAdapter.DonationHighlightViewHolder> {
    /**
     * Receives every row tap. It is not null-checked here, so a null listener fails only when a
     * row is clicked.
     */
    private DonationHighlightListener listener;

    /**
     * Owned by the adapter and only ever appended to. Repeated addDonationTypes calls accumulate
     * items and never replace them.
     */
    private List<DonationType> donationTypes = new ArrayList<>();

    public DonationsHighlightAdapter(DonationHighlightListener listener) {
        this.listener = listener;
    }

    /**
     * Only the DonationType reaches the listener; the clicked View is accepted but not passed on.
     */
    private void notifyTypeClicked(DonationType donationType, View v) {
        listener.onDonationTypeSelected(donationType);
    }

    /**
     * Appends the items and redraws every row. Null or empty input leaves the list as it is but
     * still triggers a full refresh: if the adapter holds 3 items and receives an empty list, it
     * still shows 3 rows.
     */
    public void addDonationTypes(List<DonationType> donationTypes) {
        if (donationTypes == null || donationTypes.isEmpty()) {
            notifyDataSetChanged();
        } else {
            this.donationTypes.addAll(donationTypes);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return donationTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DonationHighlightViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        DonationType donationType = donationTypes.get(position);

        // A null or empty image URL hides the cover instead of loading it. INVISIBLE keeps the
        // view's space, so rows with and without covers lay out alike.
        if (StringUtils2.isNotNullOrEmpty(donationType.getImage())) {
            holder.mImgCover.setVisibility(View.VISIBLE);

            // Glide caches the decoded resource on disk and cross-fades it in when it arrives.
            GlideRequestsProvider.withContext(context)
                    .load(donationType.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.mImgCover);
        } else {
            holder.mImgCover.setVisibility(View.INVISIBLE);
            // Clearing cancels any load started when this recycled holder showed another item, so
            // a late image cannot fill the hidden cover.
            GlideRequestsProvider.withContext(context).clear(holder.mImgCover);
        }

        holder.mTxtTitle.setText(donationType.getName());

        // The lambda captures this position's item, and the listener is replaced on every bind, so
        // a recycled holder never reports its previous item.
        holder.itemView.setOnClickListener(v -> notifyTypeClicked(donationType, v));
    }

    @NonNull
    @Override
    public DonationHighlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_highlight, parent, false);
        return new DonationHighlightViewHolder(view);
    }

    public interface DonationHighlightListener {
        void onDonationTypeSelected(DonationType donationType);
    }

    /**
     * Its fields are protected and non-final because the binding class assigns them directly.
     */
    protected static class DonationHighlightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_donation_highlight_img_cover) protected ImageView mImgCover;
        @BindView(R.id.item_donation_highlight_view_overlay) protected View mViewOverlay;
        @BindView(R.id.item_donation_highlight_txt_title) protected TextView mTxtTitle;

        private DonationHighlightViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
