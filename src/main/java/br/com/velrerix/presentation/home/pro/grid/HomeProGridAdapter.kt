/*
 * Binds news items into grid cards. The adapter takes each item by position, and its view holder
 * fills in the title, subtitle and cover image and routes card taps to the callback given at
 * construction. View holders are built only through the companion create, which inflates the card
 * layout without attaching it, since the RecyclerView attaches it.
 */
package br.com.velrerix.presentation.home.pro.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.HomeProGridNewsItemBinding
import br.com.velrerix.presentation.home.HomeListAdapter
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.extensions.loadFromURL
import br.com.velrerix.home.model.NewsUI
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HomeProGridAdapter(private val onClickListener: (news: NewsUI) -> Unit) :
    HomeListAdapter<HomeProGridAdapter.GridNewsViewHolder>() {
    override fun onBindViewHolder(holder: GridNewsViewHolder, position: Int) {
        val news = getItem(position)
        holder.bind(news, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GridNewsViewHolder.create(parent)

    class GridNewsViewHolder(
        private val binding: HomeProGridNewsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // The click listener is set again on every bind, so a recycled holder always reports the
        // news it currently shows.
        fun bind(news: NewsUI, onClickListener: (news: NewsUI) -> Unit) {
            binding.apply {
                itemHomeNewsTxtTitle.text = news.title
                itemHomeNewsTxtDescription.text = news.subtitle

                // DiskCacheStrategy.DATA makes Glide keep the downloaded image data on disk, and
                // the placeholder stays until the image loads.
                itemHomeNewsImgCover.loadFromURL(
                    url = news.imageUrl,
                    placeholderId = R.drawable.ic_placeholder_news,
                    cacheStrategy = DiskCacheStrategy.DATA
                )

                cardView.setOnClickListener {
                    onClickListener.invoke(news)
                }

                // Applies pending data-binding changes now rather than on the next frame, so the
                // recycled view is measured with the new content.
                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup) = GridNewsViewHolder(
                HomeProGridNewsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
