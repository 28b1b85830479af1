/*
 * Shows one cell meeting report, which arrives as a parcel in the intent, through a data-bound
 * layout and a view model built with that report. The view model's navigation option drives going
 * back, opening the register screen to edit, and opening the material. An edit returned with
 * RESULT_OK is handed to the view model and confirmed with a snackbar. On back, if the view model
 * reports the report as submitted, the current report becomes this activity's result.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.GridLayoutManager
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.databinding.ReportCellMeetingDetailActivityBinding
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.presentation.utils.SnackbarUtils
import br.com.velrerix.pibmontenegro.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReportCellMeetingDetailActivity : BaseActivity() {
    private val bindingDelegate = viewBinding<ReportCellMeetingDetailActivityBinding>(R.layout.report_cell_meeting_detail_activity)
    private val binding by bindingDelegate
    /**
     * The extra is cast without a null check, so the activity has to be launched through start
     * with a report.
     */
    private val viewModel by viewModel<ReportCellMeetingDetailViewModel> {
        parametersOf(intent.getParcelableExtra<Parcelable>(EXTRA_REPORT_CELL_MEETING) as ReportCellMeetingUI)
    }

    private fun observeNavigation() {
        viewModel.navigationOption.observe(this) {
            when (it) {
                ReportCellMeetingDetailNavigationOption.BACK -> onBackPressed()
                ReportCellMeetingDetailNavigationOption.EDIT_REPORT -> {
                    // Does nothing if no report is held.
                    val reportCellMeetingUI = viewModel.reportCellMeeting.value ?: return@observe
                    // 99 is the same request code that onActivityResult matches.
                    ReportCellMeetingRegisterActivity.startWithReport(this, 99, reportCellMeetingUI)
                }

                ReportCellMeetingDetailNavigationOption.VIEW_MATERIAL -> {
                    // Requires the report to have material with a resource uri; the cell name
                    // falls back to an empty string.
                    MaterialCellDetailActivity.startWithResourceUri(
                        this,
                        viewModel.reportCellMeeting.value?.material?.resourceUri!!,
                        viewModel.reportCellMeeting.value?.cellName.orEmpty()
                    )
                }

                else -> Unit
            }
        }
    }

    private fun handleEditResult(data: Intent?) {
        // The register screen returns the edited report under the same extra key. With no extra,
        // no snackbar is shown and nothing is submitted.
        val reportCellMeetingUI = data?.getParcelableExtra<ReportCellMeetingUI>(EXTRA_REPORT_CELL_MEETING) ?: return
        SnackbarUtils.showSnackbar(applicationContext, binding.root, R.string.report_cell_meeting_register_edit_success)
        viewModel.submitReportCellMeeting(reportCellMeetingUI)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        // The normal title is used only when a report is held and is not canceled. A null report
        // also gets the canceled title, with a null date.
        setTitle(
            viewModel.reportCellMeeting.value?.takeIf { !it.isCanceled }?.let {
                getString(R.string.report_cell_meeting_detail_normal_toolbar_title, viewModel.reportCellMeeting.value?.formattedDate)
            } ?: run {
                getString(R.string.report_cell_meeting_detail_canceled_toolbar_title, viewModel.reportCellMeeting.value?.formattedDate)
            }
        )
    }

    private fun setupRecyclers() {
        // Two columns each. Each list gets its own manager because one layout manager serves only
        // one RecyclerView.
        val membersGridLayoutManager = GridLayoutManager(this, 2)
        val visitorsGridLayoutManager = GridLayoutManager(this, 2)

        binding.participantsList.apply {
            layoutManager = membersGridLayoutManager
            // Both adapters start empty and are filled through their bind method.
            adapter = ReportCellMeetingMemberAdapter()
        }

        binding.visitorsList.apply {
            layoutManager = visitorsGridLayoutManager
            adapter = ReportCellMeetingMemberAdapter()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only the edit request is handled; other request codes and results are ignored.
            99 -> when (resultCode) {
                RESULT_OK -> handleEditResult(data)
                RESULT_CANCELED -> Unit
            }
        }
    }

    override fun onBackPressed() {
        val reportCellMeeting = viewModel.reportCellMeeting.value

        // Returns the report only when the view model reports it as submitted; otherwise no result
        // is set.
        if (viewModel.submitted && reportCellMeeting != null) {
            val intent = Intent()
            intent.putExtra(EXTRA_REPORT_CELL_MEETING, reportCellMeeting)
            setResult(RESULT_OK, intent)

            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // Lets the layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        setupToolbar()
        setupRecyclers()
        observeNavigation()
    }

    companion object Launcher {
        /**
         * Shared by start, the view model parameters, the edit result and the back result.
         */
        private const val EXTRA_REPORT_CELL_MEETING = "br.com.velrerix.meeting_report"

        fun start(activity: Activity, requestCode: Int, reportCellMeetingUI: ReportCellMeetingUI) {
            val intent = Intent(activity, ReportCellMeetingDetailActivity::class.java)
            intent.putExtra(EXTRA_REPORT_CELL_MEETING, reportCellMeetingUI)

            // The caller chooses the request code and gets it back in its own onActivityResult.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
