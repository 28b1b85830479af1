/*
 * Requests further pages as a RecyclerView nears its end. Each scroll event reads the item count
 * and last visible position. A growing count marks a pending load as finished. Crossing the
 * threshold advances currentPage and posts onLoadMore. The loading flag allows only one request at
 * a time, and reset restarts the page count.
 */
package br.com.velrerix.presentation.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.velrerix.presentation.base.adapters.PagedAdapter

abstract class PagedScrollListener(layoutManager: LinearLayoutManager)
    : RecyclerView.OnScrollListener() {

    private val layoutManager: RecyclerView.LayoutManager
    /**
     * This is how many items may remain after the last visible one before the next page is
     * requested.
     */
    private var visibleThreshold = 5
    var currentPage = 0
        private set

    /**
     * Item count when the last load finished; growth beyond it marks the pending load as done.
     */
    private var previousTotal = 0

    //True if we are still waiting for the last set of data items to load
    private var loading = true
    private var startingPageIndex = 0

    init {
        this.layoutManager = layoutManager
    }

    /**
     * Call this when the list is reloaded from scratch. Because loading stays true, nothing is
     * requested until items first appear.
     */
    fun reset() {
        currentPage = 0
        previousTotal = 0
        startingPageIndex = 0
        loading = true
    }

    /**
     * Returns the largest position across the spans, for example [3, 7, 5] gives 7, and an empty
     * array gives 0.
     */
    fun getLastVisiblePosition(lastVisibleItemPositions: IntArray): Int {
        var maxPosition = 0

        (lastVisibleItemPositions.indices).forEach {
            if (it == 0) {
                maxPosition = lastVisibleItemPositions[it]

                return@forEach
            }

            if (lastVisibleItemPositions[it] > maxPosition) maxPosition = lastVisibleItemPositions[it]
        }

        return maxPosition
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        //We only want to call onLoadMore when there's no footer view on the recycler view.
        if (recyclerView.adapter?.let { (it as PagedAdapter<*>).hasFooter() } == true) return

        val totalItemCount = layoutManager.itemCount

        val lastVisibleItemPosition: Int = when (layoutManager) {
            is StaggeredGridLayoutManager -> getLastVisiblePosition((layoutManager as StaggeredGridLayoutManager)
                    .findLastVisibleItemPositions(null)
                )
            is GridLayoutManager -> (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            else -> 0
        }

        // A shrinking count means the list was replaced, so page numbering restarts, and an empty
        // list waits for its first load.
        if (totalItemCount < previousTotal) {
            currentPage = startingPageIndex
            previousTotal = totalItemCount

            if (totalItemCount == 0) loading = true
        }

        //If it's still loading, we check to see if the dataset count has
        //changed, if so we conclude it has finished loading and update the
        //total item count.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        //If it isn't currently loading, we check to see if we have breached
        //the visibleThreshold and need to reload more data.
        //If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // Starting from page 0, 20 items with the last visible at 16 gives 16 + 5 > 20, so
            // page 1 is requested.
            currentPage++

            recyclerView.post {
                onLoadMore(currentPage, totalItemCount)
            }

            // This is set at once so later scroll events do not request the same page again before
            // its items arrive.
            loading = true
        }
    }

    /**
     * Defines the process for actually loading more data based on page.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int)
}
