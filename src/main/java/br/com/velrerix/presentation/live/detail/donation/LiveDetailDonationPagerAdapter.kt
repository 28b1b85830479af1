/*
 * Serves the two pages of the donation flow: position 1 returns the payment fragment and any other
 * position returns the options fragment. Only the visible page is resumed.
 */
package br.com.velrerix.presentation.live.detail.donation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import br.com.velrerix.presentation.live.detail.donation.options.LiveDetailDonationOptionsFragment
import br.com.velrerix.presentation.live.detail.donation.payment.LiveDetailDonationPaymentFragment

class LiveDetailDonationPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Both fragments are created once with the adapter, and every getItem call returns these same
     * instances.
     */
    private val optionsFragment = LiveDetailDonationOptionsFragment()
    private val paymentFragment = LiveDetailDonationPaymentFragment()

    override fun getItem(position: Int): Fragment = when (position) {
        1 -> paymentFragment
        else -> optionsFragment
    }

    override fun getCount(): Int = 2
}
