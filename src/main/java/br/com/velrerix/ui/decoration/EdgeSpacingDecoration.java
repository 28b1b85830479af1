/*
 * Item decoration that adds spacing before the first item and after the last item of a linear
 * list, on the left and right when horizontal and on the top and bottom otherwise.
 */
package br.com.velrerix.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int orientation;

    public EdgeSpacingDecoration(int spacing, int orientation) {
        this.spacing = spacing;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // This is the last adapter index, not a count; with a single item, position 0 matches both
        // checks and gets spacing on both edges.
        int itemCount = state.getItemCount() - 1;

        if(itemPosition == 0) {
            // Any orientation value other than HORIZONTAL is handled as vertical.
            if(this.orientation == LinearLayoutManager.HORIZONTAL)
                outRect.left = spacing;
            else
                outRect.top = spacing;
        }
        if(itemPosition == itemCount) {
            if(this.orientation == LinearLayoutManager.HORIZONTAL)
                outRect.right = spacing;
            else
                outRect.bottom = spacing;
        }
    }
}
