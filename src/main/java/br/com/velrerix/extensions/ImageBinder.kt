/*
 * Binds a remote image to an ImageView through the app's Glide request provider, with a cross-fade
 * transition and a chosen disk cache strategy. One overload shows a placeholder while loading, on
 * error and for a missing URL, and the other clears the view instead.
 */
package br.com.velrerix.extensions

import android.widget.ImageView
import br.com.velrerix.presentation.base.module.GlideRequestsProvider
import br.com.velrerix.presentation.utils.DrawableUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Load and bind an image specified by the [url] parameter to a [ImageView]
 * using the [GlideRequest].
 * Uses [DrawableUtils.getDrawable] to acquire the desired placeholder.
 * */
fun ImageView.loadFromURL(
    url: String?,
    placeholderId: Int,
    cacheStrategy: DiskCacheStrategy
) {
    // A null, empty or blank URL never reaches Glide, so the placeholder drawable is set directly
    // and the method returns.
    if (url.isNullOrBlank()) {
        setImageDrawable(DrawableUtils.getDrawable(context, placeholderId))

        return
    }

    GlideRequestsProvider.withContext(context).apply {
        load(url)
            .placeholder(placeholderId)
            .error(placeholderId)
            .diskCacheStrategy(cacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this@loadFromURL)
    }
}

/**
 * Load and bind an image specified by the [url] parameter to a [ImageView]
 * using the [GlideRequest].
 * */
fun ImageView.loadFromURL(
    url: String?,
    cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
) {
    // Without a URL the image is set to null, so the view does not keep whatever image it showed
    // before.
    if (url.isNullOrBlank()) {
        setImageDrawable( null)

        return
    }

    GlideRequestsProvider.withContext(context).apply {
        load(url)
            .diskCacheStrategy(cacheStrategy)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this@loadFromURL)
    }
}

/** The same loads in the forms `ImageBinder.load(...)` and `ImageBinder.bind(...)`. */
object ImageBinder {
    fun load(view: ImageView, image: String?, placeholder: Int, diskCacheStrategy: DiskCacheStrategy) =
        view.loadFromURL(image, placeholder, diskCacheStrategy)

    fun load(view: ImageView, image: String?) = view.loadFromURL(image)

    fun bind(
        imageView: ImageView,
        url: String?,
        placeHolderId: Int? = null,
        diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
    ) = placeHolderId?.let { imageView.loadFromURL(url, it, diskCacheStrategy) }
        ?: imageView.loadFromURL(url, diskCacheStrategy)
}
