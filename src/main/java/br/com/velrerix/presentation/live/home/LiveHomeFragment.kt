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
        channelClickListener = { viewModel.onChannelClick(it) },
    )

    private val transmissionAdapter = LiveTransmissionAdapter(
        nextPageListener = { viewModel.loadNextTransmissions() },
    )

    /**
     * A non-empty page is appended, so pages accumulate in the adapter. An empty result shows the
     * empty transmissions state instead.
     */
    private fun showTransmissions(transmissions: List<LiveTransmissionUI>) {
        if (transmissions.isNotEmpty()) {
            transmissionAdapter.addTransmissions(transmissions)
        } else {
            showTransmissionsEmpty(binding)
        }
    }

    private fun setupView() {
        setupChannels(binding, channelsAdapter)
        // These are lambdas, so the view model's loading and next-page flags are read fresh at
        // each call rather than captured once. A load is requested only while `hasNextPage` is
        // true.
        setupTransmissions(
            binding,
            transmissionAdapter,
            isLoadingMore = { viewModel.isLoadingTransmissions() },
            onLoadMore = { if (viewModel.hasNextPage()) viewModel.loadNextTransmissions() },
        )
    }

    private fun bindData() {
        viewModel.channels.observe(viewLifecycleOwner, Observer { channels ->
            this.showChannels(channels)
        })

        // `Processing` clears the adapter, so the pages that follow are appended to an empty list.
        viewModel.transmissions.observe(viewLifecycleOwner, Observer { uiState ->
            when (uiState) {
                is UiState.Processing -> this.hideTransmissions()
                is UiState.Processed -> this.showTransmissions(uiState.data)
                is UiState.Error -> this.showTransmissionsError(uiState.message)
            }
        })

        // This is observed through `EventObserver`, so each feedback state is handled as an event.
        // On error, the retry action calls `viewModel.retry`.
        viewModel.feedbackState.observe(viewLifecycleOwner, EventObserver { uiState ->
            when (uiState) {
                is UiState.Processing -> showLoading(binding)
                is UiState.Processed -> showContent(binding)
                is UiState.Error -> showError(binding, uiState.message) { viewModel.retry() }
            }
        })
    }

    private fun bindEvents() {
        viewModel.channelClick.observe(viewLifecycleOwner, EventObserver {
            LiveDetailActivity.start(requireActivity(), it)
        })

        viewModel.emptyState.observe(viewLifecycleOwner, EventObserver { isEmpty ->
            if (isEmpty) showEmptyView(binding)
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
            channels.isNotEmpty() -> setupSingleChannel(binding, channels.first()) { viewModel.onChannelClick(it) }
            else -> hideChannels(binding)
        }
    }

    private fun showTransmissionsError(error: String) {
        transmissionAdapter.showError(error)
    }

    private fun hideTransmissions() {
        transmissionAdapter.clear()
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
