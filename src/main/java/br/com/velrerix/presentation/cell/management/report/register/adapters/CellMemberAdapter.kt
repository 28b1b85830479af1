/*
 * Shows cell meeting members as list rows, and each row opens a popup of actions for its member.
 * bind replaces the whole backing list. onBindViewHolder hands each row its member, its position
 * and the shared MembershipActions. The row's popup then forwards the chosen menu item to
 * onAcceptJesus or onRemove. The menu it inflates comes from the member's menuRes, so it changes
 * with the member's accepted state and status.
 */
package br.com.velrerix.presentation.cell.management.report.register.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.binding.BindableAdapter
import br.com.velrerix.databinding.ReportCellMeetingRegisterParticipantsVisitorsItemBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.cell.management.report.register.models.MembershipActions
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterCellMemberUI
import br.com.velrerix.presentation.cell.management.report.register.models.ReportCellMeetingRegisterMemberStatus

class CellMemberAdapter(
    private val reportCellMeetingRegisterMembershipActions: MembershipActions,
    reportCellMeetingRegisterMemberStatus: ReportCellMeetingRegisterMemberStatus
) :
    RecyclerView.Adapter<CellMemberAdapter.CellMemberViewHolder>(), BindableAdapter<List<ReportCellMeetingRegisterCellMemberUI>> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; it is changed only by bind.
     */
    private val members: MutableList<ReportCellMeetingRegisterCellMemberUI> = arrayListOf()

    /**
     * Clears the list and adds the given items.
     *
     * @param data Data to be add.
     */
    override fun bind(data: List<ReportCellMeetingRegisterCellMemberUI>) {
        members.clear()
        members.addAll(data)
        // The list is replaced wholesale rather than diffed, so every visible row is rebound after
        // each bind call.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CellMemberViewHolder, position: Int) {
        // The position passed here is the adapter position at bind time; the popup listeners
        // capture it and report it back through the actions.
        holder.bind(members[position], position, reportCellMeetingRegisterMembershipActions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellMemberViewHolder =
        CellMemberViewHolder.create(parent)

    override fun getItemCount(): Int = members.size

    class CellMemberViewHolder(
        private val binding: ReportCellMeetingRegisterParticipantsVisitorsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(member: ReportCellMeetingRegisterCellMemberUI, position: Int, reportCellMeetingRegisterMembershipActions: MembershipActions) {
            binding.member = member
            val context = binding.root.context

            // Listeners are set again on every bind, so a recycled holder always acts on the
            // member it currently shows.
            binding.excludeButton.setOnClickListener { view ->
                showPopupMenu(context, view, member, position, reportCellMeetingRegisterMembershipActions)
            }

            // Tapping anywhere on the row flips the checkbox, so the whole row acts as its toggle.
            binding.container.setOnClickListener {
                binding.reportCellMeetingRegisterParticipantsVisitorsItemCheckbox.isChecked =
                    !binding.reportCellMeetingRegisterParticipantsVisitorsItemCheckbox.isChecked
            }
        }

        /**
         * MenuBuilder and MenuPopupHelper are restricted AppCompat APIs, hence the lint
         * suppression.
         */
        @SuppressLint("RestrictedApi")
        private fun showPopupMenu(
            context: Context, view: View, ui: ReportCellMeetingRegisterCellMemberUI,
            position: Int, actions: MembershipActions
        ) {
            val popupMenu = PopupMenu(context, view)
            // For example, an accepted participant gets the participant remove menu, while a
            // not-accepted visitor gets the plain visitor menu.
            popupMenu.menuInflater.inflate(ui.menuRes, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.report_cell_meeting_register_cellmembership_accept_jesus_btn -> {
                        actions.onAcceptJesus(ui, position)
                        // Accept returns false and remove returns true, so only removal reports
                        // the click as handled; any other id also returns false.
                        false
                    }
                    R.id.report_cell_meeting_register_cellmembership_remove_btn -> {
                        actions.onRemove(ui, position)
                        true
                    }
                    else -> false
                }
            }

            // The helper shows the PopupMenu's own menu, so the click listener registered above
            // still receives the item clicks.
            val menuPopupHelper = MenuPopupHelper(context, popupMenu.menu as MenuBuilder, view)

            // Forcing icons is the reason the menu is shown through the helper instead of
            // popupMenu.show().
            menuPopupHelper.setForceShowIcon(true)
            menuPopupHelper.show()
        }

        companion object {
            /**
             * Creates a view holder with a persons view item inside.
             */
            fun create(parent: ViewGroup): CellMemberViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // The view is inflated with attachToRoot false because the RecyclerView attaches
                // item views itself.
                return CellMemberViewHolder(
                    ReportCellMeetingRegisterParticipantsVisitorsItemBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
}
