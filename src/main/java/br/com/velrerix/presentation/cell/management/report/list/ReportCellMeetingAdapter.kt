/*
 * Shows cell meetings as list rows, page by page. Meetings are held in a mutable list that
 * `updatePage` fills: it appends or replaces according to each page's offset. `removeItem` and
 * `updateItem` edit that list in place. Each change is followed by a matching notify call. Every
 * row's view holder sets its visibility and click handling from three things: the meeting's date
 * against now, its canceled flag and its reported flag. Row clicks, button clicks and menu clicks
 * are passed to the three callbacks given to the constructor, together with the meeting and its
 * position.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.extensions.hide as gone
import br.com.velrerix.extensions.invisible
import br.com.velrerix.extensions.show as visible
import br.com.velrerix.databinding.ReportCellMeetingItemBinding
import br.com.velrerix.data.state.PageMeta
import br.com.velrerix.data.state.PagedList
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.adapters.PagedAdapter
import br.com.velrerix.presentation.utils.DrawableUtils
import java.util.Calendar

class ReportCellMeetingAdapter(
    private val onMeetingReportClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit,
    private val onMeetingCancelClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit,
    private val onMeetingRegisterReportClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit,
    onRetryClickListener: () -> Unit
) : PagedAdapter<ReportCellMeetingAdapter.ReportCellMeetingViewHolder>(onRetryClickListener) {
    /**
     * Backing list for the data rows. Every change to it is paired with a notify call, so the list
     * on screen and this data stay in step.
     */
    private val cellMeetings = mutableListOf<ReportCellMeetingUI>()

    /**
     * Paging metadata of the last page passed to `updatePage`; `reset` clears it.
     */
    private var lastPageInfo: PageMeta? = null

    /**
     * Counts only meeting rows, not any footer row.
     */
    override fun getDataItemCount(): Int {
        return cellMeetings.size
    }

    /**
     * Merges one page into the list, choosing by the page's contents and offset. An empty page
     * clears everything, a nonzero offset appends, and offset zero replaces. Example: with 20 rows
     * held, a page at offset 20 carrying 10 items inserts rows 20 to 29 as a single range.
     */
    fun updatePage(pageCellMeetings: PagedList<ReportCellMeetingUI>) {
        removeFooter()
        when {
            pageCellMeetings != null -> {
                lastPageInfo = pageCellMeetings.meta
                when {
                    // An empty page clears the list even when its offset is past zero, so an empty
                    // later page leaves no rows shown.
                    pageCellMeetings.items.isEmpty() -> {
                        cellMeetings.clear()
                        notifyDataSetChanged()
                    }
                    // A page past the first one is appended; the first page replaces the list
                    lastPageInfo != null && pageCellMeetings.meta.offset != 0L -> {
                        // The size before appending is the start index of the inserted range.
                        val currentSize = cellMeetings.size

                        cellMeetings.addAll(pageCellMeetings.items)

                        notifyItemRangeInserted(currentSize, pageCellMeetings.items.size)
                    }
                    else -> {
                        cellMeetings.clear()
                        cellMeetings.addAll(pageCellMeetings.items)

                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                cellMeetings.clear()
                lastPageInfo = null

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Drops all rows and the paging metadata, leaving the list empty.
     */
    fun reset() {
        lastPageInfo = null

        cellMeetings.clear()

        notifyDataSetChanged()
    }

    override fun bindDataViewHolder(holder: ReportCellMeetingViewHolder, position: Int) {
        holder.bind(cellMeetings[position], position)
    }

    override fun createDataViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReportCellMeetingViewHolder {
        return ReportCellMeetingViewHolder.create(
            parent,
            onMeetingReportClick,
            onMeetingCancelClick,
            onMeetingRegisterReportClick
        )
    }

    /**
     * Out-of-range positions are ignored, so a position that no longer exists does nothing instead
     * of throwing.
     */
    fun removeItem(position: Int) {
        if (position >= 0 && position < cellMeetings.size) {
            cellMeetings.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Replaces one row in place and redraws only that row; out-of-range positions are ignored.
     */
    fun updateItem(reportCellMeetingUI: ReportCellMeetingUI, position: Int) {
        if (position >= 0 && position < cellMeetings.size) {
            cellMeetings[position] = reportCellMeetingUI

            notifyItemChanged(position)
        }
    }

    /**
     * Holds one meeting row and forwards its clicks to the adapter's callbacks.
     */
    class ReportCellMeetingViewHolder(
        private val binding: ReportCellMeetingItemBinding,
        private val onMeetingReportClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit,
        private val onMeetingCancelClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit,
        private val onMeetingRegisterReportClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * `MenuBuilder` and `MenuPopupHelper` are restricted AppCompat classes, which is why the
         * lint warning is suppressed here.
         */
        @SuppressLint("RestrictedApi")
        private fun showMoreMenu(
            context: Context,
            view: View,
            cellMeeting: ReportCellMeetingUI,
            position: Int
        ) {
            val popupMenu = PopupMenu(context, view)

            popupMenu.menuInflater.inflate(R.menu.menu_report_cell_meeting_item, popupMenu.menu)

            // Only the cancel entry is handled. Returning false for any other id marks the click
            // as not consumed.
            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.report_cell_meeting_item_cancel_btn -> {
                        onMeetingCancelClick(cellMeeting, position)

                        true
                    }
                    else -> false
                }
            }

            // Shown through the helper so that the menu icons are displayed
            val menuHelper = MenuPopupHelper(
                context,
                popupMenu.menu as MenuBuilder,
                view
            )

            menuHelper.setForceShowIcon(true)

            menuHelper.show()
        }

        /**
         * Sets every visibility, listener and clickable flag on each call. Holders are recycled,
         * so a row would otherwise keep state from the meeting it showed before.
         */
        fun bind(reportCellMeetingUI: ReportCellMeetingUI, position: Int) = with(binding) {
            val context = root.context

            txtCellDay.text = reportCellMeetingUI.meetingDay
            txtCellDayOfWeek.text = reportCellMeetingUI.meetingDayOfWeek
            txtCellTitle.text = reportCellMeetingUI.title

            // `colorHighlight` is a color resource id, resolved against the row's context. The
            // same color fills the status indicator and tints the day circle.
            val primaryColor = ContextCompat.getColor(context, reportCellMeetingUI.colorHighlight)

            viewStatusIndicator.setBackgroundColor(primaryColor)

            txtCellDay.background =
                DrawableUtils.getTintedDrawableByColor(context, R.drawable.bg_circle_secondary, primaryColor)

            // The button listeners read `adapterPosition` when clicked, not when bound, so they
            // report the row's current position.
            btnMoreAction.setOnClickListener { view ->
                showMoreMenu(context, view, reportCellMeetingUI, adapterPosition)
            }

            btnMainAction.setOnClickListener {
                onMeetingRegisterReportClick(reportCellMeetingUI, adapterPosition)
            }

            when {
                // Future meeting that is not canceled: there is nothing to register yet, so only
                // the more menu, which offers canceling, is shown.
                reportCellMeetingUI.realDate.after(Calendar.getInstance())
                        && !reportCellMeetingUI.isCanceled -> {
                    btnMainAction.gone()
                    grpCellMeetingCanceled.gone()
                    btnMoreAction.visible()
                    btnSeeCellMeeting.gone()
                    txtCellMeetingEmpty.visible()

                    root.setOnClickListener(null)

                    root.isClickable = false

                    if (reportCellMeetingUI.isReported) {
                        // A reported meeting opens its report, as in the past meetings below
                        root.setOnClickListener {
                            onMeetingReportClick(reportCellMeetingUI, position)
                        }

                        root.isClickable = true

                        btnMoreAction.gone()
                        btnSeeCellMeeting.visible()
                        txtCellMeetingEmpty.gone()
                        grpCellMeetingCanceled.gone()
                    }
                }
                // Canceled meeting, past or future: shows the canceled marker, and tapping the row
                // opens its report.
                reportCellMeetingUI.isCanceled -> {
                    btnMainAction.gone()
                    grpCellMeetingCanceled.visible()
                    imgCellMeetingCanceled.visible()
                    txtCellMeetingCanceled.visible()
                    // Invisible rather than gone keeps the button's space, so the row layout does
                    // not shift.
                    btnMoreAction.invisible()
                    btnSeeCellMeeting.gone()
                    txtCellMeetingEmpty.gone()

                    root.setOnClickListener {
                        onMeetingReportClick(reportCellMeetingUI, position)
                    }

                    root.isClickable = true
                }
                else -> {
                    // Meeting at or before now that is not canceled.
                    grpCellMeetingCanceled.gone()
                    txtCellMeetingEmpty.gone()

                    // A reported meeting opens its report on tap. An unreported one offers the
                    // main action to register a report, plus the more menu.
                    when (reportCellMeetingUI.isReported) {
                        true -> {
                            root.setOnClickListener {
                                onMeetingReportClick(reportCellMeetingUI, position)
                            }

                            root.isClickable = true

                            btnMoreAction.gone()
                            btnMainAction.gone()
                            btnSeeCellMeeting.visible()
                        }
                        else -> {
                            // Clearing the listener and the clickable flag stops a recycled row
                            // from keeping an earlier click handler.
                            root.setOnClickListener(null)

                            root.isClickable = false

                            btnMoreAction.visible()
                            btnMainAction.visible()
                            btnSeeCellMeeting.gone()
                        }
                    }
                }
            }

            // Applies pending binding changes now rather than on the next frame, so the row is
            // measured with its final content.
            executePendingBindings()
        }

        companion object {
            /**
             * Inflates the row without attaching it to the parent, because the RecyclerView
             * attaches rows itself.
             */
            fun create(
                parent: ViewGroup,
                onMeetingReportClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit,
                onMeetingCancelClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit,
                onMeetingRegisterReportClick: (reportCell: ReportCellMeetingUI, position: Int) -> Unit
            ): ReportCellMeetingViewHolder {
                return ReportCellMeetingViewHolder(
                    binding = ReportCellMeetingItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    onMeetingReportClick = onMeetingReportClick,
                    onMeetingCancelClick = onMeetingCancelClick,
                    onMeetingRegisterReportClick = onMeetingRegisterReportClick
                )
            }
        }
    }
}
