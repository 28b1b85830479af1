/*
 * Binds a list of drawables to a RecyclerView, one image per row, inflating an
 * ItemBankAccountBinding for each row's view.
 */
package br.com.velrerix.presentation.donation.bankaccount

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.ItemBankAccountBinding

class BankAccountAdapter : RecyclerView.Adapter<BankAccountAdapter.ViewHolder>() {
    private val drawables = mutableListOf<Drawable>()

    /**
     * Appends to the items already held rather than replacing them, then redraws every row, so
     * calling it twice shows both lists.
     */
    fun submitDrawables(list: List<Drawable>) {
        drawables.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Positions map one to one onto the drawables list, whose size getItemCount reports.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(drawables[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBankAccountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = drawables.size

    class ViewHolder(private val itemBinding: ItemBankAccountBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(image: Drawable) {
            itemBinding.bankAccountImage.setImageDrawable(image)
        }
    }
}
