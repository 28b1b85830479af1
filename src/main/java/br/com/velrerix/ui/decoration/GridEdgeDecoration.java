/*
 * Item decoration that puts topSpacing above the first row and bottomSpacing below the last row of
 * a grid. When the layout manager is not a GridLayoutManager, it spaces above the first item and
 * below the last one instead. The one-argument constructor uses the same value for both.
 */
package br.com.velrerix.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridEdgeDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;
    private int bottomSpacing;

    public GridEdgeDecoration(int topSpacing, int bottomSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    public GridEdgeDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
        this.bottomSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            if( itemCount > 0 && itemPosition <= spanCount - 1) {
                outRect.top = this.topSpacing;
            }
            // Picks the last spanCount positions, then narrows them to the real last row. With 7
            // items and 3 spans, positions 4 to 6 pass, 7 % 3 leaves 1, and only position 6 gets
            // bottom spacing. With 6 items, all of positions 3 to 5 do.
            if(itemCount > 0 && itemPosition > (itemCount - 1 - spanCount)) {
                int leftElements = itemCount % spanCount;
                if(leftElements == 0) {
                    outRect.bottom = this.bottomSpacing;
                } else {
                    if(itemPosition >= itemCount - leftElements) {
                        outRect.bottom = this.bottomSpacing;
                    }
                }
            }
        } else {
            if(itemCount > 0 && itemPosition == 0) {
                outRect.top = this.topSpacing;
            }
            if(itemCount > 0 && (itemPosition == itemCount-1)) {
                outRect.bottom = this.bottomSpacing;
            }
        }
    }
}
