/*
 * Shows live channels and a paged list of transmissions, driven by `LiveHomeViewModel`.
 * `onCreateView` inflates the binding first, since every other method reads it. `onViewCreated`
 * then wires the lists, observes state LiveData and observes one-shot events, all tied to the view
 * lifecycle. Adapter callbacks send channel clicks and next-page requests back to the view model,
 * whose results come back through the observers.
 */
package br.com.velrerix.presentation.live.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import br.com.velrerix.events.EventObserver
import br.com.velrerix.databinding.LiveHomeFragmentBinding
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailActivity
import br.com.velrerix.presentation.model.UiState
import org.koin.androidx.viewmodel.ext.android.viewModel

open class LiveHomeFragment : Fragment() {
    companion object Factory {
        fun newInstance(): LiveHomeFragment = LiveHomeFragment().apply { arguments = bundleOf() }
    }

    /**
     * This is assigned in `onCreateView`, and reading it earlier throws.
     */
    private lateinit var binding: LiveHomeFragmentBinding

    private val viewModel: LiveHomeViewModel by viewModel()

    /**
     * Both adapters are created once per fragment instance, not once per view.
     */
    private val channelsAdapter = LiveChannelAdapter(
        onClickListener = { viewModel.onChannelClick(it) },
    )

    private val transmissionAdapter = LiveTransmissionAdapter(
        onRetryClickListener = { viewModel.loadNextTransmissions() },
    )

    /**
     * A non-empty page is appended, so pages accumulate in the adapter. An empty result shows the
     * empty transmissions state instead.
     */
    private fun showTransmissions(transmissions: List<LiveTransmissionUI>) {
        if (transmissions.isNotEmpty()) {
            transmissionAdapter.addTransmissions(transmissions)
        } else {
            binding.showTransmissionsEmpty()
        }
    }

    private fun setupView() {
        binding.setupChannels(channelsAdapter)
        // These are lambdas, so the view model's loading and next-page flags are read fresh at
        // each call rather than captured once. A load is requested only while `hasNextPage` is
        // true.
        binding.setupTransmissions(
            transmissionAdapter,
            isLoading = { viewModel.isLoadingTransmissions() },
            onLoadMore = { if (viewModel.hasNextPage()) viewModel.loadNextTransmissions() },
        )
    }

    private fun bindData() {
        viewModel.getChannels().observe(viewLifecycleOwner, Observer { channels ->
            this.showChannels(channels)
        })

        // `Processing` shows the loading footer, and the page that follows is appended to the list.
        viewModel.getTransmissions().observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {
                is UiState.Processing -> this.showTransmissionsLoading()
                is UiState.Processed -> this.showTransmissions(uiState.data)
                is UiState.Error -> this.showTransmissionsError(uiState.message)
                else -> {}
            }
        })

        // This is observed through `EventObserver`, so each feedback state is handled as an event.
        // On error, the retry action calls `viewModel.retry`.
        viewModel.getFeedbackState().observe(viewLifecycleOwner, EventObserver { uiState ->
            when (uiState) {
                is UiState.Processing -> binding.showLoading()
                is UiState.Processed -> binding.showContent()
                is UiState.Error -> binding.showError(uiState.message) { viewModel.retry() }
                else -> {}
            }
        })
    }

    private fun bindEvents() {
        viewModel.getChannelClick().observe(viewLifecycleOwner, EventObserver {
            LiveDetailActivity.start(requireActivity(), it)
        })

        viewModel.getEmptyState().observe(viewLifecycleOwner, EventObserver { isEmpty ->
            if (isEmpty) binding.showEmptyView()
        })
    }

    /**
     * The size decides the layout. With 3 channels, the adapter shows them all. With exactly 1,
     * the single-channel view is used and its click goes to the same handler. With 0, the channel
     * area is hidden.
     */
    private fun showChannels(channels: List<LiveChannelUI>) {
        when {
            channels.isNotEmpty() && channels.size > 1 -> channelsAdapter.addChannels(channels)
            channels.isNotEmpty() -> binding.setupSingleChannel(channels.first()) { viewModel.onChannelClick(it) }
            else -> binding.hideChannels()
        }
    }

    private fun showTransmissionsError(error: String) {
        transmissionAdapter.showError(error)
    }

    private fun showTransmissionsLoading() {
        transmissionAdapter.showLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LiveHomeFragmentBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Setup runs before the observers are attached, so the adapters are already on their views
     * when LiveData delivers its current value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        bindData()
        bindEvents()
    }
}
