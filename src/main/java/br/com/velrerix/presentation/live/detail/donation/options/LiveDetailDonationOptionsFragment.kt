/*
 * Lists the donation payment options held by a view model shared through the activity and sends
 * the chosen option back to it. onCreateView inflates the layout and wires the data binding.
 * onViewCreated then sizes the loading view, sets up the list and starts observing. The observer
 * maps each UiState: Processing shows a loading indicator, Processed data goes to the adapter, and
 * a null state leaves the screen.
 */
package br.com.velrerix.presentation.live.detail.donation.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.velrerix.ui.decoration.GridEdgeDecoration
import br.com.velrerix.common.ui.extensions.FragmentUtils
import br.com.velrerix.databinding.LiveDetailDonationOptionsFragmentBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.donation.DonationPaymentOptionUI
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.utils.DimensionUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LiveDetailDonationOptionsFragment : Fragment() {
    private lateinit var binding: LiveDetailDonationOptionsFragmentBinding
    private val viewModel by sharedViewModel<LiveDetailDonationViewModel>()

    /**
     * The adapter is built on first use in setupRecyclerView, so the shared view model is resolved
     * only after the fragment is attached.
     */
    private val adapter by lazy { DonationOptionsAdapter(viewModel::onDonationOptionSelected) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LiveDetailDonationOptionsFragmentBinding.inflate(inflater)

        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update themselves while this fragment is active.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the options when the fragment gets hidden while in the error state
        if (hidden && viewModel.donationOptionsLiveData.value is UiState.Error) {
            // Reloading while the fragment is hidden means the next show starts from a new request
            // rather than the old error.
            viewModel.reloadDonationOptions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLoadingView()
        setupRecyclerView()
        observeDonationOptions()
    }

    private fun observeDonationOptions() {
        // Observing through viewLifecycleOwner removes the observer when the view is destroyed, so
        // a recreated view does not get a second one.
        viewModel.donationOptionsLiveData.observe(this.viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Processing -> FragmentUtils.showProcessing(this)
                is UiState.Processed -> adapter.submitList(state.data)
                // A null state means there is nothing to show, so the screen backs out. Error and
                // any other state change nothing here, and onHiddenChanged handles Error.
                null -> requireActivity().onBackPressed()
                else -> Unit
            }
        }
    }

    private fun setupRecyclerView() {
        val paddingSize = resources.getDimensionPixelSize(R.dimen.padding_or_margin_large)

        binding.optionsList.addItemDecoration(
            GridEdgeDecoration(
                0,
                paddingSize
            )
        )

        binding.optionsList.adapter = adapter
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        binding.optionsList.isNestedScrollingEnabled = false
    }

    private fun setupLoadingView() {
        // setMinimumHeight takes pixels, so the 220dp value is converted for the device's screen
        // density.
        binding.viewLoad.viewContainerLoad.minimumHeight =
            DimensionUtils.dpToPx(requireContext(), 220)
    }
}
