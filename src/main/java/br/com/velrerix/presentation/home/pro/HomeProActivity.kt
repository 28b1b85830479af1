/*
 * Hosts five tab fragments behind a bottom navigation menu. Each tab fragment is added once and
 * afterwards only hidden or shown, so each keeps its view state, and subclasses can swap any tab
 * through the create hooks. The selected item id is saved in the bundle, and after recreation the
 * restored fragments are removed and the saved tab is added again. Back presses go to the visible
 * tab first. Each resume checks whether the user's tertiary group is still app-active, and in-app
 * update results from the view model drive a flexible update and a completion dialog.
 */
package br.com.velrerix.presentation.home.pro

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import br.com.velrerix.VelreRixApp
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.databinding.HomeProActivityBinding
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.home.pro.grid.HomeProGridFragment
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.presentation.utils.DialogFactory
import br.com.velrerix.presentation.utils.ToastUtils
import com.google.android.play.core.ktx.AppUpdateResult
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class HomeProActivity : BaseActivity() {
	protected val binding: HomeProActivityBinding by viewBinding(R.layout.home_pro_activity)

	private val viewModel: HomeProViewModel by viewModel()

	/**
	 * Starts on option one to match setupInitialFragment; it is read by the reselect check and
	 * saved on state save.
	 */
	private var selectedItemId = R.id.home_navigation_option_one

	/**
	 * Built once at construction; these instances are reused for the life of the activity.
	 */
	private val gridFragment = createGridFragment()
	private val preachListFragment = createPreachListFragment()
	private val eventsFragment = createEventsFragment()
	private val optionFourFragment = createOptionFourFragment()
	private val optionFiveFragment = createMoreFragment()

	/**
	 * The fragment now visible; navigationFragment is the same object cast, so every tab fragment
	 * must implement HomeNavigationFragment or the cast throws.
	 */
	private var activeFragment: Fragment? = null
	private var navigationFragment: HomeNavigationFragment? = null

	protected open fun createGridFragment(): Fragment = HomeProGridFragment.newInstance()

	protected open fun createPreachListFragment(): Fragment = HomeProPreachListFragment.newInstance()

	protected open fun createEventsFragment(): Fragment = HomeProEventsFragment.newInstance()

	protected open fun createOptionFourFragment(): Fragment = HomeProDonationFragment.newInstance()

	protected open fun createMoreFragment(): Fragment = HomeProMoreFragment.newInstance()

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?,
	) {
		super.onActivityResult(requestCode, resultCode, data)

		// On an OK result for request code 10000, the activity relaunches with its own intent and
		// finishes, with no transition animation.
		if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
			startActivity(intent)
			finish()
			overridePendingTransition(0, 0)
		}
	}

	@Suppress("DEPRECATION")
	override fun onBackPressed() {
		// A true return means the tab consumed the press; a false return or no tab falls through
		// to the default behaviour.
		if (navigationFragment?.handleBackPressed() == true) return

		super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// After recreation the manager holds the old fragments under the same tags, while the
		// fields hold new instances, so restoreState clears them before showing the saved tab.
		savedInstanceState?.run { restoreState(this) } ?: setupInitialFragment()

		setupNavigation()
		observeUpdates()
	}

	override fun onResume() {
		super.onResume()
		checkChurchActive()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		outState.putInt(SELECTED_POSITION_KEY, selectedItemId)
	}

	private fun restoreState(bundle: Bundle) {
		removeAllFragments()

		val position = bundle.getInt(SELECTED_POSITION_KEY)
		showFragmentForItem(position)

		// The listener is not yet set, because setupNavigation runs after this, so this only
		// highlights the item.
		binding.homeNavigationMenu.selectedItemId = position
	}

	private fun showFragmentForItem(itemId: Int) {
		// Set before the switch, so an id matching none of the five options still changes it but
		// shows nothing.
		selectedItemId = itemId

		when (itemId) {
			// The tag is the item id as text, the same tag setupInitialFragment uses, so the grid
			// added at start is found here later.
			R.id.home_navigation_option_one -> showFragment(gridFragment, itemId.toString())

			R.id.home_navigation_option_two -> showFragment(preachListFragment, itemId.toString())

			R.id.home_navigation_option_three -> showFragment(eventsFragment, itemId.toString())

			R.id.home_navigation_option_four -> showFragment(optionFourFragment, itemId.toString())

			R.id.home_navigation_option_five -> showFragment(optionFiveFragment, itemId.toString())
		}
	}

	private fun showFragment(
		fragment: Fragment,
		tag: String,
	) {
		val transaction = supportFragmentManager.beginTransaction()

		val gottenFragment = supportFragmentManager.findFragmentByTag(tag)

		// First visit: add the fragment and hide the current one if any. The toolbar and title are
		// only applied on the re-show path below.
		if (gottenFragment == null) {
			if (activeFragment == null) {
				transaction.add(R.id.home_fragment_container, fragment, tag)
				// Allowing state loss means a commit after the state is saved is dropped instead
				// of throwing.
				transaction.commitAllowingStateLoss()
			} else {
				transaction.add(R.id.home_fragment_container, fragment, tag)
				transaction.hide(activeFragment!!)
				transaction.commitAllowingStateLoss()
			}

			activeFragment = fragment
			navigationFragment = activeFragment as HomeNavigationFragment
		} else {
			transaction.hide(activeFragment!!)
			transaction.show(fragment)
			transaction.commitAllowingStateLoss()

			activeFragment = fragment
			navigationFragment = activeFragment as HomeNavigationFragment

			(activeFragment as HomeNavigationFragment).apply {
				// Inside apply, toolbar and title resolve to the fragment's members, so the
				// fragment's title is copied onto the activity.
				setSupportActionBar(toolbar)
				this@HomeProActivity.title = title

				refresh()
			}
		}
	}

	private fun setupNavigation() {
		lifecycle.addObserver(viewModel)

		binding.homeNavigationMenu.setOnNavigationItemSelectedListener {
			// Reselecting the current item returns false and runs no transaction.
			if (selectedItemId == it.itemId) return@setOnNavigationItemSelectedListener false

			showFragmentForItem(it.itemId)
			true
		}
	}

	private fun showUpdateFinishedDialog(downloaded: AppUpdateResult.Downloaded) {
		DialogFactory
			.createTwoButtonDialog(
				this,
				getString(R.string.home_dialog_update_finished_title),
				getString(R.string.home_dialog_update_finished_message),
				DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
				getString(R.string.home_dialog_update_finished_button_cancel),
				object : DialogInterface.OnClickListener {
					override fun onClick(
						dialog: DialogInterface,
						which: Int,
					) {
						dialog.dismiss()
						// Only the second button passes the downloaded result on; the first only
						// dismisses.
						viewModel.onCompleteUpdatePressed(downloaded)
					}
				},
				getString(R.string.home_dialog_update_finished_button_ok),
			).show()
	}

	private fun checkChurchActive() {
		val person = viewModel.getCurrentUser()

		val tertiaryGroup = person?.tertiaryGroup

		// Runs only when a user and a tertiary group exist and isAppActive is false; the user is
		// then logged out, told why and sent to login.
		if (tertiaryGroup?.let { !it.isAppActive } == true) run {
			VelreRixApp.logout()

			ToastUtils.showToast(this, R.string.login_msg_church_inactive_logout)
			LoginActivity.start(this)
			finish()
		}
	}

	private fun setupInitialFragment() {
		supportFragmentManager.beginTransaction().run {
			add(
				R.id.home_fragment_container,
				gridFragment,
				R.id.home_navigation_option_one.toString(),
			)

			// Plain commit runs asynchronously, but activeFragment is set at once so the first
			// switch can hide it.
			commit()

			activeFragment = gridFragment
			navigationFragment = activeFragment as HomeNavigationFragment
		}
	}

	private fun observeUpdates() {
		// Available starts a flexible update with request code 1045, Downloaded asks the user, and
		// other results are ignored.
		viewModel.appUpdateResult.observe(this) { appUpdateResult ->
			when (appUpdateResult) {
				is AppUpdateResult.Available -> appUpdateResult.startFlexibleUpdate(this, UPDATE_APP_REQUEST_CODE)

				is AppUpdateResult.Downloaded -> showUpdateFinishedDialog(appUpdateResult)

				else -> {}
			}
		}
	}

	private fun removeAllFragments() {
		supportFragmentManager.apply {
			fragments.forEach { fragment ->
				beginTransaction().run {
					remove(fragment)
					// commitNow removes each fragment synchronously, so the following
					// findFragmentByTag no longer finds it.
					commitNow()
				}
			}
		}
	}

	/**
	 * Contract each tab fragment meets: its toolbar and title, back handling, and a refresh called
	 * whenever it is shown again.
	 */
	interface HomeNavigationFragment {
		val toolbar: Toolbar
		val title: String
		fun handleBackPressed(): Boolean

		fun refresh()
	}

	companion object {
		private const val SELECTED_POSITION_KEY = "SELECTED_POSITION"
		private const val UPDATE_APP_REQUEST_CODE = 1045

		@JvmStatic
		fun restartTask(activity: Activity) {
			activity.startActivity(
				Intent.makeRestartActivityTask(
					Intent(
						activity,
						HomeActivity::class.java,
					).component,
				),
			)
		}
	}
}
