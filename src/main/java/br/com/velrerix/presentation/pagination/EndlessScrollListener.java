/*
 * Asks for further pages as a NestedScrollView nears its bottom: when the last child ends within
 * loadThreshold pixels of the visible bottom and no load is pending, it advances the page and
 * posts onLoadMore. isLoading blocks repeats until the layout manager reports more items than it
 * last recorded.
 */
package br.com.velrerix.presentation.pagination;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener implements NestedScrollView.OnScrollChangeListener {

    private int currentPage = 0;
    private int previousItemCount = 0;
    private boolean isLoading = true;
    private boolean isEnabled = true;
    private int loadThreshold = 500; // Limiar de pixels para iniciar o carregamento
    private RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
    public abstract boolean hasMorePages();

    private void loadMore(int itemCount) {
        onLoadMore(currentPage, itemCount);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!isEnabled) {
            return;
        }

        if (hasMorePages()) {
            return;
        }

        // Example: last child bottom 3000, view height 1800, scrollY 800 gives 400, which is
        // within the 500 threshold.
        int distanceToBottom = v.getChildAt(v.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY());
        int totalItemCount = layoutManager.getItemCount();

        // A shrinking item count restarts paging from 0; with no items left, loading stays blocked
        // until items arrive.
        if (totalItemCount < previousItemCount) {
            currentPage = 0;
            previousItemCount = totalItemCount;
            if (totalItemCount == 0) {
                isLoading = true;
            }
        }

        if (isLoading && totalItemCount > previousItemCount) {
            isLoading = false;
            previousItemCount = totalItemCount;
        }

        if (!isLoading && distanceToBottom <= loadThreshold) {
            isLoading = true;
            // Incremented before the request, so the first load asks for page 1; the post runs
            // onLoadMore after this callback, with the item count captured here.
            currentPage++;
            v.post(() -> loadMore(totalItemCount));
        }
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
