/*
 * Loads the logged-in user's cells and turns each one into a DashboardCellUI whose hint texts come
 * from string resources, shaped by the current nomenclature group. refresh starts the use case on
 * a background coroutine, then the result becomes either the cells list or a user message.
 * Loading, message and navigation values are wrapped in Event and exposed as read-only LiveData.
 * Nomenclatures are requested once at construction, and each conversion reads their latest value.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.events.Event2 as Event
import br.com.velrerix.extensions.getString
import br.com.velrerix.domain.model.cell.Cell
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.domain.usecase.cell.GetCellListUseCase
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.CellManagementNavigate
import br.com.velrerix.presentation.nomenclature.model.decorator.NomenclatureDecorator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardCellViewModel(
    private val viewLoggedUserCellListUseCase: GetCellListUseCase,
    private val listNomenclaturesUseCase: GetNomenclatureGroup,
    application: Application
) : AndroidViewModel(application) {

    private val _cells = MutableLiveData<List<DashboardCellUI>>()
    val cells: LiveData<List<DashboardCellUI>> get() = _cells
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> get() = _loading
    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> get() = _message
    private val _navigation = MutableLiveData<Event<Pair<CellManagementNavigate, DashboardCellUI>>>()
    val navigation: LiveData<Event<Pair<CellManagementNavigate, DashboardCellUI>>> get() = _navigation
    /**
     * Fetched once when the ViewModel is built, and read again on every conversion, so a refresh
     * after nomenclatures arrive picks up the custom terms.
     */
    private val _nomenclatures = listNomenclaturesUseCase.getNomenclatureGroup()
    val nomenclatures: LiveData<NomenclatureGroup> get() = _nomenclatures

    /**
     * Builds every hint string per cell from its fields and the nomenclature forms, then packs the
     * results into DashboardCellUI.
     */
    private fun convertToDashboardCellUI(success: Result.Success<List<Cell>>): List<DashboardCellUI> {
        return success.data.map { cell ->
            val nomenclatures = _nomenclatures.value ?: NomenclatureGroup(listOf())

            // A null or empty leaders list gives a null hint; otherwise the names are joined with
            // the default ", " separator, e.g. "A, B", and passed as a format argument.
            val orientatorHint = cell.leaders?.takeIf { it.isNotEmpty() }?.let { leaders ->
                val leaderText = nomenclatures.buildForm(::LeadersHint, CellNomenclature.CELL_LEADER)
                val params = leaderText.concatParams(arrayOf(leaders.joinToString { it.name }))
                getString(leaderText.resId, *params)
            }

            // Same rule as the leader hint: no auxiliaries means a null hint.
            val auxiliariesHint = cell.auxiliaries?.takeIf { it.isNotEmpty() }?.let { auxiliary ->
                val auxiliaryText = nomenclatures.buildForm(::AuxiliariesHint, CellNomenclature.AUXILIARY)
                val params = auxiliaryText.concatParams(arrayOf(auxiliary.joinToString { it.name }))
                getString(auxiliaryText.resId, *params)
            }

            // Any count above zero, e.g. 1, selects the not-ok text; only zero selects the ok
            // text.
            val reportsHint = if (cell.pendingReports > 0) {
                getString(R.string.dashboard_cell_hint_report_nok)
            } else {
                getString(R.string.dashboard_cell_hint_report_ok)
            }

            // A null or blank material reference selects the no-material button form; any other
            // value selects the see-material form.
            val materialBtnHint = if (cell.currentMaterialResourceUri.isNullOrBlank()) {
                val materialText = NomenclatureDecorator(
                    nomenclatures.buildForm(::NoMaterialHint, CellNomenclature.MATERIAL)
                )
                getString(materialText.resId, *materialText.params)
            } else {
                val materialText = NomenclatureDecorator(
                    nomenclatures.buildForm(::SeeMaterialHint, CellNomenclature.MATERIAL)
                )
                getString(materialText.resId, *materialText.params)
            }

            val simpleMaterialForm = nomenclatures.buildForm(::MaterialHint, CellNomenclature.MATERIAL)
            val materialSubHint = getString(simpleMaterialForm.resId, *simpleMaterialForm.params)

            val availableMaterialForm = nomenclatures.buildForm(::MaterialAvailableHint, CellNomenclature.MATERIAL)
            val materialAvailableHint = getString(availableMaterialForm.resId, *availableMaterialForm.params)

            DashboardCellUI(
                id = cell.id,
                name = cell.name,
                image = cell.image,
                nextMeetingId = cell.nextMeetingId,
                currentMeetingId = cell.currentMeetingId,
                pendingReportsTotal = cell.pendingReports,
                pendingReportsMessage = getString(R.string.dashboard_cell_hint_reports_pending, cell.pendingReports),
                pendingReportsButton = reportsHint,
                leaders = orientatorHint,
                auxiliaries = auxiliariesHint,
                hasMaterialAvailable = !cell.currentMaterialResourceUri.isNullOrBlank(),
                currentMaterialButton = materialBtnHint,
                currentMaterialReference = cell.currentMaterialResourceUri,
                simpleMaterialNomenclatureText = materialSubHint,
                availableMaterialNomenclatureText = materialAvailableHint
            )
        }
    }

    /**
     * A non-blank message from the error wins; otherwise a network error maps to the no-internet
     * text and any other type maps to the generic loading-error text.
     */
    private fun showError(error: Result.Error) {
        val errorMessage = if (!error.errorMessage.isNullOrBlank()) {
            error.errorMessage
        } else {
            val message = getString(
                if (error.type == Result.Error.Type.NETWORK) {
                    R.string.error_internet_unavailable
                } else {
                    R.string.dashboard_cell_msg_loading_error
                }
            )
            message
        }

        // The assertion holds because the first branch is taken only for a non-blank message, and
        // getString supplies the other branch.
        _message.postValue(Event(errorMessage!!))
    }

    private fun loadMyCells() {
        // Loading is signalled before the coroutine starts, so the indicator appears even before
        // the use case runs.
        _loading.postValue(Event(true))
        // Runs off the main thread, which is why every update inside uses postValue instead of
        // setValue.
        viewModelScope.launch(Dispatchers.Default) {
            val result = viewLoggedUserCellListUseCase.execute()
            // Loading is cleared before the outcome is posted, whether the result is a success or
            // an error.
            _loading.postValue(Event(false))

            when (result) {
                is Result.Success<List<Cell>> -> _cells.postValue(convertToDashboardCellUI(result))
                is Result.Error -> {
                    showError(result)
                }
            }
        }
    }

    /**
     * The only public way to load cells; nothing in this class loads them on creation.
     */
    fun refresh() {
        loadMyCells()
    }

    fun openMaterials(selectedCell: DashboardCellUI) {
        // Each open call posts a pair of destination and cell, leaving the actual navigation to
        // whoever observes it.
        _navigation.postValue(Event(Pair(CellManagementNavigate.MATERIALS, selectedCell)))
    }

    fun openNewReport(selectedCell: DashboardCellUI) {
        _navigation.postValue(Event(Pair(CellManagementNavigate.REPORT_NEW, selectedCell)))
    }

    fun openReports(selectedCell: DashboardCellUI) {
        _navigation.postValue(Event(Pair(CellManagementNavigate.REPORTS, selectedCell)))
    }

    fun openMaterialDetail(selectedCell: DashboardCellUI) {
	    // When the cell has no material reference the tap is ignored and nothing is posted.
	    if (selectedCell.hasMaterialAvailable) {
		    _navigation.postValue(Event(Pair(CellManagementNavigate.MATERIAL_DETAIL, selectedCell)))
		}
    }

    fun openReportsPending(selectedCell: DashboardCellUI) {
        _navigation.postValue(Event(Pair(CellManagementNavigate.REPORTS_PENDING, selectedCell)))
    }
}
