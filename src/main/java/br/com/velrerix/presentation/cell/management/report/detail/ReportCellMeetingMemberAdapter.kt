/*
 * Lists meeting participants in a RecyclerView, with one data-bound item layout per member. bind
 * replaces the whole list and redraws every row. Each holder sets its member on the item binding
 * and flushes it right away.
 */
package br.com.velrerix.presentation.cell.management.report.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.binding.BindableAdapter
import br.com.velrerix.databinding.ReportCellMeetingDetailParticipantItemBinding
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingMemberUI

class ReportCellMeetingMemberAdapter : RecyclerView.Adapter<ReportCellMeetingMemberAdapter.MemberViewHolder>(),
    BindableAdapter<List<ReportCellMeetingMemberUI>> {
    /**
     * bind clears this list and copies the given items in, so later changes to the caller's list
     * are not seen.
     */
    private val items = mutableListOf<ReportCellMeetingMemberUI>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder.create(parent)

    override fun bind(data: List<ReportCellMeetingMemberUI>) {
        this.items.clear()
        this.items.addAll(data)
        // Redraws everything, with no per-item diff.
        notifyDataSetChanged()
    }

    class MemberViewHolder(
        private val binding: ReportCellMeetingDetailParticipantItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object Factory {
            fun create(parent: ViewGroup): MemberViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val itemBinding = ReportCellMeetingDetailParticipantItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return MemberViewHolder(itemBinding)
            }
        }

        fun bind(member: ReportCellMeetingMemberUI) {
            binding.member = member
            // Applies the binding now rather than on the next frame, so a reused holder does not
            // briefly show its previous member.
            binding.executePendingBindings()
        }
    }
}
