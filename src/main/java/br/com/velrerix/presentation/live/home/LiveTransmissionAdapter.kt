/*
 * Shows pages of transmissions in a list built on PagedAdapter, passing the retry callback from
 * the constructor through to it. Data items live in this adapter's own list. The overrides supply
 * the count, creation and binding of data rows to PagedAdapter. Each appended page first calls
 * removeFooter, then the items are added and the whole list is redrawn.
 */
package br.com.velrerix.presentation.live.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.databinding.LiveHomeTransmissionItemBinding
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import android.view.LayoutInflater

class LiveTransmissionAdapter(
    onRetryClickListener: () -> Unit
) : PagedAdapter<LiveTransmissionAdapter.LiveTransmissionViewHolder>(onRetryClickListener) {

    /**
     * Collects every page passed to addTransmissions, in arrival order; the view model sends only
     * one page at a time.
     */
    private val _transmissions = ArrayList<LiveTransmissionUI>()

    override fun getDataItemCount(): Int {
        return _transmissions.size
    }

    fun addTransmissions(transmission: List<LiveTransmissionUI>) {
        removeFooter()

        _transmissions.addAll(transmission)

        notifyDataSetChanged()
    }

    override fun bindDataViewHolder(holder: LiveTransmissionViewHolder, position: Int) {
        holder.bind(_transmissions[position])
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveTransmissionViewHolder {
        return LiveTransmissionViewHolder.create(parent)
    }

    class LiveTransmissionViewHolder(private val binding: LiveHomeTransmissionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(transmission: LiveTransmissionUI) {
            // Plain text assignment, not a binding variable; executePendingBindings below still
            // flushes any expressions in the layout.
            binding.txtTitle.text = transmission.title
            binding.txtSubtitle.text = transmission.subtitle
            binding.txtDay.text = transmission.day
            binding.txtMonth.text = transmission.month

            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): LiveTransmissionViewHolder {
                val binding: LiveHomeTransmissionItemBinding =
                    LiveHomeTransmissionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return LiveTransmissionViewHolder(binding)
            }
        }
    }
}
