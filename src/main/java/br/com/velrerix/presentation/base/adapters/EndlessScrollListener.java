/*
 * Drives paging for a RecyclerView: on each scroll it compares the last visible position with the
 * item count and, when fewer than visibleThreshold items remain past it, advances a page counter
 * and calls onLoadMore. A loading flag and the last seen item count allow one request at a time:
 * the flag is set when a load fires and cleared only once the item count grows. Scrolling is
 * ignored while the LoadMoreRecyclerViewAdapter shows its loading row, and resetState returns the
 * counters to their start for a fresh list.
 */
package br.com.velrerix.presentation.base.adapters;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so the first scroll with items only records the count, without firing a load.
     */
    private boolean loading = true;
    private int startingPage = 0;
    private RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private void postLoadMore(int totalItemCount) {
        onLoadMore(currentPage, totalItemCount);
    }

    public void resetState() {
        // Reads startingPage before it is zeroed on the next lines.
        currentPage = startingPage;
        previousTotalItemCount = 0;
        startingPage = 0;
        loading = true;
    }

    /**
     * Returns the largest entry, or 0 for an empty array; for example [3, 7, 5] gives 7.
     */
    public int findMax(int[] lastPos) {
        int max = 0;
        for (int i = 0; i < lastPos.length; i++) {
            if (i == 0) {
                max = lastPos[i];
            } else if (lastPos[i] > max) {
                max = lastPos[i];
            }
        }

        return max;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //Verifica se o adapter está em loading, nesse caso não chama o método de load more.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The cast requires the attached adapter to be a LoadMoreRecyclerViewAdapter.
        if (adapter != null && ((LoadMoreRecyclerViewAdapter) adapter).isLoadingShown()) {
            return;
        }

        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = 0;

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = findMax(lastVisibleItemPositions);
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // A shrinking count means the list was replaced, so paging restarts at startingPage.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPage;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: 20 items, threshold 5, last visible 16 gives 21 > 20, so page 1 is requested.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++;
            // Posting runs onLoadMore after the scroll callback returns, with the count captured
            // now.
            recyclerView.post(() -> postLoadMore(totalItemCount));
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
