/*
 * Forms the base adapter for paged donation lists. It fills the type and formatted value of each
 * row and leaves the status, date, description and action button to subclasses through
 * bindActions. It keeps its own donation list on top of LoadMoreRecyclerViewAdapter, which asks
 * for the data count and item binding. Pages arrive through addDonations, and a single row is
 * replaced in place with updateDonation.
 */
package br.com.velrerix.presentation.donation.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.models.donation.Donation;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public abstract class DonationReportAdapter extends LoadMoreRecyclerViewAdapter {
    /**
     * Holds only donations, so its size is the data count and excludes anything the base class
     * adds.
     */
    private java.util.List<Donation> donations = new ArrayList<>();

    @Override
    protected int getDataItemCount() {
        return donations.size();
    }

    @Override
    protected void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type get no binding here.
        if (!(holder instanceof DonationReportAdapter.DonationViewHolder)) {
            return;
        }

        DonationReportAdapter.DonationViewHolder donationViewHolder = (DonationReportAdapter.DonationViewHolder) holder;
        Donation donation = donations.get(position);

        // Assumes every donation has a non-null type.
        donationViewHolder.mTxtDonationType.setText(donation.getType().getName());
        donationViewHolder.mTxtDonationValue.setText(CurrencyFormatter.formatCurrency(donation.getValue()));

        // Runs last, so subclasses can override the texts set above and add the status, date,
        // description and button behaviour.
        bindActions(donationViewHolder, donation, position);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_donation_report, parent, false);

        return new DonationViewHolder(view);
    }

    protected abstract void bindActions(@NonNull DonationViewHolder mViewHolder, @NonNull Donation donation, int position);

    public void addDonations(List<Donation> donations) {
        // Hides the loading row before anything else, so it is removed even when the page is
        // empty.
        this.hideLoading();

        if (donations == null || donations.isEmpty()) {
            this.notifyDataSetChanged();
        } else {
            // Inserts only the new range, so existing rows are not rebound: with 10 rows held and
            // 5 arriving, this notifies an insert at 10 of 5 items.
            int startPosition = this.donations.size();
            this.donations.addAll(donations);

            this.notifyItemRangeInserted(startPosition, donations.size());
        }
    }

    /**
     * The position must already exist; List.set throws IndexOutOfBoundsException otherwise. Only
     * that one row is rebound.
     */
    public void updateDonation(Donation donation, int position) {
        donations.set(position, donation);
        this.notifyItemChanged(position);
    }

    /**
     * Public, with public fields, so subclasses can set every view in bindActions.
     */
    public static class DonationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_donation_report_txt_donation_type) public TextView mTxtDonationType;
        @BindView(R.id.item_donation_report_txt_donation_value) public TextView mTxtDonationValue;
        @BindView(R.id.item_donation_report_txt_donation_status) public TextView mTxtDonationStatus;
        @BindView(R.id.item_donation_report_txt_donation_date) public TextView mTxtDonationDate;
        @BindView(R.id.item_donation_report_txt_donation_description) public TextView mTxtDonationDescription;
        @BindView(R.id.item_donation_report_btn_action) public MaterialButton mBtnAction;

        public DonationViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
