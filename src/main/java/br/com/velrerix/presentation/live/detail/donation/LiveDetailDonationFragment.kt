/*
 * Hosts a two-page donation pager on the live detail screen, driven by a view model shared with
 * the activity. When the view is created, it binds the observers, registers a back handler and
 * attaches the pager adapter. Choosing a donation option moves the pager to the second page, and a
 * true dialog event is passed to the activity's navigation listener. Hide and show changes remove
 * or re-add the back callback, so only a visible fragment intercepts back.
 */
package br.com.velrerix.presentation.live.detail.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import br.com.velrerix.events.EventObserver
import br.com.velrerix.databinding.LiveDetailDonationFragmentBinding
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.live.detail.LiveDetailNavigationListener
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class LiveDetailDonationFragment : Fragment() {
    /**
     * Resolved from the activity scope on first access, so state is shared with other users of
     * that view model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<LiveDetailDonationViewModel>()
    }

    private lateinit var binding: LiveDetailDonationFragmentBinding

    private lateinit var pagerAdapter: LiveDetailDonationPagerAdapter

    /**
     * Null means no handler is registered. addBackListener checks it so callbacks are never
     * stacked twice.
     */
    private var backCallback: OnBackPressedCallback? = null

    // Steps the pager back one page, or leaves the screen when already on the first page
    private fun addBackListener() {
        if (backCallback == null) {
            backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // On page 1, back tells that page it is hidden and moves to page 0. On page 0, the
                // callback removes itself and dispatches back again, so the activity's normal
                // handling runs.
                if (binding.viewPager.currentItem >= 1) {
                    pagerAdapter.getItem(binding.viewPager.currentItem).onHiddenChanged(true)
                    binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
                } else {
                    backCallback = null
                    remove()
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    private fun bindObservers() {
        this.observeDonation()
    }

    private fun observeDonation() {
        // A null selection is ignored, so clearing the option leaves the pager where it is.
        viewModel.donationOptionSelectedLiveData.observe(viewLifecycleOwner, Observer<DonationPaymentOptionUI?> { donation ->
            donation?.let {
                this.showDonationPage()
            }
        })
    }

    private fun observeNavigationEvent() {
        viewModel.dialogEventLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                (requireActivity() as LiveDetailNavigationListener).onAction()
            }
        })
    }

    private fun showDonationPage() {
        binding.viewPager.currentItem = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveDetailDonationFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            this.addBackListener()
        } else {
            backCallback?.remove()
            backCallback = null

            // Lets the page currently shown react to being hidden as well.
            pagerAdapter.getItem(binding.viewPager.currentItem).onHiddenChanged(hidden)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindObservers()

        this.addBackListener()

        this.observeNavigationEvent()

        // Created after the back handler, but that handler only reads it once back is pressed.
        pagerAdapter = LiveDetailDonationPagerAdapter(childFragmentManager)
        binding.viewPager.setPagingEnabled(false)

        binding.viewPager.adapter = pagerAdapter
    }

    companion object {
        private val TAG = LiveDetailDonationFragment::class.java.toString()

        fun newInstance(): LiveDetailDonationFragment {
            return LiveDetailDonationFragment().apply {
                arguments = bundleOf()
            }
        }
    }
}
