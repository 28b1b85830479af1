/*
 * Shows a horizontal, snapping list of cell cards that the user can swipe through, and switches
 * the screen between loading, error, empty and content states. Each state change starts from
 * resetStates, so only one of these containers is visible at a time. The view model drives the
 * screen through several streams. Cell lists fill the adapter. Loading and message events choose
 * the visible state. Navigation events open the report and material screens. Nomenclature
 * emissions set the title and trigger a refresh. Screens opened with request codes 99 or 100 cause
 * a reload when they return RESULT_OK.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.events.EventObserver
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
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
        /**
         * Launches the dashboard with no extras, so the screen gets all of its data from the view
         * model.
         */
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    DashboardCellActivity::class.java,
                ),
            )
        }
    }

    private val binding: DashboardCellActivityBinding by viewBinding(R.layout.dashboard_cell_activity)

    private val viewModel by viewModel<DashboardCellViewModel>()

    /**
     * Each card callback is forwarded to the view model. The view model answers through its
     * navigation stream, which bindNavigate handles, so the adapter never opens a screen itself.
     */
    private val mAdapter =
        DashboardCellAdapter(
            { viewModel.openNewReport(it) },
            { viewModel.openReports(it) },
            { viewModel.openMaterialDetail(it) },
            { viewModel.openMaterials(it) },
        )

    /**
     * Every show function calls this first. Because it hides all four containers, the caller only
     * has to reveal the one it wants.
     */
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

    private fun setupToolbar() {
        setupToolbar(binding.toolbarDefault.toolbar)
    }

    private fun setupRecycler() {
        with(binding.contentList) {
            layoutManager = RatioLayoutManager(.85, this@DashboardCellActivity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_4x), false))
            adapter = mAdapter
            // Snaps the horizontal list to its items
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    private fun showEmpty() {
        resetStates()

        with(binding.dashboardViewEmpty.viewContainerEmpty) {
            show()

            // The elvis operator applies to the whole chain. The fixed loading message is used
            // when nomenclatures have not arrived yet or when buildForm returns null. The let
            // block ends in an assignment and so returns Unit, which means the fallback never
            // overwrites a decorated text.
            viewModel.nomenclatures.value
                ?.buildForm(::LoadingEmptyMessage, CellNomenclature.CELL)
                ?.let {
                    val decorator = NomenclatureDecorator(it)
                    binding.dashboardViewEmpty.txtEmpty.text =
                        getString(decorator.resId, *decorator.params)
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

            // The listener is attached only on the first error. Later errors just replace the
            // text, and a tap on the error view retries through refresh.
            if (viewContainerError.hasOnClickListeners().not()) {
                viewContainerError.setOnClickListener { viewModel.refresh() }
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
                    // Nothing is shown for a null emission. A non-empty list only feeds the
                    // adapter, and the content container is revealed separately by the loading
                    // event.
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
            // A false loading value always reveals the content container. The empty and error
            // views stay visible only when their callbacks run after that value arrives.
            loading.observe(
                this@DashboardCellActivity,
                EventObserver { loading: Boolean ->
                    if (loading) showLoading() else showContent()
                },
            )

            message.observe(
                this@DashboardCellActivity,
                EventObserver { message: String -> showError(message) },
            )
        }
    }

    private fun bindNavigate() {
        viewModel.navigation.observe(
            this,
            EventObserver { navigateData: Pair<CellManagementNavigate, DashboardCellUI> ->
                val (navigate, cell) = navigateData
                when (navigate) {
                    CellManagementNavigate.REPORT_NEW -> {
                        // The screen opens the meeting in progress if there is one and otherwise
                        // the next scheduled meeting. Request code 99 is the one onActivityResult
                        // reloads for.
                        ReportCellMeetingRegisterActivity.start(this, 99, cell.currentMeetingId ?: cell.nextMeetingId)
                    }
                    CellManagementNavigate.REPORTS_PENDING -> {
                        // The pending and full report lists share request code 100, so returning
                        // from either one is handled identically.
                        ReportCellMeetingActivity.launchForPending(this, 100, cell.id, cell.name)
                    }
                    CellManagementNavigate.REPORTS -> {
                        ReportCellMeetingActivity.launchForAll(this, 100, cell.id, cell.name)
                    }
                    CellManagementNavigate.MATERIALS -> MaterialCellActivity.launch(this, cell.id, cell.name, cell.currentMaterialReference)
                    // When the card has no material reference, the tap is silently ignored rather
                    // than opening an empty detail screen.
                    CellManagementNavigate.MATERIAL_DETAIL -> cell.currentMaterialReference?.also {
                        MaterialCellDetailActivity.startWithResourceUri(this, it, cell.name)
                    }
                }
            },
        )
    }

    private fun bindNomenclature() {
        // Every nomenclature emission triggers a refresh. This makes the nomenclature stream what
        // starts the first load of cells, not onCreate.
        viewModel.nomenclatures.observe(
            this,
            Observer { group ->
                viewModel.refresh()

                // The title and the empty message are both built from the same CELL nomenclature
                // through NomenclatureDecorator, which supplies a string resource and its format
                // arguments.
                val myCellsNomenclatureForm = group.buildForm(::CellTitle, CellNomenclature.CELL)

                val decorator = NomenclatureDecorator(myCellsNomenclatureForm)
                title = getString(decorator.resId, *decorator.params)
            },
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // 99: new report registered, 100: returned from the report list; either way the cards are
        // taken afresh from the server, with their pending count and the meeting to report next
        when (requestCode) {
            99, 100 ->
                when (resultCode) {
                    // Cancelled results and other result codes leave the current cards unchanged.
                    RESULT_OK -> viewModel.refresh()
                }
        }
    }

    /**
     * All observers are registered here, before any data arrives. bindNomenclature is registered
     * last because its callback calls refresh, and the loading, message and cell observers must
     * already be listening when that happens.
     */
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
