/*
 * Shows the shared donations screen as a tab of the home activity, wrapped in a layout that adds
 * its own toolbar. onCreateView inflates the wrapper and hands its included donations binding to
 * the inherited binding property. onViewCreated then installs that toolbar as the action bar and
 * sets the title, and onStart records the screen view.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import br.com.velrerix.format.ScreenTracker
import br.com.velrerix.databinding.FragmentHomeProDonationsBinding
import br.com.velrerix.presentation.donation.options.DonationsFragment
import br.com.velrerix.pibmontenegro.R

class HomeProDonationFragment : DonationsFragment(), HomeProActivity.HomeNavigationFragment {

    companion object Factory {
        fun newInstance(): Fragment {
            val args = Bundle()

            val fragment = HomeProDonationFragment().apply { arguments = args }
            return fragment
        }
    }
    /**
     * Set only in onCreateView. The toolbar getter reads it, so touching toolbar before the view
     * exists throws UninitializedPropertyAccessException.
     */
    private lateinit var homeProDonationBinding: FragmentHomeProDonationsBinding

    override val title: String
        get() = getString(R.string.home_navigation_option_four)
    override val toolbar: Toolbar
        get() = homeProDonationBinding.toolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentHomeProDonationsBinding>(
            inflater,
            R.layout.fragment_home_pro_donations,
            container,
            false
        )
        homeProDonationBinding = binding

        val fragmentDonations = binding.donationsInclude
        // Points the inherited binding at the included donations layout instead of inflating it
        // separately, so both bindings share one view tree under the wrapper root.
        this.binding = fragmentDonations

        return homeProDonationBinding.root
    }

    override fun onStart() {
        super.onStart()
        ScreenTracker.trackScreen(requireActivity(), "Doacoes")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() {
        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        requireActivity().title = title
    }

    override fun refresh() {

    }

    override fun handleBackPressed() = false
}
