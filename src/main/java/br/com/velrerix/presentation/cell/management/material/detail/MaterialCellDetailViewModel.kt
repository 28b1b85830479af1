/*
 * Holds the material detail screen's state. On creation it shows a given UI model, or else loads
 * the material by resource URI and posts loading, success or error into viewState. refresh repeats
 * that load, navigate posts a navigation choice and nomenclatureGroups passes through the use
 * case's LiveData.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.domain.model.nomeclature.NomenclatureGroup
import br.com.velrerix.domain.usecase.cell.GetCellMaterialUseCase
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import br.com.velrerix.presentation.model.Resource
import br.com.velrerix.binding.Refreshable
import br.com.velrerix.extensions.StringResolver.resolve
import br.com.velrerix.format.DateUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MaterialCellDetailViewModel(
    ui: MaterialCellUI?,
    private val materialCellResourceUri: String,
    val cellName: String,
    private val viewMaterialCellMaterialUseCase: GetCellMaterialUseCase,
    private val listNomenclaturesUseCase: GetNomenclatureGroup,
    application: Application
) : AndroidViewModel(application), Refreshable {

    private val _viewState = MutableLiveData<Resource>()
    val viewState: LiveData<Resource> get() = _viewState
    /**
     * Starts at IDLE, so observers get a defined value before any navigation request.
     */
    private val _navigationOption = MutableLiveData(MaterialCellDetailNavigationOption.IDLE)
    val navigationOption: LiveData<MaterialCellDetailNavigationOption> get() = _navigationOption
    val nomenclatureGroups: LiveData<NomenclatureGroup> = listNomenclaturesUseCase.getNomenclatureGroup()

    /**
     * A supplied ui skips the use case call entirely; only refresh will load it afresh.
     */
    init {
        if (ui != null) {
            _viewState.postValue(Resource.success(ui))
        } else {
            loadResource(materialCellResourceUri)
        }
    }

    private fun buildCellUI(cellMaterial: CellMaterial): MaterialCellUI {
        // Both dates become dd/MM/yyyy text that fill the subtitle string's two slots, start then
        // end.
        val start = DateUtils2.format(cellMaterial.start, "dd/MM/yyyy")
        val end = DateUtils2.format(cellMaterial.end, "dd/MM/yyyy")
        val subtitle = resolve(this, R.string.material_cell_hint_subtitle, start, end)

        // A material without a file yields a null url and an empty file name.
        return MaterialCellUI(
            cellMaterial.id,
            cellMaterial.theme,
            subtitle,
            cellMaterial.text,
            cellMaterial.file?.url,
            cellMaterial.resourceUri,
            cellMaterial.file?.name ?: ""
        )
    }

    private fun loadResource(materialCellResourceUri: String) {
        // Loading is posted before the coroutine starts, so the screen can show progress at once.
        _viewState.postValue(Resource.loading())

        // Runs off the main thread, hence postValue rather than setValue for each update.
        viewModelScope.launch(Dispatchers.Default) {
            val result = viewMaterialCellMaterialUseCase.execute(materialCellResourceUri)

            // Any other Result subtype posts nothing and leaves the loading state showing.
            if (result is Result.Success) {
                _viewState.postValue(Resource.success(buildCellUI(result.data)))
            } else if (result is Result.Error) {
                // The error message is wrapped in a plain Throwable to fit Resource.error.
                _viewState.postValue(Resource.error(Throwable(result.errorMessage)))
            }
        }
    }

    override fun refresh() {
        loadResource(materialCellResourceUri)
    }

    fun navigate(option: MaterialCellDetailNavigationOption) {
        // postValue coalesces: two options posted before the main thread runs deliver only the
        // last.
        _navigationOption.postValue(option)
    }
}
