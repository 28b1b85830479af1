/*
 * Lets the user cancel a cell meeting report: a caller starts it for result with a
 * ReportCellMeetingUI extra, and Koin passes that extra as a parameter to
 * ReportCellMeetingCancelViewModel. onCreate binds the view model to the layout, titles the
 * toolbar with the report's date, builds the loading dialog, fills the reason dropdown from the
 * model's reasons and then observes navigationOption. That LiveData drives the flow: processing
 * shows the dialog, an error hides it and shows a toast, and success returns the report with
 * RESULT_OK before closing.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ArrayAdapter
import android.widget.Toast
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.dialog.LoadingDialog as VelreRixLoadingDialog
import br.com.velrerix.databinding.ReportCellMeetingCancelActivityBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReportCellMeetingCancelActivity : BaseActivity() {
    companion object Launcher {
        /**
         * The same key carries the report in and sends the result back out.
         */
        private const val EXTRA_MEETING_REPORT = "br.com.velrerix.meeting_report"

        fun start(activity: Activity, requestCode: Int, reportCellMeetingUI: ReportCellMeetingUI) {
            val intent = Intent(activity, ReportCellMeetingCancelActivity::class.java).apply {
                putExtra(EXTRA_MEETING_REPORT, reportCellMeetingUI)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val binding: ReportCellMeetingCancelActivityBinding by viewBinding(R.layout.report_cell_meeting_cancel_activity)
    private val _viewModel by viewModel<ReportCellMeetingCancelViewModel> {
        // Resolved lazily on first access; if the extra is missing, casting null to the non-null
        // type throws.
        parametersOf(intent.getParcelableExtra<Parcelable>(EXTRA_MEETING_REPORT) as ReportCellMeetingUI)
    }

    /**
     * Must be built by createLoadingDialog before any navigation event reaches the observer, or
     * accessing it throws.
     */
    private lateinit var mLoadingDialog: VelreRixLoadingDialog

    private fun createLoadingDialog() {
        mLoadingDialog = VelreRixLoadingDialog.Builder(this)
            .setCancelable(false)
            .setTitleAndMessageRes(
                R.string.report_cell_meeting_cancel_sending_cancel_title_request,
                R.string.report_cell_meeting_cancel_sending_cancel_subtitle_request
            )
            .build()
    }

    private fun configureToolbar() {
        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)

        // Read once here, and a null value is passed to the format string unchanged.
        val reportCellMeetingUI = _viewModel.reportCellMeetingUI.value
        title = getString(
            R.string.report_cell_meeting_cancel_toolbar_title,
            reportCellMeetingUI?.formattedDate
        )
    }

    private fun setupAutocomplete() {
        // Each new reasons list builds a fresh adapter that replaces the previous one.
        _viewModel.model.reasons.observe(this@ReportCellMeetingCancelActivity) { cancelReasons ->
            ArrayAdapter(
                applicationContext,
                R.layout.report_cell_meeting_cancel_autocomplete_textview_item,
                cancelReasons
            ).also { adapter ->
                binding.reportCellMeetingCancelReasonDropdown.apply {
                    setAdapter(adapter)
                    setListSelection(0)
                }
            }
        }
    }

    private fun observeNavigation() {
        _viewModel.navigationOption.observe(this) {
            it?.let {
                when (it) {
                    // Closes without setting a result.
                    ReportCellMeetingCancelNavigationOption.BACK -> super.onBackPressed()
                    ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR -> {
                        mLoadingDialog.cancel()
                        showFailureMessage()
                    }
                    ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING -> mLoadingDialog.show()
                    ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED -> {
                        mLoadingDialog.cancel()
                        returnMeetingReport()
                    }
                    ReportCellMeetingCancelNavigationOption.IDLE -> Unit
                }
            }
        }
    }

    private fun showFailureMessage() {
        Toast.makeText(
            applicationContext,
            getString(R.string.report_cell_meeting_cancel_fail),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun returnMeetingReport() {
        Intent().apply {
            // The view model's current report and RESULT_OK are set before closing, because a
            // result must be set before the activity finishes.
            putExtra(EXTRA_MEETING_REPORT, _viewModel.reportCellMeetingUI.value)
            setResult(Activity.RESULT_OK, this)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            viewModel = this@ReportCellMeetingCancelActivity._viewModel
            executePendingBindings()
            // The lifecycle owner lets the layout's LiveData bindings update.
            lifecycleOwner = this@ReportCellMeetingCancelActivity
        }

        // createLoadingDialog runs before observeNavigation because the observer uses
        // mLoadingDialog.
        configureToolbar()
        createLoadingDialog()
        setupAutocomplete()
        observeNavigation()
    }
}
