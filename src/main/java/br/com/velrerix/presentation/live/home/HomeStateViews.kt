/*
 * Extension functions that switch the live home screen between its loading, content and error
 * states by showing one container and hiding the others, and that fill the error and empty views
 * with a tinted feedback icon and text. showEmptyView works only inside the content area: it hides
 * the channels and the label and puts the empty view in place of the transmissions list, leaving
 * viewContent's visibility alone.
 */
package br.com.velrerix.presentation.live.home

import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.LiveHomeFragmentBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.utils.DrawableUtils

fun LiveHomeFragmentBinding.hideChannels() {
    viewSingleChannel.viewContainer.hide()
    rcvChannels.hide()
}

fun LiveHomeFragmentBinding.showContent() {
    viewContent.show()

    viewError.viewContainerError.hide()
    viewLoading.viewContainerLoad.hide()
}

fun LiveHomeFragmentBinding.showEmptyView() {
    hideChannels()

    showTransmissionsEmpty()

    txtNextTransmissionsLabel.hide()
}

/**
 * The retry button is shown on every call, and each call replaces its click listener.
 */
fun LiveHomeFragmentBinding.showError(message: String, onRetryClickListener: () -> Unit) {
    viewContent.hide()
    viewLoading.viewContainerLoad.hide()
    viewError.viewContainerError.show()

    viewError.imgError.setImageDrawable(
        DrawableUtils.getTintedDrawable(
            root.context,
            R.drawable.ic_live_feedback,
            R.color.on_background
        )
    )

    viewError.txtError.apply {
        text = message
    }

    viewError.btnRetry.apply {
        show()
        setOnClickListener { onRetryClickListener.invoke() }
    }
}

fun LiveHomeFragmentBinding.showLoading() {
    viewContent.hide()

    viewError.viewContainerError.hide()
    viewLoading.viewContainerLoad.show()
}

fun LiveHomeFragmentBinding.showTransmissionsEmpty() {
    rcvTransmissions.hide()
    viewEmpty.viewContainerEmpty.show()

    // Uses the same drawable and tint as the error view.
    viewEmpty.imgEmpty.apply {
        show()
        setImageDrawable(
            DrawableUtils.getTintedDrawable(
                root.context,
                R.drawable.ic_live_feedback,
                R.color.on_background
            )
        )
    }

    viewEmpty.txtEmpty.setText(R.string.live_home_hint_transmission_empty)
}
