package br.com.velrerix.presentation.cell.management.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.s
import br.com.velrerix.common.ui.binding.viewBinding
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.common.ui.event.EventObserver
import br.com.velrerix.common.ui.extension.hide
import br.com.velrerix.common.ui.extension.show
import br.com.velrerix.databinding.DashboardCellActivityBinding
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.base.layoutmanager.RatioLayoutManager
import br.com.velrerix.presentation.cell.management.CellManagementNavigate
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellActivity
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingActivity
import br.com.velrerix.presentation.cell.management.report.register.ReportCellMeetingRegisterActivity
import br.com.velrerix.presentation.nomenclature.model.decorator.NomenclatureDecorator
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardCellActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    DashboardCellActivity::class.java,
                ),
            )
        }
    }

    private val binding by viewBinding<DashboardCellActivityBinding>(R.layout.dashboard_cell_activity)

    private val viewModel by viewModel<DashboardCellViewModel>()

    private val mAdapter =
        DashboardCellAdapter(
            { viewModel.onReportsClick(it) },
            { viewModel.onNewReportClick(it) },
            { viewModel.onPendingReportsClick(it) },
            { viewModel.onMaterialsClick(it) },
        )

    private fun resetStates() {
        binding.dashboardViewLoading.viewContainerLoad.hide()
        binding.dashboardViewError.viewContainerError.hide()
        binding.dashboardNsvContent.hide()
        binding.dashboardViewEmpty.viewContainerEmpty.hide()
    }

    private fun showContent() {
        resetStates()
        binding.dashboardNsvContent.show()
    }

    private fun onReportRegistered() {
        val (_, dashCell) = viewModel.navigationEvent.value?.peekContent() ?: return
        dashCell.pendingReportsCount = 0
        dashCell.hint = getString(R.string.dashboard_cell_hint_report_ok)
        mAdapter.updateCell(dashCell)
    }

    private fun onReportsSynced(intent: Intent?) {
        val (_, dashCell) = viewModel.navigationEvent.value?.peekContent() ?: return
        val doneReportCount = intent?.getIntExtra("MEETING_REPORTS_DONE", 0) ?: 0

        dashCell.pendingReportsCount = dashCell.pendingReportsCount - doneReportCount

        if (dashCell.pendingReportsCount == 0) {
            dashCell.hint = getString(R.string.dashboard_cell_hint_report_ok)
        } else {
            dashCell.hint = getString(R.string.dashboard_cell_hint_reports_pending, dashCell.pendingReportsCount)
        }

        mAdapter.updateCell(dashCell)
    }

    private fun setupToolbar() {
        setupToolbar(binding.toolbarDefault.toolbar)
    }

    private fun setupRecycler() {
        with(binding.contentList) {
            layoutManager = RatioLayoutManager(.85, this@DashboardCellActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_4x), false))
            adapter = mAdapter
            // Snaps the horizontal list to its items
            s().b(this)
        }
    }

    private fun showEmpty() {
        resetStates()

        with(binding.dashboardViewEmpty.viewContainerEmpty) {
            show()

            viewModel.nomenclatureGroup.value
                ?.buildForm(::LoadingEmptyMessage, CellNomenclature.CELL)
                ?.let {
                    val decorator = NomenclatureDecorator(it)
                    binding.dashboardViewEmpty.txtEmpty.text =
                        getString(decorator.stringRes(), *decorator.formatArgs())
                }
                ?: binding.dashboardViewEmpty.txtEmpty.setText(
                R.string.dashboard_cell_msg_loading_empty,
            )
        }
    }

    private fun showError(message: String) {
        resetStates()

        binding.dashboardViewError.run {
            viewContainerError.show()
            txtError.text = message

            if (viewContainerError.hasOnClickListeners().not()) {
                viewContainerError.setOnClickListener { viewModel.loadDashboard() }
            }
        }
    }

    private fun showLoading() {
        resetStates()
        binding.dashboardViewLoading.viewContainerLoad.show()
    }

    private fun observeCells() {
        viewModel.cells.observe(
            this,
            Observer { cells ->
                cells?.also {
                    if (cells.isEmpty()) {
                        showEmpty()
                    } else {
                        mAdapter.addCells(cells)
                    }
                }
            },
        )
    }

    private fun bindEvents() {
        with(viewModel) {
            loadingEvent.observe(
                this@DashboardCellActivity,
                EventObserver { loading: Boolean ->
                    if (loading) showLoading() else showContent()
                },
            )

            errorEvent.observe(
                this@DashboardCellActivity,
                EventObserver { message: String -> showError(message) },
            )
        }
    }

    private fun bindNavigate() {
        viewModel.navigationEvent.observe(
            this,
            EventObserver { navigateData: Pair<CellManagementNavigate, DashboardCellUI> ->
                val (navigate, cell) = navigateData
                when (navigate) {
                    CellManagementNavigate.REPORT_NEW -> {
                        ReportCellMeetingRegisterActivity.start(this, 99, cell.meetingId ?: cell.fallbackMeetingId)
                    }
                    CellManagementNavigate.REPORTS_PENDING -> {
                        ReportCellMeetingActivity.startPendingReports(this, 100, cell.cellId, cell.cellName)
                    }
                    CellManagementNavigate.REPORTS -> {
                        ReportCellMeetingActivity.startReports(this, 100, cell.cellId, cell.cellName)
                    }
                    CellManagementNavigate.MATERIALS -> MaterialCellActivity.start(this, cell.cellId, cell.cellName, cell.material)
                    CellManagementNavigate.MATERIAL_DETAIL -> cell.material?.also {
                        MaterialCellDetailActivity.startForCell(this, it, cell.cellName)
                    }
                }
            },
        )
    }

    private fun bindNomenclature() {
        viewModel.nomenclatureGroup.observe(
            this,
            Observer { group ->
                viewModel.loadDashboard()

                val myCellsNomenclatureForm = group.buildForm(::CellTitle, CellNomenclature.CELL)

                val decorator = NomenclatureDecorator(myCellsNomenclatureForm)
                title = getString(decorator.stringRes(), *decorator.formatArgs())
            },
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // 99: new report registered, 100: returned from the report list
        when (requestCode) {
            99 ->
                when (resultCode) {
                    RESULT_OK -> onReportRegistered()
                }
            100 ->
                when (resultCode) {
                    RESULT_OK -> onReportsSynced(data)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        setupRecycler()
        bindEvents()
        bindNavigate()
        observeCells()
        bindNomenclature()
    }
}
