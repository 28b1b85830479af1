/*
 * Shows the home news in a two-column grid. Unlike the horizontal variant, its see-more switch
 * toggles a separate button instead of adding a list item, and tapping a card opens the news
 * detail screen.
 */
package br.com.velrerix.presentation.home.pro.grid

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import br.com.velrerix.presentation.home.pro.HomeProFragment
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.ui.decoration.GridSpacingDecoration
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show

/**
 * Fragmento da home que exibe as notícias em grade.
 */
open class HomeProGridFragment : HomeProFragment() {
    companion object {
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = HomeProGridFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupPreachList() {
        binding.homeRcvNews.apply {
            adapter = this@HomeProGridFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)

            val largePadding = this.resources.getDimension(R.dimen.padding_or_margin_micro).toInt()
            addItemDecoration(GridSpacingDecoration(2, largePadding, true))

            // Fixed size tells the RecyclerView that adapter changes do not alter its own size.
            // Nested scrolling is off, so its scroll events are not passed to a scrolling parent.
            this.setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    override fun setSeeMoreNewsVisible(visible: Boolean) {
        if (visible) binding.homeBtnSeeMore.show() else binding.homeBtnSeeMore.hide()
    }

    /**
     * requireActivity is called only when a card is tapped, so building the adapter along with the
     * fragment, before it is attached, does not throw.
     */
    override val adapter = HomeProGridAdapter(
        onClickListener = { news ->
            NewsDetailActivity.start(
                requireActivity(),
                news.title,
                news.imageUrl,
                news.contentUrl
            )
        }
    )
}
