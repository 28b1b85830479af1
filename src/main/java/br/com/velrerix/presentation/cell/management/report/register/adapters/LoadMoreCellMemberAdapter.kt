package br.com.velrerix.presentation.cell.management.report.register.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.binding.BindableAdapter
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.databinding.ReportCellMeetingRegisterSearchMemberItemBinding
import br.com.velrerix.presentation.base.adapters.LoadMoreRecyclerViewAdapter
import br.com.velrerix.presentation.cell.management.report.register.models.CellMemberItem
import br.com.velrerix.presentation.model.Resource

/**
 * Responsible to create a paginated recycler view populated by [cell member items][CellMemberItem].
 */
class LoadMoreCellMemberAdapter : LoadMoreRecyclerViewAdapter(), BindableAdapter<Resource> {

    private var pagination: PageMeta? = null
    private val members: MutableList<CellMemberItem> = arrayListOf()

    /**
     * Amount of data loaded.
     */
    override fun getDataItemCount() = members.size

    /**
     * Bind the view item with generic adapter position.
     *
     * @param holder View holder instance.
     * @param position Data position.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as? LoadMoreCellMemberViewHolder)?.bind(members[position])
    }

    /**
     * Create a view item holder.
     *
     * @param group  Group to be attached.
     * @param viewType Type of view type list.
     * @return Item view holder.
     */
    override fun createItemViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder =
        LoadMoreCellMemberViewHolder.create(group!!)

    /**
     * Get a [Resource] and update the [List] and [PageMeta] with new data.
     *
     * @param data Data to be bind.
     */
    override fun bind(data: Resource) {
        hideLoading()

        when (val payload = data.data) {
            is PagedList<*> -> {
                pagination = payload.meta

                if (payload.items.isEmpty()) {
                    members.clear()
                    notifyDataSetChanged()
                    return
                }

                if (pagination == null || payload.meta.offset == 0L) {
                    members.clear()
                    members.addAll(payload.items.filterIsInstance<CellMemberItem>())
                    notifyDataSetChanged()
                } else {
                    val start = members.size

                    members.addAll(payload.items.filterIsInstance<CellMemberItem>())

                    notifyItemRangeInserted(start, members.size - start)
                }
            }
            else -> {
                members.clear()
                pagination = null
                notifyDataSetChanged()
            }
        }
    }

    /**
     * This class represents a view holder data to render information from [CellMemberItem].
     */
    class LoadMoreCellMemberViewHolder(
        private val binding: ReportCellMeetingRegisterSearchMemberItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind view item with available data.
         *
         * @param member View data.
         */
        fun bind(member: CellMemberItem) {
            binding.viewModel = member
        }

        companion object {
            /**
             * Creates a view holder to render information from [CellMemberItem].
             */
            fun create(parent: ViewGroup): LoadMoreCellMemberViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                return LoadMoreCellMemberViewHolder(
                    ReportCellMeetingRegisterSearchMemberItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
}
