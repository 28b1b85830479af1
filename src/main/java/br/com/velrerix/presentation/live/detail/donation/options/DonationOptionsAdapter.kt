/*
 * Shows each donation payment option as a tappable button in a RecyclerView and reports taps back
 * to the caller. The adapter diffs each submitted list with DonationOptionDiffCallback.
 * onCreateViewHolder inflates one item binding per holder. onBindViewHolder passes the current
 * item and the constructor's listener to bind, which sets the button's text and click handler.
 */
package br.com.velrerix.presentation.live.detail.donation.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.LiveDetailDonationTypeItemBinding
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI

class DonationOptionsAdapter(
    private val onClickListener: (DonationPaymentOptionUI) -> Unit
) : ListAdapter<DonationPaymentOptionUI, DonationOptionsAdapter.DonationOptionViewHolder>(
    DonationOptionDiffCallback()
) {

    class DonationOptionViewHolder(
        private val binding: LiveDetailDonationTypeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            donationPaymentOptionUI: DonationPaymentOptionUI,
            onClickListener: (DonationPaymentOptionUI) -> Unit
        ) {
            binding.button.apply {
                text = donationPaymentOptionUI.title

                // The handler is replaced on every bind, so a recycled holder reports the option
                // it shows now, not the one it showed before.
                setOnClickListener {
                    onClickListener(donationPaymentOptionUI)
                }
            }

            // Applies pending binding work at once rather than on the next frame, keeping the row
            // in step with this bind.
            binding.executePendingBindings()
        }

        companion object {

            fun create(
                parent: ViewGroup
            ) = DonationOptionViewHolder(
                LiveDetailDonationTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: DonationOptionViewHolder, position: Int) {
        holder.bind(getItem(position), onClickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = DonationOptionViewHolder.create(parent)
}
