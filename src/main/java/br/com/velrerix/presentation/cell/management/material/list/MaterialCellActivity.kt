/*
 * Shows a cell's materials as a paged, filterable list backed by a Koin-provided view model.
 * onCreate gives the view model the cell id, name and current material, taken from saved state or
 * the launch intent, and then starts observing. The first nomenclature emission titles the screen,
 * publishes categories and builds the list. Later emissions only retitle. One event stream
 * replaces the whole list, another appends pages or drives the adapter's loading and error footer,
 * and a nested scroll listener asks for more pages.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.nomenclature.Phrase
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.ui.decoration.RowSpacingDecoration
import br.com.velrerix.ui.decoration.SpacingDecoration
import br.com.velrerix.events.EventObserver
import br.com.velrerix.presentation.pagination.EmptyViewBinder as EmptyState
import br.com.velrerix.presentation.pagination.ErrorViewBinder as ErrorState
import br.com.velrerix.presentation.pagination.PagedScrollListener
import br.com.velrerix.databinding.MaterialCellActivityBinding
import br.com.velrerix.domain.model.cell.CellNomenclature
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailActivity
import br.com.velrerix.presentation.model.UiState
import br.com.velrerix.presentation.nomenclature.model.decorator.NomenclatureDecorator
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaterialCellActivity : BaseActivity() {
    private val binding: MaterialCellActivityBinding by viewBinding(R.layout.material_cell_activity)

    private val viewModel: MaterialCellViewModel by viewModel()

    /**
     * The first callback opens the detail screen for a tapped item. The second retries a failed
     * next page rather than reloading the whole list. The view model is only touched when a
     * callback runs, so building the adapter at field initialisation is fine.
     */
    private val mAdapter: MaterialCellAdapter =
        MaterialCellAdapter(
            ::onMaterialDetailClick,
            {
                viewModel.reloadNextMaterialPage()
            },
        )
    /**
     * Assigned only in setupMaterial, so isInitialized also tells whether the list has been built.
     */
    private lateinit var pagedScrollListener: PagedScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the observers are attached, so cellName is already set when the nomenclature
        // observer builds the title.
        loadArguments(savedInstanceState)
        setupToolbar()
        setupFilter()
        bindNomenclature()
        bindData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Id and name come from the view model, but the current material is copied from the launch
        // intent. A restored activity therefore gets the same three arguments back through
        // loadArguments.
        outState.putLong(CELL_ID_PARAM, viewModel.cellId)
        outState.putString(CELL_NAME_PARAM, viewModel.cellName)
        outState.putString(CURRENT_MATERIAL_PARAM, intent.getStringExtra(CURRENT_MATERIAL_PARAM))
    }

    private fun loadArguments(savedInstanceState: Bundle?) {
        // A saved bundle wins over the intent extras. If there are neither, setCell is never
        // called. Missing keys give 0 for the id, an empty name and a null material.
        val extras = savedInstanceState ?: intent.extras ?: return

        viewModel.setCell(
            extras.getLong(CELL_ID_PARAM),
            extras.getString(CELL_NAME_PARAM, ""),
            extras.getString(CURRENT_MATERIAL_PARAM),
        )
    }

    private fun onMaterialDetailClick(data: MaterialCellUI) {
        MaterialCellDetailActivity.start(this, data, viewModel.cellName)
    }

    private fun setupFilter() {
        binding.categoryButton.setOnClickListener { viewModel.selectCategory(it.id) }
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbarDefault.toolbar

        setupToolbar(toolbar)
    }

    private fun setupMaterial() {
        binding.rcvMaterials.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter

            // The retry action reloads the first page of the list, unlike the adapter's retry,
            // which reloads only the next page.
            val errorNomenclature = getErrorMaterialListNomenclature()
            setOnErrorInflate(
                ErrorState(getString(errorNomenclature.resId, *errorNomenclature.params)) {
                    viewModel.reloadMaterials()
                },
            )
            val emptyNomenclature = getEmptyMaterialListNomenclature()
            setOnEmptyInflate(
                EmptyState(getString(emptyNomenclature.resId, *emptyNomenclature.params)),
            )

            recyclerView.addItemDecoration(
                SpacingDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.space_5x), true),
            )
            recyclerView.addItemDecoration(
                RowSpacingDecoration(recyclerView.resources.getDimensionPixelSize(R.dimen.space_3x), false),
            )

            // Replayed through scheduleLayoutAnimation each time a full list arrives.
            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
                recyclerView.context,
                R.anim.layout_animation_from_bottom,
            )

            // The cast holds because a LinearLayoutManager was assigned a few lines above.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

            // The listener keeps a reference to the activity so that it can reach the view model.
            pagedScrollListener = MaterialCellScrollListener(recyclerView, linearLayoutManager, activity = this@MaterialCellActivity)
            recyclerView.addOnScrollListener(pagedScrollListener)
        }
    }

    private fun bindData() {
        viewModel.categories.observe(
            this,
            Observer {
                binding.categoryButton.setCategories(it, CellMaterialCategoryUI.NEXT.ordinal)
            },
        )

        viewModel.currentMaterialsState.observe(
            this,
            EventObserver { state ->
                when (state) {
                    is UiState.Processing -> {
                        binding.rcvMaterials.s()
                    }
                    is UiState.Processed -> {
                        // Paging counters start over for each fresh list. The guard is needed
                        // because a full list can arrive before the first nomenclature emission
                        // has built the listener.
                        if (::pagedScrollListener.isInitialized) pagedScrollListener.reset()
                        binding.rcvMaterials.f()

                        binding.rcvMaterials.recyclerView.scheduleLayoutAnimation()

                        // The data is set after the animation is scheduled, so the new rows play
                        // it.
                        mAdapter.setMaterialCells(state.data)
                    }
                    is UiState.Error -> {
                        binding.rcvMaterials.r()
                    }
                    else -> {}
                }
            },
        )

        // Later pages never replace the list. They only add rows or change the adapter's footer
        // state.
        viewModel.nextMaterialsState.observe(
            this,
            EventObserver { state ->
                when (state) {
                    is UiState.Processing -> {
                        mAdapter.showLoading()
                    }
                    is UiState.Processed -> {
                        mAdapter.appendMaterialCells(state.data)
                    }
                    is UiState.Error -> {
                        // The message appears in the adapter's footer, and its retry goes through
                        // reloadNextMaterialPage.
                        mAdapter.showError(state.message)
                    }
                    else -> {}
                }
            },
        )
    }

    private fun bindNomenclature() {
        viewModel.nomenclatureGroup.observe(
            this,
            Observer { nomeclature ->
                val nomenclatureText = nomeclature.buildForm(::TitleFilter, CellNomenclature.MATERIAL)
                // The cell name is added to the phrase's own parameters before the string resource
                // is formatted.
                setTitle(getString(nomenclatureText.resId, *nomenclatureText.concatParams(arrayOf(viewModel.cellName))))

                // Later emissions (the stored nomenclatures are refreshed at start) only retitle
                if (::pagedScrollListener.isInitialized) return@Observer

                // Runs once, because setupMaterial initialises pagedScrollListener. The list is
                // built only after a nomenclature group exists, so its empty and error texts can
                // use that group's wording.
                viewModel.publishCategories()

                setupMaterial()
            },
        )
    }

    private fun getEmptyMaterialListNomenclature(): Phrase {
        // When the group has no value yet, the text falls back to EmptyFilter(null). Both results
        // are wrapped in NomenclatureDecorator, and so is the error text below.
        val nomenclatureEmptyTextForm = viewModel.nomenclatureGroup.value?.buildForm(::EmptyFilter, CellNomenclature.MATERIAL) ?: EmptyFilter(null).toPhrase()

        return NomenclatureDecorator(nomenclatureEmptyTextForm)
    }

    private fun getErrorMaterialListNomenclature(): Phrase {
        // Uses the same lookup and fallback as the empty text, with ErrorFilter instead.
        val nomenclatureErrorTextForm = viewModel.nomenclatureGroup.value?.buildForm(::ErrorFilter, CellNomenclature.MATERIAL) ?: ErrorFilter(null).toPhrase()

        return NomenclatureDecorator(nomenclatureErrorTextForm)
    }

    // Requests the next page only while more pages exist and none is being loaded.
    private class MaterialCellScrollListener(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        private val activity: MaterialCellActivity,
    ) :
        PagedScrollListener(layoutManager) {
        override fun onLoadMore(
            currentPage: Int,
            totalItemsCount: Int,
        ) {
            // Both checks must pass. Scroll callbacks that arrive during a load, or after the last
            // page, are ignored.
            if (activity.viewModel.hasMorePages() && !activity.viewModel.isLoading()) {
                activity.viewModel.loadNextMaterialPage()
            }
        }
    }

    companion object {
        internal const val CELL_ID_PARAM = "CELL_ID_PARAM"
        internal const val CELL_NAME_PARAM = "CELL_NAME_PARAM"
        internal const val CURRENT_MATERIAL_PARAM = "CURRENT_MATERIAL_PARAM"

        /**
         * Puts the three values into the extras under the same keys that loadArguments and
         * onSaveInstanceState use. A null currentMaterial is stored as a null string.
         */
        fun launch(
            activity: Activity,
            cellId: Long,
            cellName: String,
            currentMaterial: String?,
        ) {
            activity.startActivity(
                Intent(activity, MaterialCellActivity::class.java).apply {
                    putExtra(CELL_ID_PARAM, cellId)
                    putExtra(CELL_NAME_PARAM, cellName)
                    putExtra(CURRENT_MATERIAL_PARAM, currentMaterial)
                },
            )
        }
    }
}
