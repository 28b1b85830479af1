/*
 * Shows the ask-for-prayer form and binds it to its ViewModel through data binding. The ViewModel
 * comes from Koin and receives the in-live flag that newInstance stores in the arguments.
 * Observers are attached in onViewCreated: a Processing state hides the keyboard, a prayer-sent
 * event tells the host activity to act, and the category names fill the autocomplete list. When
 * the fragment is shown again, onHiddenChanged clears old errors.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.velrerix.databinding.LiveDetailAskForPrayerFragmentBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.detail.LiveDetailNavigationListener
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.events.EventObserver
import br.com.velrerix.extensions.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

open class LiveDetailAskForPrayerFragment : Fragment() {
    private lateinit var binding: LiveDetailAskForPrayerFragmentBinding

    protected val viewModel: LiveDetailAskForPrayerViewModel by viewModel {
        // If the arguments or the key are missing, the flag defaults to false.
        parametersOf(arguments?.getBoolean(IS_PRAYER_REQUEST_IN_LIVE_KEY) ?: false)
    }

    private fun observe() {
        observeState()
        observeCategories()
    }

    private fun observeState() {
        viewModel.sendState.observe(viewLifecycleOwner) { state ->
            if (state is UiState.Processing) {
                hideKeyboard()
            }
        }

        viewModel.prayerSentEvent.observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as LiveDetailNavigationListener).onAction()
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LiveDetailAskForPrayerFragmentBinding.inflate(inflater).apply {
            viewModel = this@LiveDetailAskForPrayerFragment.viewModel
            lifecycleOwner = this@LiveDetailAskForPrayerFragment
            executePendingBindings()
        }

        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // With no send state, both the state (reset to Idle) and the field errors are cleared;
        // otherwise only the field errors are cleared and the send state is kept.
        if (!hidden && viewModel.sendState.value == null) {
            viewModel.clearErrors()
        } else if (!hidden) {
            viewModel.model.clearErrors()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe()
    }

    /**
     * Open so that a subclass can supply its own category list or adapter.
     */
    protected open fun observeCategories() {
        viewModel.model.categoryNames.observe(viewLifecycleOwner) { categories ->
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.item_autocomplete_textview_donnation,
                categories
            )
            binding.categoryInput.apply {
                setAdapter(adapter)
                // Setting the adapter and selection again rebuilds the list each time new category
                // names are posted.
                setListSelection(0)
            }
        }
    }

    companion object {
        val TAG: String = LiveDetailAskForPrayerFragment::class.java.toString()
        private const val IS_PRAYER_REQUEST_IN_LIVE_KEY =
            "br.com.velrerix.is_prayer_request_in_live_key"

        fun newInstance(isPrayerRequestInLive: Boolean = false): Fragment =
            LiveDetailAskForPrayerFragment().apply {
                // The key is private, so newInstance is the only way to set the in-live flag that
                // the viewModel delegate reads.
                arguments = bundleOf(
                    IS_PRAYER_REQUEST_IN_LIVE_KEY to isPrayerRequestInLive,
                )
            }
    }
}
