/*
 * Builds the home screen for the pro home activity and keeps it in step with an activity-scoped
 * view model. The view is inflated through a view binding, and onViewCreated runs in a fixed
 * order: toolbar, horizontal series list, user header, click listeners and then the LiveData
 * observers. The homeState observer picks one of four mutually exclusive containers (loading,
 * error, empty or scroll content) through the show* methods. Subclasses supply the news adapter,
 * the preach list setup and the visibility of the see-more button.
 */
package br.com.velrerix.presentation.home.pro

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.ui.decoration.EdgeSpacingDecoration
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.loadFromURL
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.HomeProFragmentBinding
import br.com.velrerix.models.preach.PreachCategory
import br.com.velrerix.models.preach.PreachSeries
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.components.PreachingSeriesView
import br.com.velrerix.presentation.base.module.GlideRequestsProvider
import br.com.velrerix.presentation.home.HomeListAdapter
import br.com.velrerix.presentation.home.HomeUI
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.presentation.preach.PreachUI
import br.com.velrerix.presentation.preach.PreachCategorySeriesAdapter
import br.com.velrerix.presentation.preach.PreachDetailActivity
import br.com.velrerix.presentation.preach.toPreach
import br.com.velrerix.presentation.utils.DialogFactory
import br.com.velrerix.presentation.utils.DrawableUtils
import br.com.velrerix.presentation.user.profile.ProfileActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Subclasses must provide adapter, setupPreachList and setSeeMoreNewsVisible; the title, toolbar,
 * refresh and back handling fulfil the host's navigation contract.
 */
abstract class HomeProFragment : Fragment(), HomeProActivity.HomeNavigationFragment {
    /**
     * Assigned in onCreateView, so toolbar and every binding access throw
     * UninitializedPropertyAccessException before the view exists.
     */
    protected open lateinit var binding: HomeProFragmentBinding

    /**
     * An empty title means setupToolbar clears whatever title the host activity showed.
     */
    override val title: String
        get() = ""

    override val toolbar: Toolbar
        get() = binding.toolbar

    /**
     * Scoped to the host activity, so it outlives this fragment's view; the click listeners read
     * its current LiveData values at click time.
     */
    private val viewModel: HomeProViewModel by sharedViewModel()

    /**
     * Created with the fragment rather than the view, so the same adapter instance is reattached
     * if the view is recreated.
     */
    private val seriesAdapter = PreachCategorySeriesAdapter()

    protected abstract val adapter: HomeListAdapter<*>

    /**
     * Only re-reads the user header; a full data reload goes through viewModel.refresh from the
     * error and empty views.
     */
    override fun refresh() {
        loadUserHeader()
    }

    /**
     * Returning false leaves back handling to the host activity.
     */
    override fun handleBackPressed() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a container, so the root gets no layout params from a parent.
        binding = HomeProFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupLayout()
        loadUserHeader()
        setupClickListeners()
        // Observers are registered last, so the adapters, layout and subclass setup already exist
        // when LiveData delivers its current values.
        observeViewModel()
    }

    /**
     * Casts the host to AppCompatActivity; any other host type throws ClassCastException here.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        requireActivity().title = title
    }

    private fun setupLayout() {
        setupRecyclerView()
        setupPreachList()
    }

    private fun setupRecyclerView() {
        binding.homeRcvPreaches.apply {
            adapter = seriesAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                EdgeSpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.padding_or_margin_micro),
                    0,
                ),
            )
            addItemDecoration(
                SpacingDecoration(
                    resources.getDimensionPixelSize(R.dimen.padding_or_margin_small),
                    false,
                ),
            )
            // Fixed size lets RecyclerView skip relayout on item changes, and disabled nested
            // scrolling keeps the horizontal list from feeding scroll events to the enclosing
            // scroll container.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    protected abstract fun setupPreachList()

    /**
     * Title and author are always overwritten. The cover only loads when the image is non-blank;
     * otherwise the previously loaded cover stays.
     */
    private fun bindLatestPreach(latestPreach: PreachUI) {
        binding.apply {
            homeTxtLatestPreachTitle.text = latestPreach.title
            homeTxtLatestPreachAuthor.text = latestPreach.author

            val image = latestPreach.image

            if (!image.isNullOrBlank()) {
                homeImgLatestPreachCover.loadFromURL(
                    url = image,
                    placeholderId = R.drawable.ic_placeholder_transparent_4_3,
                    cacheStrategy = DiskCacheStrategy.RESOURCE,
                )
            }
        }
    }

    private fun observeViewModel() {
        // A null featured preach is ignored, leaving the card with its earlier content.
        viewModel.getFeaturedPreach().observe(viewLifecycleOwner) { value ->
            value?.let { bindLatestPreach(it) }
        }

        viewModel.news.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

        viewModel.banners.observe(viewLifecycleOwner) { list ->
            binding.bannerCarousel.setBanners(list)
        }

        viewModel.getTotalUnreadNotification().observe(viewLifecycleOwner) { totalUnread ->
            updateNotificationBadge(totalUnread)
        }

        viewModel.getPreachSeries().observe(viewLifecycleOwner) { list ->
            list?.let { seriesAdapter.submitList(it) }
        }

        // homeState alone decides which state container is visible; any state other than the three
        // handled leaves the screen unchanged.
        viewModel.homeState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Processed -> showHome(state.data)
                is UiState.Processing -> showLoading()
                is UiState.Error -> showError(state.message)
                else -> {}
            }
        }

        viewModel.getSeriesItems().observe(viewLifecycleOwner) { redio ->
            val isEmpty = redio.isNullOrEmpty()
            // Each non-empty emission replaces the radio fragment with a new instance, using the
            // activity's fragment manager on a container that lives inside this fragment's layout.
            if (!isEmpty) {
                binding.homeRadioFragmentView.show()

                requireActivity().supportFragmentManager.beginTransaction().apply {
                    replace(R.id.home_radio_fragment_view, HomeProRadioFragment::class.java, Bundle())
                    commit()
                }
            } else {
                binding.homeRadioFragmentView.hide()
            }
        }

        viewModel.nomenclatures.observe(viewLifecycleOwner) { }
    }

    protected open fun setupClickListeners() {
        binding.homeContainerLastPreach.setOnClickListener {
            // Uses the featured preach current at click time; when none has loaded, the tap does
            // nothing.
            viewModel.getFeaturedPreach().value?.let { ls ->
                PreachDetailActivity.startAutoPlay(requireActivity(), ls.toPreach())
            }
        }

        binding.imageAvatar.setOnClickListener {
            // Falls back to 0 unread when the count has not loaded yet.
            openProfile(viewModel.getTotalUnreadNotification().value ?: 0)
        }

        binding.homeContainerBtnLive.setOnClickListener {
            openLiveHome()
        }

        // Tapping either the error view or the empty view triggers the same reload in the view
        // model.
        binding.homeViewError.viewContainerError.setOnClickListener {
            viewModel.refresh()
        }

        binding.homeViewEmpty.viewContainerEmpty.setOnClickListener {
            viewModel.refresh()
        }

        binding.homeBtnSeeMore.setOnClickListener {
            NewsListActivity.start(requireActivity())
        }

        seriesAdapter.setSeriesClickListener(
            object : PreachingSeriesView.SeriesClickListener {
                // A null series is ignored; otherwise its preach opens in the detail screen
                // without auto-play.
                override fun onSeriesClicked(series: PreachSeries?) {
                    series?.let {
                        PreachDetailActivity.start(requireActivity(), it.preach)
                    }
                }

                override fun onSeeAllClicked(category: PreachCategory?) {
                }
            },
        )

        // Long press on the logo shows the app version
        binding.homeContentImageLogo.setOnLongClickListener {
            // Shows a fixed title and message; DismissListener closes the dialog when OK is
            // pressed.
            DialogFactory.createTitleMessageDialog(
                requireActivity(),
                "Versão App",
                "Nome: 1.16.01\n\nCódigo: 1911601",
                DismissListener,
                getString(R.string.ok),
            ).show()
            // Returning false reports the long click as not consumed, so other handlers on the
            // view may still run.
            false
        }
    }

    protected open fun loadUserHeader() {
        // With no user, only the avatar falls back to the tinted placeholder, and the logo keeps
        // whatever it showed before.
        val currentUser = viewModel.getCurrentUser()

        if (currentUser != null) {
            // Loads the photo circle-cropped with a cross-fade, caching the source data on disk
            // and showing the tinted placeholder while loading.
            GlideRequestsProvider
                .withFragment(this@HomeProFragment)
                .load(currentUser.photo)
                .placeholder(
                    DrawableUtils.getTintedDrawable(
                        requireActivity(),
                        R.drawable.img_placeholder_profile,
                        R.color.on_primary_alternative,
                    ),
                ).apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageAvatar)

            // A non-blank group logo replaces the default toolbar logo; a null group or a blank
            // logo falls back to the bundled drawable.
            if (!currentUser.tertiaryGroup?.logo.isNullOrBlank()) {
                // Clean image first
                binding.homeContentImageLogo.setImageDrawable(null)
                binding.homeContentImageLogo.loadFromURL(currentUser.tertiaryGroup?.logo)
            } else {
                binding.homeContentImageLogo.setImageDrawable(
                    DrawableUtils.getDrawable(requireContext(), R.drawable.ic_logo_toolbar),
                )
            }
        } else {
            binding.imageAvatar.setImageDrawable(
                DrawableUtils.getTintedDrawable(
                    requireActivity(),
                    R.drawable.img_placeholder_profile,
                    R.color.on_primary_alternative,
                ),
            )
        }
    }

    // Start State
    protected fun showEmptyState() {
        // Each state method shows exactly one of the four containers and hides the other three.
        binding.homeViewEmpty.viewContainerEmpty.show()
        binding.homeViewLoading.viewContainerLoad.hide()
        binding.homeViewError.viewContainerError.hide()
        binding.homeContainerScroll.hide()

        binding.homeViewEmpty.txtEmpty.setText(R.string.home_pro_msg_empty)
    }

    protected fun showError(message: String) {
        binding.homeViewLoading.viewContainerLoad.hide()
        binding.homeContainerScroll.hide()
        binding.homeViewEmpty.viewContainerEmpty.hide()
        binding.homeViewError.viewContainerError.show()
        binding.homeViewError.txtError.text = message
    }

    /**
     * Called for UiState.Processing, so the scroll content stays hidden until a Processed or Error
     * state arrives.
     */
    protected fun showLoading() {
        binding.homeViewLoading.viewContainerLoad.show()
        binding.homeViewError.viewContainerError.hide()
        binding.homeContainerScroll.hide()
        binding.homeViewEmpty.viewContainerEmpty.hide()
    }

    /**
     * Subclasses decide how the see-more control reflects hasMoreNews.
     */
    protected abstract fun setSeeMoreNewsVisible(isVisible: Boolean)

    protected fun setLiveButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.homeContainerBtnLive.show()
        } else {
            binding.homeContainerBtnLive.hide()
        }
    }

    // End State

    // Live Notifications

    private fun updateNotificationBadge(countUnread: Int) {
        // Only a positive count shows the badge; zero or a negative value hides it.
        if (countUnread > 0) {
            binding.homeViewNotificationBadge.show()
        } else {
            binding.homeViewNotificationBadge.hide()
        }
    }

    // End Live Notifications

    protected fun showContent() {
        binding.homeViewLoading.viewContainerLoad.hide()
        binding.homeViewError.viewContainerError.hide()
        binding.homeViewEmpty.viewContainerEmpty.hide()
        binding.homeContainerScroll.show()
    }

    // Start State News Preaches Banner
    protected open fun showHome(home: HomeUI) {
        // showContent runs first and is undone by showEmptyState when no section has data. For
        // example, all four has* flags false with hasLiveNow true still gives the empty state and
        // leaves the live button untouched.
        showContent()
        if (home.hasHighlightPreach || home.hasLatestPreaches || home.hasBanners || home.hasNews) {
            if (home.hasHighlightPreach) {
                binding.homeContainerLastPreach.show()
            } else {
                binding.homeContainerLastPreach.hide()
            }

            if (home.hasLatestPreaches) {
                binding.homeRcvPreaches.show()
            } else {
                binding.homeRcvPreaches.hide()
            }

            if (home.hasBanners) {
                binding.homeGroupBanner.show()
            } else {
                binding.homeGroupBanner.hide()
            }

            if (home.hasNews) {
                binding.homeGroupNews.show()
            } else {
                binding.homeGroupNews.hide()
            }

            // The see-more and live buttons are only updated when at least one section is present.
            setSeeMoreNewsVisible(home.hasMoreNews)
            setLiveButtonVisible(home.hasLiveNow)
        } else {
            showEmptyState()
        }
    }

    // End State News Preaches Banner

    protected open fun openLiveHome() {
        // The live home screen opens with the title from resources.
        LiveHomeActivity.start(
            requireActivity(),
            getString(R.string.live_home_title),
        )
    }

    /**
     * Passes the unread notification count to the profile screen.
     */
    protected open fun openProfile(unreadCount: Int) {
        ProfileActivity.start(requireActivity(), unreadCount)
    }

    // Dialogs
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
