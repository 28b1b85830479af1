/*
 * Shows a cell's meeting reports as a paged list filtered by category, and starts the cancel,
 * register and detail screens for a tapped meeting. The cell id, cell name and category come from
 * the launch extras and are passed to the view model, whose live data drives the tabs, the list
 * pages and the loading and error states. Each tap stores the row position and whether the meeting
 * is past, and onActivityResult uses them to update the row and keep a count of past-meeting
 * results. The count goes back to the caller on back press.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.decoration.GridEdgeDecoration
import br.com.velrerix.ui.decoration.RowSpacingDecoration
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.events.EventObserver
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.presentation.pagination.ErrorViewBinder as ErrorInflate
import br.com.velrerix.presentation.pagination.PagedScrollListener
import br.com.velrerix.databinding.ReportCellMeetingActivityBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.cancel.ReportCellMeetingCancelActivity
import br.com.velrerix.presentation.cell.management.report.detail.ReportCellMeetingDetailActivity
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.presentation.utils.SnackbarUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Calendar
import android.app.Activity

class ReportCellMeetingActivity : BaseActivity() {
    private val binding: ReportCellMeetingActivityBinding by viewBinding(
        R.layout.report_cell_meeting_activity
    )

    /**
     * Missing extras fall back to 0L and an empty name. The category is null only when there are
     * no extras at all, because getInt on a present bundle gives 0 for a missing key.
     */
    internal val viewModel by viewModel<ReportCellMeetingViewModel> {
        parametersOf(
            intent.extras?.getLong(CELL_ID_PARAM) ?: 0L,
            intent.extras?.getString(CELL_NAME_PARAM) ?: "",
            intent.extras?.getInt(CATEGORY_SELECTED_PARAM)
        )
    }

    /**
     * Number of cancel or register results for past meetings, sent back to the caller on back
     * press.
     */
    private var resultCount = 0
    /**
     * Adapter position of the row last tapped; -1 means no row was tapped yet. It is not cleared
     * after a result is handled.
     */
    private var selectedPosition = -1
    /**
     * Set only by the cancel and register taps; a detail tap leaves the value from the previous
     * tap, and it starts as true.
     */
    private var isPastMeeting = true

    internal lateinit var mAdapter: ReportCellMeetingAdapter

    private lateinit var pagedScrollListener: PagedScrollListener

    /**
     * The cancel and register results add to the count, but the detail result does not. Results
     * other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            CANCEL_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    incrementResultCount()
                    handleCancelResult(data)
                }
            }
            REGISTER_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    incrementResultCount()
                    handleRegisterResult(data, true)
                }
            }
            DETAIL_REQUEST -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleRegisterResult(data, false)
                }
            }
        }
    }

    override fun onBackPressed() {
        // With no counted results no result is set, so the caller gets the platform default. Two
        // registered past meetings, for example, return RESULT_OK with MEETING_REPORTS_DONE = 2.
        if (resultCount != 0) {
            val returnIntent = Intent().apply { putExtra(MEETING_REPORTS_DONE, resultCount) }
            setResult(Activity.RESULT_OK, returnIntent)
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupFilter()
        setupMeetings()

        observeViewModel()

        bindEvents()
    }

    /**
     * Writes the same keys that launch puts in the intent. A null category is stored as ALL's
     * ordinal.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putLong(CELL_ID_PARAM, viewModel.cellId)
            putString(CELL_NAME_PARAM, viewModel.mCellName)
            putInt(
                CATEGORY_SELECTED_PARAM,
                (viewModel.getSelectedCategory() ?: ReportCellMeetingCategoryUI.ALL).ordinal
            )
        }
    }

    private fun onMeetingCancelClick(meeting: ReportCellMeetingUI, position: Int) {
        selectedPosition = position
        // The meeting counts as past when its date is before the current moment;
        // incrementResultCount reads this flag when the result arrives.
        isPastMeeting = meeting.realDate.before(Calendar.getInstance())

        ReportCellMeetingCancelActivity.start(this, CANCEL_REQUEST, meeting)
    }

    private fun onMeetingReportClick(meeting: ReportCellMeetingUI, position: Int) {
        selectedPosition = position

        ReportCellMeetingDetailActivity.start(this, DETAIL_REQUEST, meeting)
    }

    private fun onRegisterMeetingReportClick(meeting: ReportCellMeetingUI, position: Int) {
        selectedPosition = position
        isPastMeeting = meeting.realDate.before(Calendar.getInstance())

        ReportCellMeetingRegisterActivity.startWithReport(this, REGISTER_REQUEST, meeting)
    }

    /**
     * If the result has no meeting extra, nothing changes and no snackbar is shown.
     */
    private fun handleCancelResult(data: Intent?) {
        val meeting = data?.getParcelableExtra<ReportCellMeetingUI>(MEETING_REPORT_PARAM)
        meeting?.let {
            // On the ALL tab the row is replaced in place. On the PENDING tab it is removed, which
            // shifts the rows below it, and other tabs leave the adapter as it is. The view model
            // gets the updated meeting at the same position in every case.
            if (selectedPosition != -1) {
                when (viewModel.getSelectedCategory()) {
                    ReportCellMeetingCategoryUI.ALL -> mAdapter.updateItem(it, selectedPosition)
                    ReportCellMeetingCategoryUI.PENDING -> mAdapter.removeItem(selectedPosition)
                    else -> Unit
                }

                viewModel.updateMeeting(it, selectedPosition)
            }

            binding.reportCellMeetingRoot.apply {
                SnackbarUtils.show(
                    applicationContext,
                    this,
                    R.string.report_cell_meeting_cancel_success
                )
            }
        }
    }

    /**
     * Same row handling as a cancel result. The snackbar is shown only for a register result, not
     * for one coming back from the detail screen.
     */
    private fun handleRegisterResult(data: Intent?, showSnackbar: Boolean) {
        val meeting = data?.getParcelableExtra<ReportCellMeetingUI>(MEETING_REPORT_PARAM)
        meeting?.let {
            if (selectedPosition != -1) {
                when (viewModel.getSelectedCategory()) {
                    ReportCellMeetingCategoryUI.ALL -> mAdapter.updateItem(it, selectedPosition)
                    ReportCellMeetingCategoryUI.PENDING -> mAdapter.removeItem(selectedPosition)
                    else -> Unit
                }

                viewModel.updateMeeting(it, selectedPosition)
            }

            if (showSnackbar) {
                binding.reportCellMeetingRoot.apply {
                    SnackbarUtils.show(
                        applicationContext,
                        this,
                        R.string.report_cell_meeting_register_success
                    )
                }
            }
        }
    }

    private fun setupFilter() {
        // The clicked view's id is passed to the view model to choose the tab.
        binding.categoryButton.setOnClickListener { viewModel.selectCategory(it.id) }
    }

    private fun setupToolbar() {
        binding.toolbarDefault.toolbar.run {
            setupToolbar(this)
            this@ReportCellMeetingActivity.title =
                getString(R.string.report_cell_meeting_title, viewModel.mCellName)
        }
    }

    /**
     * The adapter must exist before observeViewModel runs, because its observers call into
     * mAdapter and pagedScrollListener.
     */
    private fun setupMeetings() {
        mAdapter = ReportCellMeetingAdapter(
            ::onMeetingReportClick,
            ::onMeetingCancelClick,
            ::onRegisterMeetingReportClick,
            RefreshMeetingsRetryListener(viewModel)
        )

        with(binding.rcvMeetings) {
            setLayoutManager(LinearLayoutManager(context))
            setAdapter(mAdapter)
            // The error view's retry action reloads the meetings through the view model.
            setOnErrorInflate(
                ErrorInflate(
                    getString(R.string.report_cell_meeting_msg_error)
                ) { viewModel.refreshMeetings() }
            )
            with(recyclerView) {
                addItemDecoration(
                    SpacingDecoration(
                        resources.getDimensionPixelSize(R.dimen.padding_or_margin_normal),
                        true
                    )
                )
                addItemDecoration(
                    RowSpacingDecoration(
                        resources.getDimensionPixelSize(R.dimen.padding_or_margin_small),
                        false
                    )
                )
                addItemDecoration(
                    GridEdgeDecoration(resources.getDimensionPixelSize(R.dimen.padding_or_margin_small), 0)
                )
                layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom)

                // The cast holds because a LinearLayoutManager was set just above. The scroll
                // listener uses this manager to decide when to load the next page.
                val manager = layoutManager as LinearLayoutManager
                pagedScrollListener = ScrollListener(this, manager, this@ReportCellMeetingActivity)

                addOnScrollListener(pagedScrollListener)
            }
        }
    }

    private fun observeViewModel() {
        // Tabs are drawn only when the list is not null or empty, so an empty emission keeps the
        // current buttons.
        viewModel.getCategoryTabsLiveData().observe(this, Observer { (categories, selectedId) ->
            if (!categories.isNullOrEmpty()) {
                binding.categoryButton.setCategories(categories, selectedId)
            }
        })

        viewModel.getMeetingsLiveData().observe(this, Observer {
            // Only the first page replays the entry animation and switches between the list and
            // the empty text. Later pages are only handed to the adapter, so an empty later page
            // never shows the empty text.
            if (pagedScrollListener.currentPage == 0) {
                binding.rcvMeetings.recyclerView.scheduleLayoutAnimation()

                if (it.items.isEmpty()) {
                    binding.rcvMeetings.hide()
                    binding.emptyTextView.show()
                } else {
                    binding.rcvMeetings.show()
                    binding.emptyTextView.hide()
                }
            }

            mAdapter.updatePage(it)
        })

        viewModel.getSelectedCategoryLiveData()?.observe(this, Observer {
            // A tab change clears the adapter and restarts paging, so the next page emission
            // counts as page 0 again.
            mAdapter.reset()
            pagedScrollListener.reset()

            // A category that was never loaded starts fetching; otherwise its cached items are shown
            if (viewModel.getSelectedPagedMeta()?.offset == 0L) {
                viewModel.showLoading()
                viewModel.loadCellMeetings()
            } else {
                binding.rcvMeetings.e()
                viewModel.publishSelectedMeetings()
            }

            // The empty text stays hidden until the first page of the new tab arrives. Only its
            // message is changed here.
            binding.emptyTextView.hide()
            binding.rcvMeetings.show()

            // PENDING and FILLED have their own empty messages; every other category uses the
            // general one.
            binding.emptyTextView.setText(
                when (it) {
                    ReportCellMeetingCategoryUI.PENDING -> R.string.report_cell_meeting_msg_empty_pending
                    ReportCellMeetingCategoryUI.FILLED -> R.string.report_cell_meeting_msg_empty_filled
                    else -> R.string.report_cell_meeting_msg_empty
                }
            )
        })
    }

    private fun bindEvents() {
        // The events are read through EventObserver, so each loading or error emission is acted on
        // once.
        viewModel.getLoadingEvent().observe(this, EventObserver {
            if (it) binding.rcvMeetings.s() else binding.rcvMeetings.f()
        })

        viewModel.getErrorEvent().observe(this, EventObserver {
            if (it) binding.rcvMeetings.r() else binding.rcvMeetings.e()
        })
    }

    // Only reports of meetings that already took place are counted
    private fun incrementResultCount() {
        // For example, cancelling a meeting dated yesterday adds one, but registering a report for
        // a future meeting adds nothing.
        if (isPastMeeting) {
            resultCount++
        }
    }

    companion object ReportCellMeetingLauncher {
        /**
         * Request codes that tell the three child screens apart in onActivityResult.
         */
        private const val CANCEL_REQUEST = 100
        private const val REGISTER_REQUEST = 101
        private const val DETAIL_REQUEST = 102

        /**
         * The extra keys are shared by the launch intent, the view model parameters and
         * onSaveInstanceState.
         */
        private const val CELL_ID_PARAM = "CELL_ID_PARAM"
        private const val CELL_NAME_PARAM = "CELL_NAME_PARAM"
        private const val CATEGORY_SELECTED_PARAM = "CATEGORY_SELECTED_PARAM"
        private const val MEETING_REPORTS_DONE = "MEETING_REPORTS_DONE"
        /**
         * Extra key under which the child screens return the updated meeting.
         */
        private const val MEETING_REPORT_PARAM = "br.com.velrerix.meeting_report"

        /**
         * The category is sent as an enum ordinal, so the stored number depends on the order of
         * ReportCellMeetingCategoryUI's entries. Reordering them changes which tab a launch opens.
         */
        private fun launch(
            activity: Activity,
            requestCode: Int,
            cellId: Long,
            cellName: String,
            category: Int
        ) {
            val intent = Intent(activity, ReportCellMeetingActivity::class.java).apply {
                putExtra(CELL_ID_PARAM, cellId)
                putExtra(CELL_NAME_PARAM, cellName)
                putExtra(CATEGORY_SELECTED_PARAM, category)
            }

            // It is started for a result so that the caller receives MEETING_REPORTS_DONE when
            // this screen closes.
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Opens the screen on the ALL tab.
         */
        fun launchForAll(activity: Activity, requestCode: Int, cellId: Long, cellName: String) =
            launch(activity, requestCode, cellId, cellName, ReportCellMeetingCategoryUI.ALL.ordinal)

        /**
         * Opens the screen on the PENDING tab, where registered or cancelled meetings are removed
         * from the list.
         */
        fun launchForPending(activity: Activity, requestCode: Int, cellId: Long, cellName: String) =
            launch(
                activity,
                requestCode,
                cellId,
                cellName,
                ReportCellMeetingCategoryUI.PENDING.ordinal
            )
    }
}
