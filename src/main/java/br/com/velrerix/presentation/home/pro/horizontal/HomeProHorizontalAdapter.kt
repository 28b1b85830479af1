/*
 * Shows news in a horizontal row with an optional see-more card at the end. The list holds only
 * news. When seeMoreVisible is set, getItemCount adds one slot after the last news item,
 * getItemViewType marks that slot with the see-more layout id, and onCreateViewHolder and
 * onBindViewHolder choose the holder from that type. setSeeMoreVisible flips the flag and tells
 * the RecyclerView which slot was inserted or removed.
 */
package br.com.velrerix.presentation.home.pro.horizontal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.HomeProHorizontalNewsItemBinding
import br.com.velrerix.databinding.HomeProHorizontalNewsSeeMoreItemBinding
import br.com.velrerix.presentation.home.HomeListAdapter
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.extensions.loadFromURL
import br.com.velrerix.home.model.NewsUI
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HomeProHorizontalAdapter(
    private val onClickListener: (news: NewsUI) -> Unit,
    private val onSeeMoreClickListener: () -> Unit
) : HomeListAdapter<HomeProHorizontalAdapter.BaseViewHolder>() {
    /**
     * Whether the see-more slot is counted. It is changed only through setSeeMoreVisible, which
     * keeps the change notifications in step with the count.
     */
    private var seeMoreVisible = false

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Only news holders call getItem, because the see-more slot sits one past the last news
        // item and has no item behind it.
        if (holder is HorizontalNewsViewHolder) {
            val news = getItem(position)
            holder.bind(news, onClickListener)
        } else if (holder is SeeMoreViewHolder) {
            holder.bindSeeMore(onSeeMoreClickListener)
        }
    }

    /**
     * Any view type other than the news layout yields a see-more holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        R.layout.home_pro_horizontal_news_item -> HorizontalNewsViewHolder.create(parent)

        else -> SeeMoreViewHolder.create(parent)
    }

    fun setSeeMoreVisible(visible: Boolean) {
        val wasVisible = seeMoreVisible
        seeMoreVisible = visible

        // The flag is set before this check, so itemCount already reflects the new state. With 5
        // news, turning the slot on gives itemCount 6 and inserts at 5, and turning it off gives
        // itemCount 5 and removes position 5. A call that leaves the flag unchanged sends no
        // notification.
        if (seeMoreVisible && !wasVisible && itemCount > 0) notifyItemInserted(itemCount - 1)
        else if (!seeMoreVisible && wasVisible) notifyItemRemoved(itemCount)
    }

    // O item "ver mais" ocupa uma posição extra no final da lista.
    override fun getItemCount() = if (seeMoreVisible) super.getItemCount() + 1 else super.getItemCount()

    /**
     * Layout ids double as view types. A position equal to the news count is the see-more slot,
     * for example position 5 when there are five news items.
     */
    override fun getItemViewType(position: Int) = if (position == super.getItemCount()) {
        R.layout.home_pro_horizontal_news_see_more_item
    } else {
        R.layout.home_pro_horizontal_news_item
    }

    open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class HorizontalNewsViewHolder(
        private val binding: HomeProHorizontalNewsItemBinding
    ) : BaseViewHolder(binding.root) {
        fun bind(news: NewsUI, onClickListener: (news: NewsUI) -> Unit) {
            binding.apply {
                textTitle.text = news.title

                textSubtitle.text = news.subtitle

                imageCover.loadFromURL(
                    url = news.imageUrl,
                    placeholderId = R.drawable.ic_placeholder_news,
                    cacheStrategy = DiskCacheStrategy.DATA
                )

                card.setOnClickListener {
                    onClickListener.invoke(news)
                }

                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup) = HorizontalNewsViewHolder(
                HomeProHorizontalNewsItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    class SeeMoreViewHolder(
        private val binding: HomeProHorizontalNewsSeeMoreItemBinding
    ) : BaseViewHolder(binding.root) {
        fun bindSeeMore(onSeeMoreClickListener: () -> Unit) {
            binding.apply {
                cardView.setOnClickListener {
                    onSeeMoreClickListener()
                }

                executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup) = SeeMoreViewHolder(
                HomeProHorizontalNewsSeeMoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
