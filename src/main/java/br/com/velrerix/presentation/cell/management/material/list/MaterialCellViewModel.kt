/*
 * Loads a cell's materials in three categories (CURRENT, NEXT, PREVIOUS) and keeps each category's
 * results in its own in-memory list. Results go out as one-shot UiState events through LiveData.
 * setCell must run first: it stores the cell's id, name and key, then selects NEXT, which starts
 * the first load. Switching categories or reloading publishes on currentMaterialsState, while
 * loadNextMaterialPage appends further pages and publishes them on nextMaterialsState. Every load
 * runs on the main dispatcher under one shared Job, whose children are cancelled before each new
 * load, so starting a load cancels any still running.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.mapper.ListMapper
import br.com.velrerix.nomenclature.usecase.GetNomenclatureGroup
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.data.state.hasNextPage
import br.com.velrerix.data.state.nextOffset
import br.com.velrerix.domain.model.cell.CellMaterial
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.domain.usecase.cell.GetCellMaterialUseCase
import br.com.velrerix.domain.usecase.cell.GetNextCellMaterialUseCase
import br.com.velrerix.domain.usecase.cell.GetPreviousCellMaterialUseCase
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.components.CategoryType
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.events.Event2
import br.com.velrerix.extensions.getString as str
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class MaterialCellViewModel(
    private val viewCellMaterialUseCase: GetCellMaterialUseCase,
    private val viewCellMaterialNextListUseCase: GetNextCellMaterialUseCase,
    private val viewCellMaterialPreviousListUseCase: GetPreviousCellMaterialUseCase,
    private val toCellMaterialsUIMapper: ListMapper<CellMaterial, MaterialCellUI>,
    private val listNomenclaturesUseCase: GetNomenclatureGroup,
    application: Application
) : AndroidViewModel(application) {

    // id
    var cellId = 0L
        private set

    // name
    var cellName = ""
        private set

    // key
    private var cellKey: String? = null

    /**
     * Child of viewModelScope's Job, so it ends when the ViewModel is cleared; cancelChildren on
     * it stops pending loads without cancelling viewModelScope itself.
     */
    private val job = Job(viewModelScope.coroutineContext[Job])

    /**
     * Paging state for the NEXT category; null until its first page succeeds, so hasMorePages
     * reports false and loadNextMaterialPage must not be called before then.
     */
    private var currentPageMeta: PageMeta? = null

    /**
     * Paging state for the PREVIOUS category, with the same null rule as currentPageMeta.
     */
    private var nextPageMeta: PageMeta? = null

    // categories
    private var category = CellMaterialCategoryUI.CURRENT

    // materials
    private val currentMaterials = mutableListOf<MaterialCellUI>()
    /**
     * Cache for the NEXT category, filled by both the first-page load and page appends.
     */
    private val currentCategoryMaterials = mutableListOf<MaterialCellUI>()
    /**
     * Cache for the PREVIOUS category.
     */
    private val nextCategoryMaterials = mutableListOf<MaterialCellUI>()

    // ui
    private val mutableCurrentMaterialsState = MutableLiveData<Event2<UiState<List<MaterialCellUI>>>>()
    /**
     * Carries first loads and category switches for all three categories, each Processed holding
     * the full cached list.
     */
    val currentMaterialsState: LiveData<Event2<UiState<List<MaterialCellUI>>>> get() = mutableCurrentMaterialsState
    private val mutableNextMaterialsState = MutableLiveData<Event2<UiState<List<MaterialCellUI>>>>()
    /**
     * Carries only page appends; each Processed holds just the newly fetched page, not the whole
     * cache.
     */
    val nextMaterialsState: LiveData<Event2<UiState<List<MaterialCellUI>>>> get() = mutableNextMaterialsState
    private val mutableCategories = MutableLiveData<List<CategoryType>>()
    val categories: LiveData<List<CategoryType>> get() = mutableCategories

    // Nomenclatura
    val nomenclatureGroup = listNomenclaturesUseCase.getNomenclatureGroup()

    /**
     * A non-blank server message wins; otherwise the type picks the text, e.g. a blank message
     * with type NETWORK yields error_internet_unavailable.
     */
    private fun resolveErrorMessage(error: Result.Error): String {
        return when {
            !error.errorMessage.isNullOrBlank() -> error.errorMessage!!
            error.type == Result.Error.Type.NETWORK -> str(R.string.error_internet_unavailable)
            else -> str(R.string.error_internet_generic)
        }
    }

    /**
     * Fetches only when the cache is empty and a key is set; otherwise it republishes the cache,
     * which yields Processed with an empty list when cellKey is null.
     */
    private fun loadCurrentMaterial() {
        if (currentMaterials.isEmpty() && cellKey != null) {
            job.cancelChildren()

            viewModelScope.launch(Dispatchers.Main + job) {
                mutableCurrentMaterialsState.value = Event2(UiState.Processing())

                // The use case returns one material, so it is wrapped in a list to fit the list
                // mapper.
                val result = viewCellMaterialUseCase.execute(cellKey!!)

                if (result is Result.Success) {
                    currentMaterials.addAll(toCellMaterialsUIMapper.map(listOf(result.data)))

                    mutableCurrentMaterialsState.value = Event2(UiState.Processed(currentMaterials))
                } else if (result is Result.Error) {
                    mutableCurrentMaterialsState.value = Event2(UiState.Error(resolveErrorMessage(result)))
                }
            }
        } else {
            mutableCurrentMaterialsState.value = Event2(UiState.Processed(currentMaterials))
        }
    }

    /**
     * Shared first-page loader for NEXT and PREVIOUS: a non-empty cache is republished without
     * fetching, and onMaterialsLoaded stores the page meta and fills the cache.
     */
    private fun loadMaterials(
        list: List<MaterialCellUI>,
        getMaterialsUseCase: suspend () -> Result<PagedList<CellMaterial>>,
        onMaterialsLoaded: (meta: PageMeta, list: List<MaterialCellUI>) -> Unit
    ) {
        if (list.isNotEmpty()) {
            mutableCurrentMaterialsState.value = Event2(UiState.Processed(list))
        } else {
            job.cancelChildren()

            viewModelScope.launch(Dispatchers.Main + job) {
                mutableCurrentMaterialsState.value = Event2(UiState.Processing())

                val result = getMaterialsUseCase.invoke()

                if (result is Result.Success) {
                    val materials = toCellMaterialsUIMapper.map(result.data.items)

                    // Filling the cache before publishing means switching back later hits the
                    // non-empty branch; a failed load leaves the cache empty, so the next
                    // selection retries.
                    onMaterialsLoaded.invoke(result.data.meta, materials)

                    mutableCurrentMaterialsState.value = Event2(UiState.Processed(materials))
                } else if (result is Result.Error) {
                    mutableCurrentMaterialsState.value = Event2(UiState.Error(resolveErrorMessage(result)))
                }
            }
        }
    }

    private fun loadMaterialsFilteredByCurrentCategory() {
        when (category) {
            CellMaterialCategoryUI.CURRENT -> loadCurrentMaterial()

            CellMaterialCategoryUI.NEXT -> loadMaterials(
                currentCategoryMaterials,
                { viewCellMaterialNextListUseCase.execute(cellId) },
                { meta, materials ->
                    currentPageMeta = meta

                    currentCategoryMaterials.addAll(materials)
                }
            )

            CellMaterialCategoryUI.PREVIOUS -> loadMaterials(
                nextCategoryMaterials,
                { viewCellMaterialPreviousListUseCase.execute(cellId) },
                { meta, materials ->
                    nextPageMeta = meta

                    nextCategoryMaterials.addAll(materials)
                }
            )
        }
    }

    /**
     * Appends a page; unlike loadMaterials it never checks the cache, and it reports on the
     * next-page stream.
     */
    private fun loadNextMaterials(
        getMaterialsUseCase: suspend () -> Result<PagedList<CellMaterial>>,
        onMaterialsLoaded: (meta: PageMeta, list: List<MaterialCellUI>) -> Unit
    ) {
        job.cancelChildren()

        viewModelScope.launch(Dispatchers.Main + job) {
            mutableNextMaterialsState.value = Event2(UiState.Processing())

            val result = getMaterialsUseCase.invoke()

            if (result is Result.Success) {
                val materials = toCellMaterialsUIMapper.map(result.data.items)

                onMaterialsLoaded.invoke(result.data.meta, materials)

                mutableNextMaterialsState.value = Event2(UiState.Processed(materials))
            } else if (result is Result.Error) {
                mutableNextMaterialsState.value = Event2(UiState.Error(resolveErrorMessage(result)))
            }
        }.invokeOnCompletion { cause ->
            if (cause != null && mutableNextMaterialsState.value?.peekContent() is UiState.Processing) {
                // If the coroutine ends with a cause, such as cancellation by a newer load, while
                // the stream still shows Processing, an empty Processed is posted so isLoading
                // stops returning true.
                mutableNextMaterialsState.value = Event2(UiState.Processed(emptyList<MaterialCellUI>()))
            }
        }
    }

    /**
     * Builds one tab per enum constant in declaration order, so each tab id equals the constant's
     * ordinal.
     */
    private fun convertMaterialCellCategoriesToCategoryTypes(): List<CategoryType> {
        return CellMaterialCategoryUI.values().mapIndexed { index, categoryUi ->
            if (index == CellMaterialCategoryUI.CURRENT.ordinal) {
                // Only the CURRENT tab may take a nomenclature-derived title; while
                // nomenclatureGroup has no value, or the form is null, it falls back to the
                // default string resource.
                val form = nomenclatureGroup.value?.buildForm(
                    CurrentFilterFactory,
                    CellNomenclature.MATERIAL
                )
                if (form != null) {
                    return@mapIndexed CategoryType(
                        index.toLong(),
                        title = str(form.resId, *form.params)
                    )
                }
            }
            CategoryType(index.toLong(), titleRes = categoryUi.stringRes)
        }
    }

    fun selectCategory(categoryIndex: Long) {
        // The index must lie within the enum's range, or the array lookup throws.
        val newCategory = CellMaterialCategoryUI.values()[categoryIndex.toInt()]

        // Reselecting the active category does nothing; reloadMaterials is the path for reloading
        // it.
        if (category != newCategory) {
            category = newCategory

            loadMaterialsFilteredByCurrentCategory()
        }
    }

    fun isLoading(): Boolean {
        // peekContent reads the latest event without consuming it, so checking does not hide it
        // from observers.
        return mutableCurrentMaterialsState.value?.peekContent() is UiState.Processing ||
            mutableNextMaterialsState.value?.peekContent() is UiState.Processing
    }

    fun hasMorePages(): Boolean = when (category) {
        // CURRENT holds a single material and never pages.
        CellMaterialCategoryUI.CURRENT -> false
        CellMaterialCategoryUI.NEXT -> {
            currentPageMeta?.let { it.hasNextPage() } ?: false
        }
        CellMaterialCategoryUI.PREVIOUS -> {
            nextPageMeta?.let { it.hasNextPage() } ?: false
        }
    }

    /**
     * Cached lists and page meta are not cleared here, so data already loaded for an earlier cell
     * stays in the caches.
     */
    fun setCell(id: Long, cellName: String, key: String?) {
        cellId = id
        this.cellName = cellName
        cellKey = key

        // Category starts as CURRENT, so the first call changes it and triggers a load; later
        // calls while NEXT is active load nothing.
        selectCategory(CellMaterialCategoryUI.NEXT.ordinal.toLong())
    }

    /**
     * Callers should check hasMorePages first, since the page meta is dereferenced with !! when
     * the fetch runs.
     */
    fun loadNextMaterialPage() {
        when (category) {
            CellMaterialCategoryUI.NEXT -> loadNextMaterials(
                { viewCellMaterialNextListUseCase.execute(cellId, currentPageMeta!!.nextOffset()) },
                { meta, materials ->
                    currentPageMeta = meta

                    currentCategoryMaterials.addAll(materials)
                }
            )

            CellMaterialCategoryUI.PREVIOUS -> loadNextMaterials(
                { viewCellMaterialPreviousListUseCase.execute(cellId, nextPageMeta!!.nextOffset()) },
                { meta, materials ->
                    nextPageMeta = meta

                    nextCategoryMaterials.addAll(materials)
                }
            )

            CellMaterialCategoryUI.CURRENT -> Unit
        }
    }

    /**
     * Refetches only when the category's cache is empty, for example after a failed first load;
     * otherwise the cache is republished.
     */
    fun reloadMaterials() {
        loadMaterialsFilteredByCurrentCategory()
    }

    /**
     * A failed append leaves the page meta unchanged, so this asks for the same offset again.
     */
    fun reloadNextMaterialPage() {
        loadNextMaterialPage()
    }

    /**
     * Call after nomenclatureGroup holds a value so that the CURRENT tab gets its derived title.
     */
    fun publishCategories() {
        mutableCategories.value = convertMaterialCellCategoriesToCategoryTypes()
    }
}
