/*
 * Links the base paged scroll listener to the meeting screen, reading paging state from the
 * activity's view model and driving both the adapter's loading row and the fetch.
 */
package br.com.velrerix.presentation.cell.management.report.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.presentation.pagination.PagedScrollListener
import br.com.velrerix.data.state.hasNextPage

// Requests the next page of meetings while more pages remain
class ScrollListener internal constructor(
    view: RecyclerView,
    manager: LinearLayoutManager,
    private val activity: ReportCellMeetingActivity
) : PagedScrollListener(manager) {
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        // A null meta counts the same as no next page, so the loading row is shown only when a
        // fetch follows.
        if (activity.viewModel.getSelectedPagedMeta()?.hasNextPage() == true) {
            activity.mAdapter.showLoading()
            activity.viewModel.loadCellMeetings()
        }
    }
}
