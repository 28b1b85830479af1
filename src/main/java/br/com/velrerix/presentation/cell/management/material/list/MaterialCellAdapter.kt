/*
 * Shows material cells in a paged RecyclerView list, keeping its own backing list of
 * MaterialCellUI and serving rows to PagedAdapter through getDataItemCount, createDataViewHolder
 * and bindDataViewHolder. setMaterialCells replaces the whole list and appendMaterialCells adds a
 * page at the end, and both remove the base adapter's footer first. Each bound row passes taps to
 * onMaterialDetailClick with its own item, while the retry listener goes to the base class.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.extensions.hide
import br.com.velrerix.extensions.show
import br.com.velrerix.databinding.MaterialCellItemBinding
import br.com.velrerix.presentation.base.adapters.PagedAdapter

class MaterialCellAdapter(
    private val onMaterialDetailClick: (MaterialCellUI) -> Unit,
    onRetryClickListener: () -> Unit
) : PagedAdapter<MaterialCellAdapter.MaterialCellViewHolder>(onRetryClickListener) {

    private val materialCells = mutableListOf<MaterialCellUI>()

    /**
     * Gives the size of the backing list as the data row count.
     */
    override fun getDataItemCount() = materialCells.size

    fun setMaterialCells(materialCells: List<MaterialCellUI>) {
        super.removeFooter()
        this.materialCells.clear()
        this.materialCells.addAll(materialCells)

        // The whole list was replaced, so every row is refreshed.
        notifyDataSetChanged()
    }

    fun appendMaterialCells(materialCells: List<MaterialCellUI>) {
        super.removeFooter()

        // The size is taken before addAll so the range starts at the old end: 20 items plus 10 new
        // ones give notifyItemRangeInserted(20, 10).
        val prevSize = this.materialCells.size

        this.materialCells.addAll(materialCells)

        notifyItemRangeInserted(prevSize, materialCells.size)
    }

    override fun bindDataViewHolder(holder: MaterialCellViewHolder, position: Int) =
        holder.bind(materialCells[position], onMaterialDetailClick)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int) =
        MaterialCellViewHolder.create(parent)

    class MaterialCellViewHolder(private val binding: MaterialCellItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            materialCellUI: MaterialCellUI,
            onMaterialDetailClick: (MaterialCellUI) -> Unit
        ) {
            // Current materials are fully opaque, and the others are drawn at 0.7 alpha.
            binding.viewStatusIndicator.alpha = if (materialCellUI.isCurrent) 1f else 0.7f

            binding.txtMaterialTitle.text = materialCellUI.title
            binding.txtMaterialSubtitle.text = materialCellUI.subtitle

            // Attachment group is shown only when the material has a file
            if (materialCellUI.fileUri != null) {
                binding.grpMaterialAttachment.show()
            } else {
                binding.grpMaterialAttachment.hide()
            }

            // The listener is set on each bind so a recycled row reports the item now bound to it.
            binding.root.setOnClickListener { onMaterialDetailClick(materialCellUI) }

            binding.executePendingBindings()
        }

        companion object Factory {
            /**
             * Inflated with attachToParent false, because RecyclerView attaches the row view
             * itself.
             */
            fun create(parent: ViewGroup) = MaterialCellViewHolder(
                MaterialCellItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
