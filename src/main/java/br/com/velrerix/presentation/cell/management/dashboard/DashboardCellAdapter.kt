/*
 * Shows one dashboard card per DashboardCellUI and sends each card's four button clicks to
 * callbacks supplied by the caller. addCells replaces the adapter's private list and updateCell
 * patches one entry in it by id. onBindViewHolder passes the item at a position and all four
 * callbacks to the holder's bind, which fills the views, wires the listeners and toggles the
 * report and material actions.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.extensions.disable
import br.com.velrerix.extensions.enable
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.loadFromURL as loadImage
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.DashboardCellItemBinding

class DashboardCellAdapter(
    private val onRegisterReportClick: (DashboardCellUI) -> Unit,
    private val onSeeAllReportsClick: (DashboardCellUI) -> Unit,
    private val onSeeCurrentMaterialClick: (DashboardCellUI) -> Unit,
    private val onSeeAllMaterialClick: (DashboardCellUI) -> Unit
) : RecyclerView.Adapter<DashboardCellAdapter.DashboardCellViewHolder>() {

    private val cells = mutableListOf<DashboardCellUI>()

    override fun getItemCount() = cells.size

    /**
     * Replaces the list rather than appending to it. Because it clears first, passing an empty
     * list leaves no rows, and notifyDataSetChanged makes every visible row rebind.
     */
    fun addCells(cell: List<DashboardCellUI>) {
        cells.clear()
        cells.addAll(cell)
        notifyDataSetChanged()
    }

    /**
     * Expects a row with the same id to exist already: if none matches, indexOfFirst yields -1 and
     * the index assignment throws. With duplicate ids, only the first match is replaced and
     * redrawn.
     */
    fun updateCell(cell: DashboardCellUI) {
        val index = cells.indexOfFirst { it.id == cell.id }

        cells[index] = cell

        notifyItemChanged(index)
    }

    override fun onBindViewHolder(viewHolder: DashboardCellViewHolder, position: Int) =
        viewHolder.bind(cells[position], onRegisterReportClick, onSeeAllReportsClick, onSeeCurrentMaterialClick, onSeeAllMaterialClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DashboardCellViewHolder.create(parent)

    class DashboardCellViewHolder(private val binding: DashboardCellItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup) =
                DashboardCellViewHolder(
                    DashboardCellItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }

        // Listeners are reassigned on every bind, so a recycled holder calls back with its current
        // item and not the one it showed before.
        fun bind(
            cell: DashboardCellUI,
            onRegisterReportClick: (DashboardCellUI) -> Unit,
            onSeeAllReportsClick: (DashboardCellUI) -> Unit,
            onSeeCurrentMaterialClick: (DashboardCellUI) -> Unit,
            onSeeAllMaterialClick: (DashboardCellUI) -> Unit
        ) {
            binding.imgCellCover.loadImage(cell.image)
            // The overlay is fully opaque when there is no cover URL (null or blank gives 1f) and
            // drops to 0.6f when one exists, so the image shows through.
            val opacity = if (cell.image.isNullOrBlank()) 1f else 0.6f
            binding.viewCellCoverOverlay.alpha = opacity
            binding.txtCellName.text = cell.name
            binding.txtCellLeader.text = cell.leaders
            binding.txtCellAssistant.text = cell.auxiliaries
            binding.btnCellReportAction.text = cell.pendingReportsButton
            binding.btnCellMaterialAction.text = cell.currentMaterialButton
            binding.txtCellReportSubtitle.text = cell.pendingReportsMessage
            binding.txtCellMaterialSubtitle.text = cell.availableMaterialNomenclatureText
            binding.txtCellMaterialLabel.text = cell.simpleMaterialNomenclatureText

            binding.btnCellReportSeeAll.setOnClickListener { onSeeAllReportsClick(cell) }
            binding.btnCellReportAction.setOnClickListener { onRegisterReportClick(cell) }
            binding.btnCellMaterialSeeAll.setOnClickListener { onSeeAllMaterialClick(cell) }
            binding.btnCellMaterialAction.setOnClickListener { onSeeCurrentMaterialClick(cell) }

            // A total of 0 or less hides the pending subtitle and disables the register button; a
            // total of 1 or more shows and enables them.
            if (cell.pendingReportsTotal > 0) {
                binding.txtCellReportSubtitle.show()
                binding.btnCellReportAction.enable()
            } else {
                binding.txtCellReportSubtitle.hide()
                binding.btnCellReportAction.disable()
            }

            if (cell.hasMaterialAvailable) {
                binding.txtCellMaterialSubtitle.show()
                binding.btnCellMaterialAction.enable()
            } else {
                binding.txtCellMaterialSubtitle.hide()
                binding.btnCellMaterialAction.disable()
            }

            // Applies pending data-binding changes immediately instead of on the next frame, so
            // the row is measured with the values just set.
            binding.executePendingBindings()
        }
    }
}
