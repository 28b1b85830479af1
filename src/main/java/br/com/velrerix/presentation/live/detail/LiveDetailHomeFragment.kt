/*
 * Shows the live detail home screen bound to a view model it shares with its host activity, and
 * turns that view model's share events into clipboard copies or share intents. onCreateView
 * inflates the data-bound layout and hands it the view model. onViewCreated then subscribes to
 * share events on the view lifecycle, so the subscription only exists while a view does. Each
 * event carries a share type and the text to share, and the type alone picks the destination.
 */
package br.com.velrerix.presentation.live.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.velrerix.events.EventObserver
import br.com.velrerix.databinding.LiveDetailHomeFragmentBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.utils.ClipboardUtils
import br.com.velrerix.presentation.utils.ShareHelper
import br.com.velrerix.presentation.utils.ToastUtils
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class LiveDetailHomeFragment : Fragment() {
    private lateinit var binding: LiveDetailHomeFragmentBinding
    /**
     * Koin resolves this on first use as a view model shared at activity scope, so other screens
     * of the same activity see the same instance. An unsynchronized lazy is enough because it is
     * only read from this fragment's lifecycle callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<LiveDetailViewModel>()
    }

    companion object {
        fun newInstance(): Fragment {
            return LiveDetailHomeFragment().apply {
                // Starts with an empty arguments bundle, since the fragment reads no arguments.
                arguments = bundleOf()
            }
        }
    }

    private fun bindEvent() {
        // Observed with viewLifecycleOwner so the observer goes away when the view is destroyed.
        // The pair's first element is the share type and the second is the text, and every share
        // type uses the same title resource.
        viewModel.shareEvent.observe(viewLifecycleOwner, EventObserver {
            val title = getString(R.string.live_detail_home_hint_share_title)
            val content = it.second

            when (it.first) {
                LiveDetailViewModel.ShareType.COPY -> copyToClipboard(content)
                LiveDetailViewModel.ShareType.TELEGRAM ->
                    ShareHelper.shareToPackages(
                        title,
                        content,
                        ShareHelper.getTelegramPackages(),
                        requireActivity()
                    )
                LiveDetailViewModel.ShareType.FACEBOOK ->
                    ShareHelper.shareToPackages(
                        title,
                        content,
                        ShareHelper.getFacebookPackages(),
                        requireActivity()
                    )
                LiveDetailViewModel.ShareType.WHATS_APP ->
                    ShareHelper.shareToPackages(
                        title,
                        content,
                        ShareHelper.getWhatsAppPackages(),
                        requireActivity()
                    )
            }
        })
    }

    private fun copyToClipboard(text: String) {
        val title = getString(R.string.live_detail_home_copy_clipboard_title)
        val message = getString(R.string.live_detail_home_copy_clipboard_message)

        // The text is copied under the title resource as its label, then a toast confirms the
        // copy.
        ClipboardUtils.copyText(requireContext(), title, text)
        ToastUtils.show(requireActivity(), message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LiveDetailHomeFragmentBinding.inflate(inflater).apply {
            viewModel = this@LiveDetailHomeFragment.viewModel
            lifecycleOwner = this@LiveDetailHomeFragment
            executePendingBindings()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindEvent()
    }
}
