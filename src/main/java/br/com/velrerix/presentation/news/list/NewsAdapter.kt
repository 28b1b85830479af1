/*
 * Shows a paged list of news rows in a RecyclerView, leaving footer and retry handling to
 * PagedAdapter, which calls getDataItemCount, createDataViewHolder and bindDataViewHolder for the
 * data rows. New pages are appended through addNews, and clearNews empties the list. Each row
 * shows title, summary and an optional cover image, and reports taps through onClick.
 */
package br.com.velrerix.presentation.news.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.NewsItemBinding
import br.com.velrerix.format.StringUtils2
import br.com.velrerix.models.News
import br.com.velrerix.models.NewsPageCategory
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import com.bumptech.glide.Glide as GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions

class NewsAdapter(
    private val onClick: (News) -> Unit,
    private val onRetryClickListener: () -> Unit
) : PagedAdapter<NewsAdapter.NewsViewHolder>(onRetryClickListener) {
    /**
     * newsItems holds every loaded page in arrival order; whenever filteredNewsItems is non-empty
     * it replaces newsItems for both counting and binding.
     */
    private val newsItems = mutableListOf<News>()
    private val filteredNewsItems = mutableListOf<News>()

    private val categories = mutableSetOf<NewsPageCategory>()

    /**
     * Count and bind choose the list by the same test, so positions never index past the list
     * being shown.
     */
    override fun getDataItemCount(): Int {
        return if (filteredNewsItems.isNotEmpty()) {
            filteredNewsItems.size
        } else {
            newsItems.size
        }
    }

    fun addNews(list: List<News>?) {
        // The footer is removed before inserting, so it does not end up between the old items and
        // the new ones.
        removeFooter()
        // An empty page only refreshes the whole list; otherwise the new items are announced as a
        // range, e.g. 10 loaded items plus a 5-item page inserts positions 10 to 14.
        if (newsItems.isEmpty() && list == null || list!!.isEmpty()) {
            notifyDataSetChanged()
        } else {
            val startPosition = newsItems.size
            newsItems.addAll(list)
            notifyItemRangeInserted(startPosition, list.size)

            // Categories from every appended page are collected in a set, so a category seen on
            // several pages is stored once.
            list.forEach { item ->
                item.page.categories?.let { categories.addAll(it) }
            }
        }
    }

    fun clearNews() {
        newsItems.clear()
        notifyDataSetChanged()
    }

    override fun bindDataViewHolder(holder: NewsViewHolder, position: Int) {
        val newsItem = if (filteredNewsItems.isNotEmpty()) {
            filteredNewsItems[position]
        } else {
            newsItems[position]
        }
        holder.bind(newsItem, onClick)
    }

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        return NewsViewHolder.create(parent)
    }

    class NewsViewHolder(private val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(news: News, onClick: (News) -> Unit) {
            itemView.context.let { context ->
                news.page.run {
                    binding.newsTxtTitle.text = title
                    binding.newsTxtSubtitle.text = summary

                    // Both branches set the cover's visibility because rows are recycled, and a
                    // row without an image must not keep the previous row's visible cover.
                    if (StringUtils2.isNotNullOrEmpty(image)) {
                        binding.newsImgCover.visibility = View.VISIBLE
                        // Glide shows the placeholder until the bitmap cross-fades in, and keeps
                        // the downloaded source data in its disk cache.
                        GlideApp.with(context).asBitmap()
                            .load(image)
                            .transition(BitmapTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .placeholder(R.drawable.ic_placeholder_news)
                            .into(binding.newsImgCover)
                    } else {
                        binding.newsImgCover.visibility = View.GONE
                    }
                }
            }

            // The listener is replaced on each bind, so a recycled row reports the news it
            // currently shows.
            itemView.setOnClickListener {
                onClick(news)
            }
        }

        companion object NewsViewHolderFactory {
            fun create(parent: ViewGroup): NewsViewHolder {
                return NewsViewHolder(
                    NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }
}
