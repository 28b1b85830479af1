/*
 * Hosts a three-step wizard (participants, visitors, observations) for registering a cell meeting
 * report. A ViewPager holds the steps, and its fragments call back into onNextClick and
 * onBackClick while the step view stays in sync with the current page. The view model is built
 * from the intent's report and id extras. The activity observes the view model's meeting state for
 * the toolbar title, navigation events that open member search or add screens for a result, and
 * the register response that drives the loading dialog, the error snackbar or finishing with the
 * saved report. Members returned by those screens go to viewModel.addMember with their status
 * string.
 */
package br.com.velrerix.presentation.cell.management.report.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.dialog.CustomDialog
import br.com.velrerix.ui.dialog.LoadingDialog
import br.com.velrerix.databinding.ReportCellMeetingRegisterActivityBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.addmember.ReportCellMeetingRegisterAddMemberActivity
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus
import br.com.velrerix.presentation.cell.management.report.register.searchmember.ReportCellMeetingRegisterSearchMemberActivity
import br.com.velrerix.presentation.model.Status
import br.com.velrerix.presentation.utils.SnackbarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReportCellMeetingRegisterActivity : BaseActivity() {
    private val binding: ReportCellMeetingRegisterActivityBinding by viewBinding(R.layout.report_cell_meeting_register_activity)
    /**
     * When the activity is opened through start, no report extra is present, so the report
     * parameter is null and only the id is passed; a missing id extra becomes 0.
     */
    private val viewModel by viewModel<ReportCellMeetingRegisterViewModel> {
        parametersOf(
            intent.getParcelableExtra<ReportCellMeetingUI>(Result.EXTRA_REPORT),
            intent.getIntExtra("br.com.velrerix.meeting_report_id", 0)
        )
    }
    /**
     * Assigned once in setupPageAdapter; the pager keeps its own reference after that.
     */
    private var pagerAdapter: ReportCellMeetingRegisterPagerAdapter? = null
    /**
     * Built in setupLoadingDialog, which onCreate calls before observeStatus registers the
     * observer that shows or cancels it.
     */
    private lateinit var mLoadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.executePendingBindings()
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Setup runs before the observers are registered, so the dialog, pager and step view exist
        // before any LiveData value reaches them.
        setupToolbar()
        setupPageAdapter()
        setupLoadingDialog()
        setupStepView()

        observeReport()
        observeNavigation()
        observeStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both request codes are handled the same way. A cancelled result or a missing member is
        // ignored, and a missing status becomes an empty string, which showAddedMemberMessage
        // reports as a visitor.
        if (requestCode == RequestCode.ADD_MEMBER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val newMember = data?.getParcelableExtra("br.com.velrerix.new_member") as? ReportCellMeetingRegisterCellMemberUI
                newMember?.let {
                    val status = data?.getStringExtra("br.com.velrerix.new_member_status") ?: ""
                    viewModel.addMember(it, status)
                    showAddedMemberMessage(status)
                }
            }
        } else if (requestCode == RequestCode.SEARCH_MEMBER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val newMember = data?.getParcelableExtra("br.com.velrerix.new_member") as? ReportCellMeetingRegisterCellMemberUI
                newMember?.let {
                    val status = data?.getStringExtra("br.com.velrerix.new_member_status") ?: ""
                    viewModel.addMember(it, status)
                    showAddedMemberMessage(status)
                }
            }
        }
    }

    /**
     * Back is intercepted, so the screen closes only through the dialog's positive button or
     * through finishWithResult.
     */
    override fun onBackPressed() {
        showLeaveConfirmationDialog()
    }

    /**
     * Moves one page back from the calling fragment's position; for example, the observations step
     * at 2 returns to visitors at 1. Swiping is off during the move and is turned back on 1000 ms
     * later by postDelayed.
     */
    private fun onBackClick(option: ReportCellMeetingRegisterFragmentNavigationOption) {
        val targetPage = option.fragmentPosition - 1

        binding.reportCellMeetingRegisterViewPager.setPagingEnabled(false)
        binding.reportCellMeetingRegisterViewPager.currentItem = targetPage
        binding.stepView.go(targetPage, true)

        binding.reportCellMeetingRegisterViewPager.postDelayed({
            binding.reportCellMeetingRegisterViewPager.setPagingEnabled(true)
        }, 1000)
    }

    /**
     * Same as onBackClick but one page forward; for example, participants at 0 goes to visitors at
     * 1.
     */
    private fun onNextClick(option: ReportCellMeetingRegisterFragmentNavigationOption) {
        val targetPage = option.fragmentPosition + 1

        binding.reportCellMeetingRegisterViewPager.setPagingEnabled(false)
        binding.reportCellMeetingRegisterViewPager.currentItem = targetPage
        binding.stepView.go(targetPage, true)

        binding.reportCellMeetingRegisterViewPager.postDelayed({
            binding.reportCellMeetingRegisterViewPager.setPagingEnabled(true)
        }, 1000)
    }

    /**
     * Returns the saved report under EXTRA_REPORT with RESULT_OK. super.onBackPressed is called to
     * close the screen without going through this class's confirmation dialog.
     */
    private fun finishWithResult(ui: ReportCellMeetingUI) {
        val intent = Intent().apply {
            putExtra(Result.EXTRA_REPORT, ui)
        }

        setResult(Activity.RESULT_OK, intent)

        super.onBackPressed()
    }

    private fun setupToolbar() {
        val toolbar = binding.headerInclude.toolbar
        setupToolbar(toolbar)

        // The meeting may not be loaded yet when onCreate runs, so "..." fills the date until
        // observeReport sets the real one.
        val title = if (viewModel.meetingState.value != null) {
            getString(R.string.report_cell_meeting_register_toolbar_tile, viewModel.meetingState.value?.formattedDate)
        } else {
            getString(R.string.report_cell_meeting_register_toolbar_tile, "...")
        }
        setTitle(title)
    }

    private fun setupLoadingDialog() {
        // The dialog cannot be cancelled, so it stays up for the whole send until observeStatus
        // cancels it.
        mLoadingDialog = LoadingDialog.Builder(this).apply {
            setCancelable(false)
            setTitleAndMessageRes(
                R.string.report_cell_meeting_register_send_report_title_request,
                R.string.report_cell_meeting_register_send_report_subtitle_request
            )
        }.build()
    }

    private fun setupPageAdapter() {
        // The function references let each page fragment trigger page changes in this activity.
        pagerAdapter = ReportCellMeetingRegisterPagerAdapter(supportFragmentManager, ::onNextClick, ::onBackClick)
        binding.reportCellMeetingRegisterViewPager.adapter = pagerAdapter
        binding.reportCellMeetingRegisterViewPager.setPagingEnabled(true)
        binding.reportCellMeetingRegisterViewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                // Keeps the step indicator matching the page after swipes too, not only after
                // button clicks.
                override fun onPageSelected(position: Int) {
                    binding.stepView.go(position, true)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // do nothing
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // do nothing
                }
            }
        )
    }

    private fun setupStepView() {
        val steps = ArrayList<String>()
        steps.add(getString(R.string.report_cell_meeting_register_participants_title))
        steps.add(getString(R.string.report_cell_meeting_register_visitors_title))
        steps.add(getString(R.string.report_cell_meeting_register_observations_title))
        binding.stepView.setSteps(steps)
        // Only earlier steps can be reached by tapping the indicator. From page 2, tapping step 0
        // jumps back, while tapping a later step does nothing.
        binding.stepView.setOnStepClickListener {
            val currentPage = binding.reportCellMeetingRegisterViewPager.currentItem
            if (it < currentPage) {
                binding.reportCellMeetingRegisterViewPager.currentItem = it
                binding.stepView.go(it, true)
            }
        }
    }

    /**
     * Cancelable, so tapping outside the dialog or pressing back simply keeps the user on the
     * screen.
     */
    private fun showLeaveConfirmationDialog() {
        CustomDialog.Builder(this).apply {
            setCancelable(true)
            setTitleRes(R.string.report_cell_meeting_register_title_dialog, R.string.report_cell_meeting_register_subtitle_dialog)
            setPositiveButton(
                getString(R.string.report_cell_meeting_register_positive_button_dialog),
                { dialog, _ ->
                    dialog.dismiss()
                    // leave without showing the confirmation dialog again
                    super.onBackPressed()
                }
            )
            setNegativeButton(
                getString(R.string.report_cell_meeting_register_negative_button_dialog),
                { dialog, _ -> dialog.dismiss() }
            )
        }.build()
            .show()
    }

    private fun showAddedMemberMessage(status: String) {
        // Any status other than the participant name, including an empty one, selects the visitor
        // message.
        val stringId = if (status == ReportCellMeetingRegisterMemberStatus.PARTICIPANT.realName) {
            R.string.report_cell_meeting_register_added_participant
        } else {
            R.string.report_cell_meeting_register_added_visitor
        }
        SnackbarUtils.show(applicationContext, binding.root, stringId)
    }

    private fun observeReport() {
        // Updates the title every time a non-null meeting arrives, replacing the placeholder from
        // setupToolbar.
        viewModel.meetingState.observe(this, {
            it?.let {
                title = getString(R.string.report_cell_meeting_register_toolbar_tile, it.formattedDate)
            }
        })
    }

    private fun observeNavigation() {
        viewModel.navigationState.observe(this, {
            // Each navigation event is acted on once, because getContentIfNotHandled returns null
            // for content that was already handled. The meeting state must hold a value when these
            // events arrive, since it is read with !!.
            it.getContentIfNotHandled()?.let { navigationOption ->
                when (navigationOption) {
                    // Search and add screens return through the two request codes, and
                    // onActivityResult then adds the chosen member.
                    ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_PARTICIPANT -> ReportCellMeetingRegisterSearchMemberActivity.start(
                        this,
                        RequestCode.SEARCH_MEMBER_REQUEST_CODE,
                        ReportCellMeetingRegisterMemberStatus.PARTICIPANT,
                        viewModel.meetingState.value!!
                    )
                    ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_PARTICIPANT -> ReportCellMeetingRegisterAddMemberActivity.start(
                        this,
                        RequestCode.ADD_MEMBER_REQUEST_CODE,
                        ReportCellMeetingRegisterMemberStatus.PARTICIPANT,
                        viewModel.meetingState.value!!
                    )
                    ReportCellMeetingRegisterNavigationOption.SEARCH_MEMBER_VISITOR -> ReportCellMeetingRegisterSearchMemberActivity.start(
                        this,
                        RequestCode.SEARCH_MEMBER_REQUEST_CODE,
                        ReportCellMeetingRegisterMemberStatus.VISITOR,
                        viewModel.meetingState.value!!
                    )
                    ReportCellMeetingRegisterNavigationOption.ADD_MEMBER_VISITOR -> ReportCellMeetingRegisterAddMemberActivity.start(
                        this,
                        RequestCode.ADD_MEMBER_REQUEST_CODE,
                        ReportCellMeetingRegisterMemberStatus.VISITOR,
                        viewModel.meetingState.value!!
                    )
                    else -> {
                        // do nothing
                    }
                }
            }
        })
    }

    private fun observeStatus() {
        // LOADING shows the dialog; SUCCESS and ERROR both cancel it first. On SUCCESS the data is
        // cast to ReportCellMeetingUI and returned to the caller. On ERROR the error's message is
        // shown, or a generic string when there is none. Any other status is ignored.
        viewModel.registerResponse.observe(this, {
            when (it.status) {
                Status.LOADING -> mLoadingDialog.show()
                Status.SUCCESS -> {
                    mLoadingDialog.cancel()
                    finishWithResult(it.data as ReportCellMeetingUI)
                }
                Status.ERROR -> {
                    mLoadingDialog.cancel()
                    SnackbarUtils.showError(
                        this,
                        binding.reportCellMeetingRegisterCoordinatorLayout,
                        it.error?.message
                            ?: getString(R.string.report_cell_meeting_register_send_report_error)
                    )
                }
                else -> Unit
            }
        })
    }

    /**
     * These codes only need to differ from each other, so onActivityResult can tell which screen
     * returned.
     */
    private object RequestCode {
        const val ADD_MEMBER_REQUEST_CODE = 98
        const val SEARCH_MEMBER_REQUEST_CODE = 99
    }

    /**
     * Public so callers can read the returned report with the same key; startWithReport also uses
     * it to pass the report in.
     */
    object Result {
        const val EXTRA_REPORT = "br.com.velrerix.meeting_report"
    }

    companion object {
        /**
         * Opens the wizard with only a report id, so the view model receives a null report.
         */
        fun start(activity: Activity, requestCode: Int, reportId: Int) {
            val intent = Intent(activity, ReportCellMeetingRegisterActivity::class.java).apply {
                putExtra("br.com.velrerix.meeting_report_id", reportId)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Passes both the report and its id. The id is converted with toInt so the same Int extra
         * is read in either launch path.
         */
        fun startWithReport(activity: Activity, requestCode: Int, reportCellMeetingUI: ReportCellMeetingUI) {
            val intent = Intent(activity, ReportCellMeetingRegisterActivity::class.java).apply {
                putExtra(Result.EXTRA_REPORT, reportCellMeetingUI)
                putExtra("br.com.velrerix.meeting_report_id", reportCellMeetingUI.id.toInt())
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
