/*
 * Shows the members who accepted Jesus in a RecyclerView. The adapter keeps its own copy of the
 * list passed to bind and inflates one data-bound row per member. Each row's exclude image passes
 * that row's member to the remove callback. The adapter never removes a member itself, so the rows
 * change only when bind is called again with a new list.
 */
package br.com.velrerix.presentation.cell.management.report.register.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.binding.BindableAdapter
import br.com.velrerix.databinding.ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI

/**
 * Members who accepted Jesus, on the observations step; the exclude image hands the member to
 * [onRemove].
 */
class AcceptedJesusMemberAdapter(
    private val onRemove: (ReportCellMeetingRegisterCellMemberUI) -> Unit
) : RecyclerView.Adapter<AcceptedJesusMemberAdapter.ViewHolder>(),
    BindableAdapter<List<ReportCellMeetingRegisterCellMemberUI>> {

    /**
     * The list is refilled on every bind, so later changes to the caller's list do not reach the
     * adapter until bind runs again.
     */
    private val members = mutableListOf<ReportCellMeetingRegisterCellMemberUI>()

    override fun bind(data: List<ReportCellMeetingRegisterCellMemberUI>) {
        members.clear()
        members.addAll(data)
        // No diff is computed, so every row is redrawn; binding an empty list leaves no rows.
        notifyDataSetChanged()
    }

    override fun getItemCount() = members.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = members[position]
        holder.binding.setMemberUi(member)
        // The listener is set again on every bind, so a recycled holder removes the member it
        // shows now, not the one it showed before.
        holder.binding.reportCellMeetingDetailParticipantsVisitorsItemExcludeImage.setOnClickListener { onRemove(member) }
        // Applies the binding right away, so the row shows the new member before it is drawn
        // instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ReportCellMeetingRegisterParticipantsVisitorsAcceptJesusItemBinding) : RecyclerView.ViewHolder(binding.root)
}
