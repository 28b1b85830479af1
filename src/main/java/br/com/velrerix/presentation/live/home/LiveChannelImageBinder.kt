/*
 * Data binding adapters for channel rows: one shows the channel picture or a placeholder, and the
 * other starts the background animation for live channels.
 */
package br.com.velrerix.presentation.live.home

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import br.com.velrerix.extensions.loadFromURL
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.utils.DrawableUtils

object LiveChannelImageBinder {

    @JvmStatic
    @BindingAdapter("channel_image")
    fun bindChannelImage(image: ImageView, channel: LiveChannelUI?) {
        // A missing channel or image falls back to the placeholder
        if (channel?.image.isNullOrEmpty()) {
            image.setImageDrawable(
                DrawableUtils.getDrawable(
                    image.context,
                    R.drawable.img_live_placeholder
                )
            )
        } else {
            // The check above ensures that channel and its image are not null here, so the
            // assertion holds.
            image.loadFromURL(channel!!.image)
        }
    }

    @JvmStatic
    @BindingAdapter("channel_image_animation")
    fun startChannelAnimation(image: ImageView, channel: LiveChannelUI?) {
        channel?.let { channelUI ->
            if (channelUI.isLive) {
                // The view's background must be an AnimationDrawable, or this cast throws;
                // channels that are not live leave the animation untouched.
                val background = image.background as AnimationDrawable
                background.start()
            }
        }
    }
}
