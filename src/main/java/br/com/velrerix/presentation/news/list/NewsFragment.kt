/*
 * Shows a paged news list with a category filter, using a NewsViewModel that Koin's
 * sharedViewModel scopes to the host activity. onViewCreated wires listeners, then the
 * RecyclerView and adapter, then the LiveData observers. Picking a category resets paging, clears
 * the adapter and starts a fresh request. Each Processed news result is appended to the adapter.
 * Further pages are requested by the scroll listener and by the adapter's load-more callback.
 */
package br.com.velrerix.presentation.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.elvolix.powerfulrecyclerview.listener.a
import br.com.velrerix.databinding.FragmentNewsBinding
import br.com.velrerix.ui.decoration.GridEdgeDecoration
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.ui.decoration.VerticalSpacingDecoration
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.pagination.PagedScrollListener
import br.com.velrerix.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class NewsFragment : BaseFragment() {

    companion object Factory {
        /**
         * The arguments Bundle is empty, so no values reach the fragment through it.
         */
        fun newInstance(): Fragment = NewsFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Assigned in onCreateView and protected so subclasses overriding addItemDecorations can reach
     * it; reading it before onCreateView throws because it is lateinit.
     */
    protected lateinit var binding: FragmentNewsBinding

    private val viewModel by sharedViewModel<NewsViewModel>()
    /**
     * Created in setupRecyclerView; the listeners and observers use safe calls, so any call made
     * while it is null does nothing.
     */
    private var adapter: NewsAdapter? = null
    private lateinit var pagedScrollListener: PagedScrollListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = DataBindingUtil.inflate<FragmentNewsBinding>(
        inflater,
        R.layout.fragment_news,
        container,
        false
    ).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeData runs after setupRecyclerView so the adapter exists when the first Processed
        // result arrives; otherwise adapter?.addNews would silently drop that page.
        setupListeners()
        setupRecyclerView()
        observeData()

        // Until the categories LiveData delivers, the filter holds only the id 0 "all" entry; the
        // same entry is prepended again in the categories observer.
        binding.categoryButton.setCategories(listOf(CategoryType(0, null, R.string.news_list_filter_all)))
    }

    private fun setupListeners() {
        binding.categoryButton.setOnClickListener { category: CategoryType ->
            viewModel.resetNextPage()
            // Id 0 is the "all" entry built in onViewCreated and in the categories observer, so it
            // maps to the unfiltered request.
            if (category.id == 0L) viewModel.retrieveNews() else viewModel.retrieveNewsByCategory(category)
            adapter?.clearNews()
        }

        binding.rcvNews.setOnErrorInflate(object : a {
            // The whole inflated error view becomes a retry target that calls reload.
            override fun a(view: View) {
                view.setOnClickListener {
                    viewModel.reload()
                }
            }
        })

        // Retrying hides the filter error, fetches the categories again and reloads the news.
        binding.filterErrorTryAgain.setOnClickListener {
            binding.hideCategoryFilterError()
            viewModel.retrieveNewsCategories()
            viewModel.reload()
        }
    }

    private fun observeData() {
        viewModel.categories.observe(viewLifecycleOwner, {
            when (it) {
                is UiState.Processing -> {}
                is UiState.Processed -> {
                    binding.hideCategoryFilterError()
                    binding.categoryButton.setCategories(listOf(CategoryType(0, null, R.string.news_list_filter_all)) + it.data)
                }
                is UiState.Error -> binding.showCategoryFilterError()
                else -> {}
            }
        })

        viewModel.newsResult.observe(viewLifecycleOwner, {
            when (it) {
                is UiState.Processing -> binding.showLoading(viewModel.nextPage)
                is UiState.Processed -> {
                    binding.showList()
                    // The layout animation is scheduled before the items are added, so the next
                    // layout pass animates them; items are appended and only removed on a category
                    // change.
                    binding.rcvNews.recyclerView.scheduleLayoutAnimation()
                    adapter?.addNews(it.data)
                }
                is UiState.Error -> binding.showError()
                else -> {}
            }
        })
    }

    // region Setup Views and Data
    private fun setupRecyclerView() {
        // The first lambda opens the detail screen with the page title, image and url; the second
        // requests the next page, a second paging trigger besides ScrollListener.
        adapter = NewsAdapter({ news ->
            NewsDetailActivity.start(requireActivity(), news.page.title, news.page.image, news.page.url)
        }, {
            viewModel.loadMoreNews()
        })

        binding.rcvNews.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            setLayoutManager(layoutManager)
            setAdapter(this@NewsFragment.adapter)

            addItemDecorations()

            // The listener is attached to the inner RecyclerView, not to the rcvNews wrapper.
            pagedScrollListener = ScrollListener(layoutManager).apply {
                recyclerView.addOnScrollListener(this)
            }

            setLayoutAnimation(AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom))
            setOnEmptyInflate(EmptyViewInflater)
        }
    }

    /**
     * Open so subclasses can replace the three decorations, whose sizes come from dimension
     * resources truncated to whole pixels.
     */
    protected open fun addItemDecorations() {
        binding.rcvNews.recyclerView.addItemDecoration(
            GridEdgeDecoration(resources.getDimension(R.dimen.space_2x).toInt(), 0)
        )

        binding.rcvNews.recyclerView.addItemDecoration(
            VerticalSpacingDecoration(bottomSpacing = resources.getDimension(R.dimen.padding_or_margin_micro).toInt())
        )

        binding.rcvNews.recyclerView.addItemDecoration(
            SpacingDecoration(resources.getDimension(R.dimen.padding_or_margin_small).toInt(), true)
        )
    }
    // endregion

    // region Inner Classes
    private inner class ScrollListener(manager: LinearLayoutManager) : PagedScrollListener(manager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
            // Loads only when another page exists and the current result does not equal a new
            // Processing instance, which keeps scrolling from firing overlapping requests.
            if (viewModel.hasNextPage() && viewModel.newsResult.value != UiState.Processing()) {
                viewModel.loadMoreNews()
            }
        }
    }

    private object EmptyViewInflater : a {
        override fun a(view: View) {
            // The safe call leaves the view unchanged if it has no txt_empty view.
            view.findViewById<TextView>(R.id.txt_empty)?.setText(R.string.news_list_empty)
        }
    }
    // endregion
}
