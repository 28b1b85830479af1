/*
 * Builds the home screen: a grid menu of activity shortcuts, a banner area, a news list and an
 * optional radio panel, all fed by a view model shared with the host activity. onCreateView
 * inflates the binding. onViewCreated then sets up the click listeners, the menu adapter, the news
 * list and its decorations, and last subscribes to the view model's LiveData streams. The
 * homeState stream moves the screen between loading, content and error, and showLoading,
 * renderState and showError each toggle the same view groups so that one of these states is in
 * front at a time. Several setup methods are open so a subclass can replace the menu, the
 * listeners or the list decorations.
 */
package br.com.velrerix.presentation.home.starter

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.ui.decoration.GridEdgeDecoration
import br.com.velrerix.ui.decoration.RowSpacingDecoration
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.databinding.HomeMainFragmentBinding
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.models.MenuItem
import br.com.velrerix.presentation.base.activity.SimpleWebViewActivity
import br.com.velrerix.presentation.base.adapters.MenuItemAdapter
import br.com.velrerix.presentation.bible.BibleActivity
import br.com.velrerix.presentation.business.BusinessActivity
import br.com.velrerix.presentation.business.JobsActivity
import br.com.velrerix.presentation.donation.options.DonationsActivity
import br.com.velrerix.presentation.download.DownloadListActivity
import br.com.velrerix.presentation.event.DiaryActivity
import br.com.velrerix.presentation.event.EnrollmentEventListActivity
import br.com.velrerix.presentation.home.HomeUI
import br.com.velrerix.presentation.home.pro.HomeProRadioFragment
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.news.detail.NewsDetailActivity
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.presentation.notes.NotesActivity
import br.com.velrerix.presentation.prayer.PrayerRequestActivity
import br.com.velrerix.presentation.preach.PreachListActivity
import br.com.velrerix.pibmontenegro.R
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

open class HomeMainFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any access before that throws; it is protected so subclasses
     * can reach the views.
     */
    protected lateinit var binding: HomeMainFragmentBinding

    /**
     * Koin's getSharedViewModel scopes the instance to the host activity, so other fragments in
     * that activity see the same state; NONE skips locking because all access happens on the main
     * thread.
     */
    private val viewModel: HomeStarterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<HomeStarterViewModel>()
    }

    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * the view is recreated; a tap opens the detail screen with the item's title, image and
     * content URL.
     */
    private val newsAdapter = NewsAdapter { news ->
        NewsDetailActivity.start(
            requireActivity(),
            news.title,
            news.imageUrl,
            news.contentUrl
        )
    }

    companion object Factory {
        /**
         * Supplies an empty arguments bundle; nothing here reads it.
         */
        fun create(): Fragment = HomeMainFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeMainFragmentBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupMenu must run before homeState can render, because setMenuExpanded casts the grid's
        // adapter to MenuItemAdapter.
        setupClickListeners()
        setupMenu()
        setupNewsList()
        observeViewModel()
    }

    private fun setupNewsList() {
        with(binding.recyclerView) {
            adapter = newsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // Nested scrolling is turned off so the list does not handle nested scroll events
            // itself.
            isNestedScrollingEnabled = false
            setupItemDecorations()
        }
    }

    private fun observeViewModel() {
        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again for the next view.
        viewModel.banners.observe(viewLifecycleOwner) { items ->
            binding.banner.setBanners(items)
        }

        viewModel.homeState.observe(viewLifecycleOwner) { homeState ->
            when (homeState) {
                is UiState.Processing -> showLoading()
                is UiState.Processed -> renderState(homeState.data)
                is UiState.Error -> showError(homeState.message)
                else -> {}
            }
        }

        viewModel.news.observe(viewLifecycleOwner) { news ->
            newsAdapter.submitList(news)
        }

        viewModel.radios.observe(viewLifecycleOwner) { pagedList ->
            if (!pagedList.isNullOrEmpty()) {
                binding.homeRadioFragmentView.show()
                // Without this check, each non-empty emission, or a restore after recreation,
                // would stack another HomeProRadioFragment; for example, two emissions of three
                // radios add it only once.
                if (childFragmentManager.findFragmentById(R.id.home_radio_fragment_view) == null) {
                    childFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.home_radio_fragment_view,
                            HomeProRadioFragment::class.java,
                            Bundle()
                        )
                        .commit()
                }
            } else {
                binding.homeRadioFragmentView.hide()
            }
        }

        viewModel.nomenclatures.observe(viewLifecycleOwner, NoopObserver)
    }

    // Keeps the nomenclatures LiveData observed; the values themselves are ignored.
    private object NoopObserver : Observer<PagedList<Nomenclature>> {
        /**
         * The parameter is nullable and ignored.
         */
        override fun onChanged(pagedList: PagedList<Nomenclature>?) = Unit
    }

    /**
     * Each section is toggled on its own flag. For example, hasBanners=true, hasNews=false and
     * hasMoreNews=true shows the highlights, hides the news group and still shows the see-more
     * button, because that button depends only on hasMoreNews.
     */
    private fun renderState(homeUI: HomeUI) {
        hideLoading()

        if (homeUI.hasBanners) {
            binding.homeMainGrpHighlightGroup.show()
        } else {
            binding.homeMainGrpHighlightGroup.hide()
        }

        if (homeUI.hasNews) {
            binding.homeMainGrpNewsGroup.show()
        } else {
            binding.homeMainGrpNewsGroup.hide()
        }

        if (homeUI.hasMoreNews) {
            binding.homeBtnSeeMore.show()
        } else {
            binding.homeBtnSeeMore.hide()
        }

        setMenuExpanded(homeUI.hasLiveNow)
    }

    /**
     * Precondition: the adapter installed by setupMenu must be a MenuItemAdapter, so an override
     * of createMenuAdapter has to keep that type. The grid is rebound only when the flag really
     * changes, not on every Processed state.
     */
    private fun setMenuExpanded(hasLiveNow: Boolean) {
        with(binding.homeMainGdvMenu.adapter as MenuItemAdapter) {
            if (this.isLiveCheckEnabled != hasLiveNow) {
                this.isLiveCheckEnabled = hasLiveNow
                this.notifyDataSetChanged()
            }
        }
    }

    /**
     * Clears the loading and content groups and shows the message; a tap on the error container
     * triggers a refresh (see setupClickListeners).
     */
    private fun showError(message: String) {
        with(binding) {
            homeMainGrpLoadingGroup.hide()
            homeMainGrpHighlightGroup.hide()
            homeMainGrpNewsGroup.hide()
            homeBtnSeeMore.hide()

            homeViewError.viewContainerError.show()
            homeViewError.txtError.text = message
        }
    }

    /**
     * Hides the error and all content, so a retry never shows stale sections under the spinner.
     */
    private fun showLoading() {
        with(binding) {
            homeMainGrpLoadingGroup.show()
            homeViewError.viewContainerError.hide()

            homeMainGrpHighlightGroup.hide()
            homeMainGrpNewsGroup.hide()
            homeBtnSeeMore.hide()
        }
    }

    /**
     * Clears only loading and error; renderState decides which content is visible.
     */
    private fun hideLoading() {
        with(binding) {
            homeMainGrpLoadingGroup.hide()
            homeViewError.viewContainerError.hide()
        }
    }

    /**
     * Builds twelve items with ids 1 to 12 in display order, all with the same light blue color.
     * The live item is the only one given an extra true argument, and the store item is the only
     * one built with an extras bundle.
     */
    protected open fun createMenuAdapter(): ArrayAdapter<*> {
        val color = Color.rgb(100, 200, 255)

        val list = mutableListOf<MenuItem?>()
        list.add(
            MenuItem(
                1,
                R.drawable.ic_bible_circle,
                getString(R.string.home_menu_option_1),
                BibleActivity::class.java,
                color
            )
        )
        list.add(
            MenuItem(
                2,
                R.drawable.ic_annotations,
                getString(R.string.home_menu_option_2),
                NotesActivity::class.java,
                color
            )
        )
        list.add(
            MenuItem(
                3,
                R.drawable.ic_words,
                getString(R.string.home_menu_option_3),
                PreachListActivity::class.java,
                color
            )
        )
        list.add(
            MenuItem(
                4,
                R.drawable.ic_live,
                getString(R.string.live_home_title),
                LiveHomeActivity::class.java,
                color,
                true
            )
        )
        list.add(
            MenuItem(
                5,
                R.drawable.ic_agenda,
                getString(R.string.home_menu_option_5),
                DiaryActivity::class.java,
                color,
            )
        )
        list.add(
            MenuItem(
                6,
                R.drawable.ic_bussiness,
                getString(R.string.home_menu_option_6),
                BusinessActivity::class.java,
                color
            )
        )
        list.add(
            MenuItem(
                7,
                R.drawable.ic_jobs,
                getString(R.string.home_menu_option_7),
                JobsActivity::class.java,
                color
            )
        )
        list.add(
            MenuItem(
                8,
                R.drawable.ic_donnations,
                getString(R.string.home_menu_option_8),
                DonationsActivity::class.java,
                color
            )
        )

        // add prayer item
        list.add(
            MenuItem(
                9,
                R.drawable.ic_prayer,
                getString(R.string.home_menu_option_9),
                PrayerRequestActivity::class.java,
                color
            )
        )

        // add store

        val user = viewModel.getCurrentUser()
        // Null when there is no current user or no subgroup; it is passed to newIntent as it is.
        val storeUrl = user?.subgroup?.bonusUrl
        // The Intent is built only for its extras and then discarded; openMenuItem later copies
        // these extras into the real launch intent. The URL is captured when the menu is built, so
        // a later user change has no effect until setupMenu runs again.
        val bundle = SimpleWebViewActivity.newIntent(
            requireActivity(),
            storeUrl,
            getString(R.string.home_menu_option_10),
            getString(R.string.home_menu_option_10)
        ).extras

        list.add(
            MenuItem(
                10,
                R.drawable.ic_store,
                getString(R.string.home_menu_option_10),
                SimpleWebViewActivity::class.java,
                bundle,
                color,
            )
        )

        // e-books
        list.add(
            MenuItem(
                11,
                R.drawable.ic_ebooks,
                getString(R.string.home_menu_option_11),
                DownloadListActivity::class.java,
                color,
            )
        )

        // inscriptions
        list.add(
            MenuItem(
                12,
                R.drawable.ic_inscriptions,
                getString(R.string.home_menu_option_12),
                EnrollmentEventListActivity::class.java,
                color,
            )
        )

        return MenuItemAdapter(
            requireActivity(),
            R.layout.item_home_main_menu,
            list
        )
    }

    protected open fun setupClickListeners() {
        // The result of refresh comes back through homeState, which drives the loading, content or
        // error display.
        binding.homeViewError.viewContainerError.setOnClickListener { viewModel.refresh() }
        binding.homeBtnSeeMore.setOnClickListener {
            NewsListActivity.start(requireActivity())
        }
    }

    protected open fun setupMenu() {
        binding.homeMainGdvMenu.adapter = createMenuAdapter()
        // The cast holds because every entry that createMenuAdapter adds is a non-null MenuItem.
        binding.homeMainGdvMenu.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as MenuItem
            openMenuItem(item)
        }
    }

    /**
     * Each call adds three decorations, in this order; running it twice on the same RecyclerView
     * would stack duplicates. getDimension returns pixels, and toInt drops the fraction.
     */
    protected open fun setupItemDecorations() {
        with(binding.recyclerView) {
            addItemDecoration(
                GridEdgeDecoration(
                    resources.getDimension(
                        R.dimen
                            .padding_or_margin_micro
                    ).toInt(), 0
                )
            )
            addItemDecoration(
                RowSpacingDecoration(
                    resources.getDimension(
                        R.dimen
                            .padding_or_margin_micro
                    ).toInt()
                )
            )
            addItemDecoration(
                SpacingDecoration(
                    resources.getDimension(
                        R.dimen
                            .padding_or_margin_small
                    ).toInt(),
                    true
                )
            )
        }
    }

    protected open fun openMenuItem(menuItem: MenuItem) {
        // An item without an activity class does nothing when tapped.
        val classActivity = menuItem.classActivity ?: return

        val intent = Intent(requireContext(), classActivity)
        // Only the store item carries params, so only its intent gets the web view extras.
        if (menuItem.params != null) {
            intent.putExtras(menuItem.params!!)
        }
        startActivity(intent)
    }
}
