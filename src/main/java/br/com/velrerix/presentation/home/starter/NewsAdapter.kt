/*
 * Shows news items in a RecyclerView, creating one NewsViewHolder per row and binding its title,
 * subtitle, cover and click handling. onBindViewHolder casts the parent adapter's items to NewsUI,
 * so this list must hold only NewsUI. bind defers subtitle trimming to the first pre-draw, and
 * loads the cover only for a non-blank URL.
 */
package br.com.velrerix.presentation.home.starter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.NewsItemBinding
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.loadFromURL
import br.com.velrerix.extensions.show
import br.com.velrerix.home.model.NewsUI
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.home.HomeListAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NewsAdapter(
    private val onClickListener: (NewsUI) -> Unit
) : HomeListAdapter<NewsAdapter.NewsViewHolder>() {

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        holder.bind(getItem(position) as NewsUI, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NewsViewHolder.create(parent)

    class NewsViewHolder(private val binding: NewsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(news: NewsUI, onClickListener: (NewsUI) -> Unit) {
            binding.newsTxtTitle.text = news.title
            binding.newsTxtSubtitle.text = news.subtitle
            // The subtitle height is only known after layout, so trimming waits for the next
            // pre-draw. The listener removes itself after one run.
            OneShotPreDrawListener.add(
                binding.newsTxtSubtitle,
                SubtitleMaxLinesRunnable(binding.newsTxtSubtitle, binding)
            )

            // Null and blank URLs both hide the cover. Calling show before loading brings back a
            // cover that a reused row had hidden.
            news.imageUrl?.let {
                if (it.isNotBlank()) {
                    binding.newsImgCover.show()

                    binding.newsImgCover.loadFromURL(
                        it,
                        R.drawable.ic_placeholder_news,
                        DiskCacheStrategy.DATA
                    )
                } else {
                    binding.newsImgCover.hide()
                }
            } ?: binding.newsImgCover.hide()

            // The listener is reset on every bind, so a reused row reports its current item.
            binding.cardView.setOnClickListener {
                onClickListener.invoke(news)
            }

            // Applies pending data-binding changes now instead of at the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup) = NewsViewHolder(
                NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
