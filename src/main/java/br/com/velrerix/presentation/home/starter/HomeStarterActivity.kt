/*
 * Builds the home screen that concrete subclasses extend: a toolbar, a navigation drawer whose
 * header shows the signed-in user, and a tabbed pager that starts with one main tab and appends
 * institutional page tabs when they load. onCreate wires the views first and then starts observing
 * the two view models. onResume refreshes the drawer's exit item and header, checks that the
 * user's church group is still active, and records a screen view. Drawer items that need an
 * account open a login-required dialog with a request code, and onActivityResult replays that
 * action when the result is RESULT_OK. Open members let subclasses change the main tab, logo, menu
 * visibility and actions.
 */
package br.com.velrerix.presentation.home.starter

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer

import br.com.velrerix.VelreRixApp
import br.com.velrerix.format.PreferencesWrapper
import br.com.velrerix.format.ScreenTracker
import br.com.velrerix.ui.menu.CellsMenuItem
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu
import br.com.velrerix.databinding.HomeActivityBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.base.module.GlideRequestsProvider
import br.com.velrerix.presentation.business.BusinessActivity
import br.com.velrerix.presentation.business.JobsActivity
import br.com.velrerix.presentation.cell.management.dashboard.DashboardCellActivity
import br.com.velrerix.presentation.contact.ContactActivity
import br.com.velrerix.presentation.creditcard.AddCreditCardActivity
import br.com.velrerix.presentation.creditcard.ListCreditCardActivity
import br.com.velrerix.presentation.download.DownloadListActivity
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageFragment
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageGroupFragment
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import br.com.velrerix.presentation.institutionalpage.TabPagerAdapter
import br.com.velrerix.presentation.membershipcard.MembershipCardListActivity
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.nomenclature.model.decorator.NomenclatureDecorator
import br.com.velrerix.presentation.notification.NotificationListActivity
import br.com.velrerix.presentation.reading.ReadingPlanListActivity
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.presentation.user.profile.PersonalDataActivity
import br.com.velrerix.presentation.utils.DialogFactory
import br.com.velrerix.presentation.utils.DrawableUtils
import br.com.velrerix.presentation.utils.ShareHelper
import br.com.velrerix.presentation.utils.ToastUtils
import br.com.velrerix.cache.CreditCardCache

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.ktx.AppUpdateResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.LazyThreadSafetyMode

import org.apache.commons.lang.StringUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Abstract, so only a subclass is launched. The activity is itself the drawer's item listener,
 * registered in setupDrawer.
 */
abstract class HomeStarterActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {
    protected val binding: HomeActivityBinding by viewBinding(R.layout.home_activity)

    /**
     * Created without synchronization on first use. The first use is in onCreate, and later uses
     * come from lifecycle callbacks and UI listeners.
     */
    private val homeViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<HomeStarterViewModel>() }
    private val institutionalPageViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<InstitutionalPageViewModel>() }
    /**
     * The home tab is added in setupViewPager. Institutional tabs are appended after it, so the
     * home tab stays at position 0.
     */
    val pagesAdapter: TabPagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }

    /**
     * Header views are null until updateNavigationHeader finds a drawer header and caches them.
     */
    private var userName: TextView? = null
    private var userPhoto: ImageView? = null
    private var userEmail: TextView? = null
    private var userChurch: TextView? = null
    /**
     * Holds the last photo URL handed to Glide, so repeated header refreshes do not reload the
     * same image.
     */
    private var lastPhotoUrl: String? = null

    // region Navigation Drawer

    private fun setupDrawer() {
        // Links the drawer to the toolbar's navigation button. syncState sets the icon to match
        // whether the drawer is currently open.
        val toggle = ActionBarDrawerToggle(
            this,
            binding.homeNavigationDrawer,
            binding.homeViewContent.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ).also {
            binding.homeNavigationDrawer.addDrawerListener(it)
            it.syncState()
        }

        binding.homeNavigationDrawerOptions.setNavigationItemSelectedListener(this)

        // Fills the header once here. onResume fills it again through updateExitMenuVisibility.
        updateNavigationHeader()
    }

    private fun updateNavigationHeader() {
        val headerView = binding.homeNavigationDrawerOptions.getHeaderView(0)

        val user = homeViewModel.getCurrentUser()

        // The view lookup and listener wiring run once, because userName and userPhoto stay
        // non-null after the first successful pass.
        if (headerView != null && userName == null && userPhoto == null) {
            userName = headerView.findViewById(R.id.user_name)
            userPhoto = headerView.findViewById(R.id.user_photo)
            userEmail = headerView.findViewById(R.id.user_email)
            userChurch = headerView.findViewById(R.id.user_church)

            val goToProfileClickListener = View.OnClickListener {
                binding.homeNavigationDrawer.closeDrawers()
                // Reads the user at click time rather than using the captured value, so a login
                // made after setup is seen. Request code 10004 makes onActivityResult open
                // personal data after a successful login.
                if (homeViewModel.getCurrentUser() == null) {
                    DialogFactory.createLoginRequiredDialog(this, 10004).show()
                } else {
                    openPersonalData()
                }
            }

            userPhoto?.setOnClickListener(goToProfileClickListener)
            userName?.setOnClickListener(goToProfileClickListener)
            userEmail?.setOnClickListener(goToProfileClickListener)
            userChurch?.setOnClickListener(goToProfileClickListener)
        }

        if (user != null) {
            // The name is written only while the field is empty. The signed-out branch below
            // clears it, so the next signed-in refresh writes it again.
            if (StringUtils.isEmpty(userName!!.text.toString())) userName!!.text = user.fullName
            // Example: if photo "a" is loaded and a later refresh sees "a" again, nothing happens.
            // If the refresh sees "b", lastPhotoUrl becomes "b" and Glide loads it with a circle
            // crop and a tinted placeholder.
            if (StringUtils.isNotEmpty(user.photo) && !StringUtils.equals(user.photo, lastPhotoUrl)) {
                lastPhotoUrl = user.photo
                GlideRequestsProvider.withActivity(this)
                    .load(user.photo)
                    .placeholder(DrawableUtils.getTintedDrawable(applicationContext, R.drawable.img_placeholder_profile, R.color.on_primary_variant))
                    .apply(RequestOptions.circleCropTransform())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .dontAnimate()
                    .into(userPhoto!!)
            }
            if (user.user != null) {
                userEmail!!.text = user.user?.email
            }
            if (user.tertiaryGroup != null) {
                userChurch!!.text = user.tertiaryGroup!!.name
            }
        } else {
            // When signed out, the texts are cleared and the untinted placeholder image is shown
            // directly.
            userName?.text = null
            userEmail?.text = null
            userChurch?.text = null

            userPhoto?.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.img_placeholder_profile))
        }
    }

    // endregion

    // region Toolbar

    private fun setupToolbar() {
        setSupportActionBar(binding.homeViewContent.toolbar)
        // Clears the activity title so the action bar shows no text title.
        title = null
    }

    // endregion

    // region Logo

    protected open fun loadTertiaryLogo() {
        // Returns early when the user, the group or the logo is null, or when the logo is blank.
        // Otherwise Glide loads the logo into the toolbar image. This runs only from onCreate
        // unless a subclass calls it again.
        val user = homeViewModel.getCurrentUser()

        val logo = user?.tertiaryGroup?.logo
        if (logo.isNullOrBlank()) return

        GlideRequestsProvider
            .withActivity(this)
            .load(user!!.tertiaryGroup!!.logo)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(binding.homeViewContent.logoImage)
    }

    // endregion

    // region Content pager

    private fun setupViewPager() {
        val homeContent = binding.homeViewContent

        // The home tab is added before the adapter is attached. This keeps it at index 0, which
        // onBackPressed and the logo tap rely on.
        pagesAdapter.addPage(createHomePageItem())
        homeContent.homeContentPagerContent.adapter = pagesAdapter
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt on
        // every swipe.
        homeContent.homeContentPagerContent.offscreenPageLimit = 2
        homeContent.institutionalPagesTabs.setupWithViewPager(homeContent.homeContentPagerContent)
    }

    /**
     * The default main tab. Subclasses can override it to supply a different title or fragment.
     */
    open fun createHomePageItem() = TabPagerAdapter.TabItem("Principal", HomeMainFragment.create())

    override fun onBackPressed() {
        val drawerLayout = binding.homeNavigationDrawer
        val viewPager = binding.homeViewContent.homeContentPagerContent

        // Back first closes an open drawer, then returns to the first tab, and only then falls
        // through. Example: with the drawer closed on tab 3, back goes to tab 0, and the next back
        // exits normally.
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
            viewPager.currentItem > 0 -> viewPager.setCurrentItem(0)
            else -> super.onBackPressed()
        }
    }

    /**
     * Menus with a submenu get a group fragment, and the rest get a single-page fragment. Tabs are
     * added in list order after the existing ones. notifyDataSetChanged then lets the pager and
     * the linked TabLayout show them.
     */
    private fun addInstitutionalPages(pages: List<InstitutionalPageGroupMenu>) {
        pages.forEach {
            if (it.hasSubMenu()) {
                pagesAdapter.addPage(TabPagerAdapter.TabItem(it.title, InstitutionalPageGroupFragment.newInstance(it)))
            } else {
                pagesAdapter.addPage(TabPagerAdapter.TabItem(it.title, InstitutionalPageFragment.newInstance(it)))
            }
        }
        pagesAdapter.notifyDataSetChanged()
    }

    // endregion

    // region ViewModel

    private fun setCrashlyticsUser() {
        // Without a signed-in user, no Crashlytics id is set. The email becomes the user id only
        // when both the account and its email are non-null.
        val user = homeViewModel.getCurrentUser() ?: return

        user.user?.let { account -> FirebaseCrashlytics.getInstance().apply { account.email?.let(this::setUserId) } }
    }

    private fun observeNomenclature() {
        homeViewModel.nomenclatureGroup.observe(this, Observer {
            // Falls back to the phrase from CellsMenuItem(null) when the group has no plural form.
            // The decorator supplies a string resource and its format arguments, which are spread
            // into getString to set the cells menu title.
            val phrase = it.myCellsPluralForm ?: CellsMenuItem(null).toPhrase()
            val decorator = NomenclatureDecorator(phrase)
            val text = getString(decorator.resId, *decorator.params)
            binding.homeNavigationDrawerOptions.menu.findItem(R.id.nav_cells).title = text
        })
    }

    private fun observeViewModels() {
        // Registers the home view model for this activity's lifecycle events.
        lifecycle.addObserver(homeViewModel)

        homeViewModel.unreadCount.observe(this, Observer {
            // Shows the raw unread count and then tells the hook whether it is above zero. The
            // hook does nothing unless a subclass overrides it.
            binding.homeViewContent.homeContentTextTotalNotifications.text = it.toString()

            setHasNotifications(it > 0)
        })

        // Whenever the home state enters Processing, the institutional pages load is retried.
        homeViewModel.homeState.observe(this, Observer {
            when (it) {
                is UiState.Processing -> institutionalPageViewModel.retry()
                else -> {}
            }
        })

        // Each Processed emission appends its pages as tabs. Other states leave the tabs
        // unchanged.
        institutionalPageViewModel.pages.observe(this, Observer {
            when (it) {
                is UiState.Processed -> this.addInstitutionalPages(it.data)
                else -> {}
            }
        })

        // An available update starts the flexible flow with request code 1045. A downloaded update
        // asks the user whether to finish installing it.
        homeViewModel.appUpdateResult.observe(this, Observer {
            when (it) {
                is AppUpdateResult.Available -> it.startFlexibleUpdate(this, 1045)
                is AppUpdateResult.Downloaded -> showUpdateFinishedDialog(it)
                else -> {}
            }
        })
    }

    // endregion

    // region Dialogs

    private fun showUpdateFinishedDialog(appUpdate: AppUpdateResult.Downloaded) {
        // The cancel listener is empty. The confirm listener dismisses the dialog and then hands
        // the downloaded update to the view model to complete.
        DialogFactory.createTwoButtonDialog(
            this,
            getString(R.string.home_dialog_update_finished_title),
            getString(R.string.home_dialog_update_finished_message),
            DialogInterface.OnClickListener { _, _ -> },
            getString(R.string.home_dialog_update_finished_button_cancel),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()

                homeViewModel.onCompleteUpdatePressed(appUpdate)
            },
            getString(R.string.home_dialog_update_finished_button_ok)
        ).show()
    }

    // endregion

    // region Check status

    protected open fun updateCellMenuVisibility() {
        val user = homeViewModel.getCurrentUser()

        // A null user or a user who is not a leader hides the cells item. This is why the
        // nav_cells handler below has no login check.
        val isLeader = user?.isCellLeader ?: false

        binding.homeNavigationDrawerOptions.menu.findItem(R.id.nav_cells).isVisible = isLeader
    }

    protected open fun updateExitMenuVisibility() {
        val user = homeViewModel.getCurrentUser()

        // The exit item shows only while a user is signed in. The header refresh that follows lets
        // onResume pick up logins and logouts made on other screens.
        binding.homeNavigationDrawerOptions.menu.findItem(R.id.nav_exit).isVisible = user != null

        updateNavigationHeader()
    }

    private fun checkChurchActive() {
        val user = homeViewModel.getCurrentUser()

        // Applies only when a signed-in user's group exists and is not app-active. The activity
        // then logs out, shows a toast, opens login and finishes, so back does not return to this
        // home screen.
        if (user != null && user.tertiaryGroup != null && !user.tertiaryGroup!!.isAppActive) {
            VelreRixApp.logout()

            ToastUtils.show(this, R.string.login_msg_church_inactive_logout)

            LoginActivity.start(this)

            finish()
        }
    }

    // endregion

    // region Screen actions

    protected open fun openPersonalData() {
        // Uses request code 10000. A RESULT_OK from that screen makes onActivityResult relaunch
        // this activity.
        startActivityForResult(
            Intent(this@HomeStarterActivity, PersonalDataActivity::class.java),
            10000
        )
    }

    protected open fun openCreditCard() {
        val user = homeViewModel.getCurrentUser()

        // Opens the card list when the cache holds cards for the user's id, and otherwise goes
        // straight to adding a card. The id passed may be null.
        if (CreditCardCache.hasCards(user?.id)) {
            ListCreditCardActivity.start(this)
        } else {
            AddCreditCardActivity.start(this)
        }
    }

    protected open fun setHasNotifications(hasNotifications: Boolean) {}

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupClickListeners()
        setupViewPager()
        setupDrawer()
        loadTertiaryLogo()
        updateCellMenuVisibility()
        setCrashlyticsUser()
        observeViewModels()
        observeNomenclature()
    }

    /**
     * Runs each time the screen returns, for example after the login or profile screens, so menu
     * and header state are rechecked here rather than only in onCreate.
     */
    override fun onResume() {
        super.onResume()

        updateExitMenuVisibility()

        checkChurchActive()

        ScreenTracker.trackScreen(this, "Home")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // 10004 to 10007 are the request codes of the login dialogs opened from the drawer
            when (requestCode) {
                10004 -> openPersonalData()
                10005 -> openCreditCard()
                10006 -> SmallGroupsActivity.start(this)
                10007 -> MembershipCardListActivity.start(this)
                10000 -> {
                    // Relaunches this activity with its own intent and finishes the current one.
                    // Setting the transition to 0, 0 makes the swap show no animation.
                    startActivity(intent)
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes before any action, whichever item was picked.
        binding.homeNavigationDrawer.closeDrawer(GravityCompat.START)

        // Handle navigation view item clicks here.
        val id = item.itemId

        // Read once per click and used by each branch that requires login.
        val user = homeViewModel.getCurrentUser()

        when (id) {
            R.id.nav_readings -> ReadingPlanListActivity.start(this)
            R.id.nav_my_groups -> {
                if (user == null) {
                    DialogFactory.createLoginRequiredDialog(this, 10006).show()
                } else {
                    SmallGroupsActivity.start(this)
                }
            }
            R.id.nav_cells -> DashboardCellActivity.start(this)
            R.id.nav_downloads -> startActivity(Intent(this, DownloadListActivity::class.java))
            R.id.nav_payment -> {
                if (user == null) {
                    DialogFactory.createLoginRequiredDialog(this, 10005).show()
                } else {
                    openCreditCard()
                }
            }
            R.id.nav_membership_cards -> {
                if (user == null) {
                    DialogFactory.createLoginRequiredDialog(this, 10007).show()
                } else {
                    MembershipCardListActivity.start(this)
                }
            }
            R.id.nav_data -> {
                if (user == null) {
                    DialogFactory.createLoginRequiredDialog(this, 10004).show()
                } else {
                    openPersonalData()
                }
            }
            R.id.nav_contact -> openContact()
            R.id.nav_addfriends -> shareApp()
            R.id.nav_business -> startActivity(Intent(this, BusinessActivity::class.java))
            R.id.nav_jobs -> startActivity(Intent(this, JobsActivity::class.java))
            R.id.nav_exit -> {
                // Logs out and then restarts the app through the splash activity.
                VelreRixApp.logout()

                BaseSplashActivity.restartApp(this)
            }
        }

        // Returning true marks every selected item as handled.
        return true
    }

    // endregion

    // region Navigation actions

    protected open fun openContact() {
        startActivity(Intent(this, ContactActivity::class.java))
    }

    protected open fun shareApp() {
        val prefs = PreferencesWrapper.getInstance()
        // The share link comes from stored preferences and is formatted into the share text
        // resource.
        val link = prefs.shareLink
        ShareHelper.shareText(this, getString(R.string.share_app_subject), getString(R.string.share_app_text, link), getString(R.string.share_app_title))
    }

    // endregion

    // region Actions

    private fun setupClickListeners() {
        binding.homeViewContent.logoImage.setOnClickListener {
            // Tapping the logo jumps back to the first tab.
            binding.homeViewContent.homeContentPagerContent.currentItem = 0
        }
        binding.homeViewContent.homeContentTextTotalNotifications.setOnClickListener {
            NotificationListActivity.start(this)
        }
        // A long press shows a dialog with the app version. Returning false leaves the long press
        // unconsumed.
        binding.homeViewContent.logoImage.setOnLongClickListener {
            DialogFactory.createTitleMessageDialog(
                this,
                "Versão App",
                "Nome: 1.16.01\n\nCódigo: 1911601",
                DialogInterface.OnClickListener { _, _ -> },
                getString(R.string.ok)
            ).show()

            false
        }
    }

    // endregion
}
