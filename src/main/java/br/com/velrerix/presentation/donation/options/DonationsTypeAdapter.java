/*
 * Renders DonationType items as rows with a cover image, a tinted heart placeholder, a name and a
 * donate button, and reports selections to the listener given at construction. addDonationTypes
 * appends to the adapter's list, and RecyclerView reads that list by position while binding. Each
 * row comes from item_donation_new, and ButterKnife binds its views in the holder constructor.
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
import br.com.velrerix.presentation.utils.DrawableUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class DonationsTypeAdapter extends RecyclerView.Adapter<DonationsTypeAdapter.ViewHolder> {
    /**
     * Receives both row taps and donate-button taps; it is not null-checked here.
     */
    private DonationTypeListener listener;

    /**
     * Only ever appended to, so items from repeated addDonationTypes calls accumulate.
     */
    private List<DonationType> donationTypes = new ArrayList<>();

    public DonationsTypeAdapter(DonationTypeListener listener) {
        this.listener = listener;
    }

    private void notifyTypeClicked(DonationType donationType, View v) {
        listener.onDonationTypeSelected(donationType);
    }
    /**
     * Ends in the same callback as notifyTypeClicked, so the listener gets the same call whichever
     * control was tapped.
     */
    private void notifyDonateClicked(DonationType donationType, View v) {
        listener.onDonationTypeSelected(donationType);
    }

    /**
     * Appends the items and redraws all rows. Null or empty input changes nothing but still runs a
     * full refresh.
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
    public void onBindViewHolder(@NonNull DonationsTypeAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        DonationType donationType = donationTypes.get(position);

        // With an image URL, the cover is shown and loaded with an on-disk cache of the decoded
        // resource and a cross-fade.
        if (StringUtils2.isNotNullOrEmpty(donationType.getImage())) {
            holder.mImgCover.setVisibility(View.VISIBLE);

            GlideRequestsProvider.withContext(context)
                    .load(donationType.getImage())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.mImgCover);
        } else {
            // The clear happens before hiding, so a pending load from an earlier bind of this
            // recycled holder cannot draw into the cover afterwards.
            GlideRequestsProvider.withContext(context).clear(holder.mImgCover);
            holder.mImgCover.setVisibility(View.INVISIBLE);
        }

        // The placeholder is tinted on every bind, whether or not a cover loads. It stays set and
        // is not tied to the image branch.
        holder.mImgPlaceholder.setImageDrawable(DrawableUtils.getTintedDrawable(context, R.drawable.ic_navigation_heart, R.color.secondary));
        holder.mTxtTitle.setText(donationType.getName());

        // Both listeners capture this position's item and are reset on each bind, so recycled
        // holders never report stale items.
        holder.itemView.setOnClickListener(v -> notifyTypeClicked(donationType, v));
        holder.donateBtn.setOnClickListener(v -> notifyDonateClicked(donationType, v));
    }

    @NonNull
    @Override
    public DonationsTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent only supplies layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_new, parent, false);
        return new DonationsTypeAdapter.ViewHolder(view);
    }

    public interface DonationTypeListener {
        void onDonationTypeSelected(DonationType donationType);
    }

    /**
     * Its fields are protected and non-final so the binding class can assign them directly.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_donation_img_cover) protected ImageView mImgCover;
        @BindView(R.id.item_donation_txt_title) protected TextView mTxtTitle;
        @BindView(R.id.item_donation_img_placeholder) protected ImageView mImgPlaceholder;
        @BindView(R.id.item_donation_btn) protected MaterialButton donateBtn;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
