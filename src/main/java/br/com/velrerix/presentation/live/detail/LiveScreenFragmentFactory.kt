/*
 * Turns a LiveScreen choice into a new Fragment instance for that screen of the live detail view,
 * building a separate fragment on each call.
 */
package br.com.velrerix.presentation.live.detail

import androidx.fragment.app.Fragment
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel.LiveScreen
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusFragment
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerFragment
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationFragment

object LiveScreenFragmentFactory {
    fun createFragment(screen: LiveDetailViewModel.LiveScreen): Fragment {
        // This when has no else branch, so it must cover every LiveScreen value, and a new value
        // won't compile until it gets a branch here.
        return when (screen) {
            LiveScreen.HOME -> LiveDetailHomeFragment.newInstance()

            LiveScreen.ACCEPT_JESUS -> LiveDetailAcceptJesusFragment.create()

            LiveScreen.DONATION -> LiveDetailDonationFragment.newInstance()

            LiveScreen.ASK_FOR_PRAYER -> LiveDetailAskForPrayerFragment.newInstance(true)
        }
    }
}
