/*
 * Shows the home news as a horizontal row. It gives the base fragment the horizontal adapter, sets
 * up the list with a top margin and spacing decorations, and forwards the see-more switch to the
 * adapter's trailing card. Tapping a news card opens its detail screen, and tapping the see-more
 * card opens the full news list.
 */
package br.com.velrerix.presentation.home.pro.horizontal

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.home.pro.HomeProFragment
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.ui.decoration.VerticalSpacingDecoration

/**
 * Fragmento da home que exibe as notícias em uma lista horizontal.
 */
open class HomeProHorizontalFragment : HomeProFragment() {
    override fun setupPreachList() {
        binding.homeRcvNews.apply {
            // Ajusta a margem superior da lista de notícias.
            (layoutParams as ConstraintLayout.LayoutParams).run {
                topMargin = this@HomeProHorizontalFragment.resources.getDimension(
                    R.dimen.padding_or_margin_small
                ).toInt()
            }

            adapter = this@HomeProHorizontalFragment.adapter
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            val horizontalSpacing = this.resources.getDimension(R.dimen.padding_or_margin_medium).toInt()

            addItemDecoration(SpacingDecoration(horizontalSpacing))

            val verticalSpacing = this.resources.getDimension(R.dimen.padding_or_margin_normal).toInt()

            addItemDecoration(VerticalSpacingDecoration(bottomSpacing = verticalSpacing))

            // Fixed size lets the RecyclerView skip re-measuring itself when the see-more card is
            // inserted or removed.
            this.setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    override fun setSeeMoreNewsVisible(visible: Boolean) {
        adapter.setSeeMoreVisible(visible)
    }

    /**
     * Both callbacks call requireActivity only on a tap, after the fragment is attached, so
     * creating the adapter with the fragment does not throw.
     */
    override val adapter = HomeProHorizontalAdapter(
        onClickListener = { news ->
            NewsDetailActivity.start(
                requireActivity(),
                news.title,
                news.imageUrl,
                news.contentUrl
            )
        },
        onSeeMoreClickListener = {
            NewsListActivity.start(requireActivity())
        }
    )
}
