/*
 * Tells the list differ when two donation options are the same row and when a matched row needs
 * rebinding.
 */
package br.com.velrerix.presentation.live.detail.donation.options

import androidx.recyclerview.widget.DiffUtil
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI

internal class DonationOptionDiffCallback : DiffUtil.ItemCallback<DonationPaymentOptionUI>() {

    override fun areItemsTheSame(
        oldItem: DonationPaymentOptionUI,
        newItem: DonationPaymentOptionUI
    ) = oldItem.id == newItem.id

    /**
     * Compares whole items with equals, so any difference it detects rebinds a row that keeps the
     * same id.
     */
    override fun areContentsTheSame(
        oldItem: DonationPaymentOptionUI,
        newItem: DonationPaymentOptionUI
    ) = oldItem == newItem
}
