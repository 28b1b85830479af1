/*
 * Shows the donation screen. Once the view exists it wires click listeners, subscribes to the view
 * model's options and screen-state LiveData, asks the view model to fetch donation types, and sets
 * up two lists. Each DonationOptionsUI fills the horizontal highlight row and the two-column
 * project grid and toggles the bank-account button. Screen states switch between the loading,
 * error and empty views, and tapping any donation opens a DonationInfoFragment dialog.
 */
package br.com.velrerix.presentation.donation.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.databinding.DonationMainBinding
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.format.ScreenTracker
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.donation.bankaccount.BankAccountActivity
import br.com.velrerix.presentation.donation.options.info.DonationInfoFragment
import br.com.velrerix.presentation.donation.report.DonationReportTabsActivity
import br.com.velrerix.ui.base.BaseFragment
import br.com.velrerix.ui.decoration.EdgeSpacingDecoration
import br.com.velrerix.ui.decoration.GridSpacingDecoration
import br.com.velrerix.ui.decoration.SpacingDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

open class DonationsFragment : BaseFragment() {
    private val viewModel: DonationOptionsViewModel by viewModel()

    /**
     * Assigned only in onCreateView, so touching it earlier throws; it is protected so subclasses
     * of this open class can use it.
     */
    protected lateinit var binding: DonationMainBinding

    /**
     * Both adapters send item taps to showDonationInfo, so projects and highlights open the same
     * dialog.
     */
    private val typeAdapter = DonationsTypeAdapter { donation -> showDonationInfo(donation) }

    private val highlightAdapter = DonationsHighlightAdapter { donation -> showDonationInfo(donation) }

    // setup recycler view with linear layout manager that has horizontal orientation, and adapter and decorations
    private fun setupHighlightRecycler() = with(binding.donationRcvHighlight) {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        adapter = highlightAdapter

        // setup decorations
        addItemDecoration(SpacingDecoration(resources.getDimension(R.dimen.padding_or_margin_micro).toInt(), false))
        addItemDecoration(EdgeSpacingDecoration(resources.getDimension(R.dimen.padding_or_margin_medium).toInt(), 0))

        // The list's own size does not depend on its adapter's contents, which lets RecyclerView
        // skip relayout when items change.
        setHasFixedSize(true)
    }

    private fun setupClickListeners() {
        // Retry on the error view and a tap on the empty view both rerun the same fetch, whose
        // states come back through observeViewModel.
        binding.viewError.btnRetry.setOnClickListener {
            viewModel.retrieveDonationTypes()
        }

        binding.viewEmpty.viewContainerEmpty.setOnClickListener {
            viewModel.retrieveDonationTypes()
        }

        binding.donationBtnBankAccounts.setOnClickListener {
            // Sends the view model's current bankAccountNames; handleOptionsUI shows or hides this
            // button from hasBankAccountList.
            BankAccountActivity.start(requireActivity(), viewModel.bankAccountNames)
        }
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so the subscription ends when the view is destroyed and a
        // recreated view does not stack duplicate observers.
        viewModel.donationTypes.observe(viewLifecycleOwner, Observer { donationOptionsUI ->
            handleOptionsUI(donationOptionsUI)
        })

        viewModel.getScreenState().observe(viewLifecycleOwner, Observer { state ->
            state?.let {
                // Each state maps to one binding call; any state not listed falls into the empty
                // else branch and leaves the views unchanged.
                when (it) {
                    ScreenState.LOADING -> binding.showLoading()
                    // LOADED only hides the loading view; which content shows is decided in
                    // handleOptionsUI.
                    ScreenState.LOADED ->  dismissProgressDialog()
                    ScreenState.HTTP_ERROR -> binding.showError(getString(R.string.donation_type_error_options))
                    ScreenState.NETWORK_ERROR -> binding.showError(getString(R.string.donation_type_error_options_internet))
                    ScreenState.EMPTY -> binding.showEmpty()
                    else -> {}
                }
            }
        })
    }

    // recover data from view model initiate the parameters
    private fun initViews() {
        // The fetch starts before the recyclers are configured; its results arrive through
        // observers already attached in onViewCreated.
        viewModel.retrieveDonationTypes()

        setupProjectsRecycler()
        setupHighlightRecycler()
    }

    private fun handleOptionsUI(options: DonationOptionsUI) = with(options) {
        // Each section is shown only when its list is non-empty and hidden otherwise; for example,
        // no highlights and three types hides the highlight row and shows a grid of three.
        if (donationHighLightTypeList.isNotEmpty()) {
            highlightAdapter.addDonationTypes(donationHighLightTypeList)
            binding.showHighlight()
        } else {
            binding.hideHighlight()
        }

        if (donationTypeList.isNotEmpty()) {
            typeAdapter.addDonationTypes(donationTypeList)
            binding.showProjects()
        } else {
            binding.hideProjects()
        }

        if (hasBankAccountList)
            binding.showAccountOption()
        else
            binding.hideAccountOption()

        return@with
    }

    private fun showDonationInfo(donationType: DonationType) {
        DonationInfoFragment.newInstance(donationType).show(childFragmentManager, null)
    }

    private fun setupProjectsRecycler() = with(binding.donationPageProjectsRcv) {
        // Two columns, matching the span count of 2 given to GridSpacingDecoration, so change both
        // together; vertical scrolling is turned off so the grid never scrolls on its own.
        layoutManager = object : GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false) {
            override fun canScrollVertically() = false
        }

        // setup space between views
        addItemDecoration(GridSpacingDecoration(2, resources.getDimension(R.dimen.padding_or_margin_micro).toInt(), false))

        // adapter build setup
        adapter = typeAdapter
        setHasFixedSize(true)
    }

    override fun dismissProgressDialog() {
        binding.hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_donation, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_donations, container, false)

        return binding.root
    }

    /**
     * Only menu_my_donations is handled here; every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.menu_my_donations) {
            DonationReportTabsActivity.start(requireActivity())
            true
        } else {
            super.onOptionsItemSelected(item)
        }


    override fun onStart() {
        super.onStart()

        // Runs on every onStart, so each return to the screen is tracked again.
        ScreenTracker.trackScreen(requireActivity(), "Doacoes")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners and observers are attached before initViews starts the fetch, so the fetch's
        // states reach the observers.
        setupClickListeners()
        observeViewModel()
        initViews()
    }

    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val frag = DonationsFragment()
            frag.arguments = args
            return frag
        }
    }
}
