/*
 * Extension functions on the live home binding that set up its lists: a horizontal, snapping
 * channel carousel with spacing, a single-channel card drawn flat and clickable, and a
 * transmissions list that pages through scroll events on the surrounding content view. Each
 * function only configures views and passes user actions back through the callbacks it is given.
 */
package br.com.velrerix.presentation.live.home

import android.os.Build
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import br.com.velrerix.ui.decoration.EdgeSpacingDecoration
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.extensions.show
import br.com.velrerix.presentation.pagination.EndlessScrollListener
import br.com.velrerix.databinding.LiveHomeFragmentBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.LiveChannelUI

fun LiveHomeFragmentBinding.setupChannels(
    channelsAdapter: LiveChannelAdapter
) = with(rcvChannels) {
    // Horizontal and not reversed; LinearSnapHelper below uses this LinearLayoutManager to pick
    // the item to settle on.
    layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
    adapter = channelsAdapter

    // space_4x goes between items and space_2x pads the list edges; each call adds another
    // decoration, so calling setupChannels twice on one binding stacks the spacing.
    resources.getDimensionPixelOffset(R.dimen.space_4x).let {
        addItemDecoration(
            SpacingDecoration(it, false)
        )
    }

    resources.getDimensionPixelOffset(R.dimen.space_2x).let {
        addItemDecoration(
            EdgeSpacingDecoration(it, RecyclerView.HORIZONTAL)
        )
    }

    // Snaps the horizontal channel list to its items
    LinearSnapHelper().attachToRecyclerView(this)
}

fun LiveHomeFragmentBinding.setupSingleChannel(
    channelUI: LiveChannelUI,
    onClickListener: ((LiveChannelUI) -> Unit)
) {
    // Flattens the card by removing its corner radius, stroke and elevation; elevation is only set
    // on API 21 and above, where View.elevation exists.
    viewSingleChannel.viewContainer.let { viewContainer ->
        viewContainer.radius = 0f
        viewContainer.strokeWidth = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewContainer.elevation = 0f
        }

        viewSingleChannel.apply {
            channel = channelUI
        }

        // The click hands back the same channelUI that was bound to the view above.
        viewContainer.setOnClickListener {
            onClickListener.invoke(channelUI)
        }

        viewContainer.show()
    }
}

fun LiveHomeFragmentBinding.setupTransmissions(
    transmissionAdapter: LiveTransmissionAdapter,
    isLoading: () -> Boolean,
    onLoadMore: () -> Unit
) {
    rcvTransmissions.apply {
        adapter = transmissionAdapter
        addItemDecoration(DividerItemDecoration(root.context, DividerItemDecoration.VERTICAL))
    }.apply {
        // Nested scrolling is turned off, and paging is driven by viewContent's scroll changes,
        // with rcvTransmissions' layout manager passed in so the listener can read the list's
        // items.
        isNestedScrollingEnabled = false
    }

    viewContent.setOnScrollChangeListener(
        object : EndlessScrollListener(rcvTransmissions.layoutManager) {
            // page and totalItemsCount are ignored; the caller's onLoadMore decides what to fetch.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                onLoadMore.invoke()
            }

            override fun hasMorePages(): Boolean {
                return isLoading.invoke()
            }
        }
    )
}
