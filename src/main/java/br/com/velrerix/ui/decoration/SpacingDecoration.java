/*
 * Item decoration that spaces items horizontally: the first item gets spacing on both sides and
 * each later item only on its right, unless includeFirst gives every item both sides.
 */
package br.com.velrerix.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean includeFirst;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingDecoration(final int spacing, final boolean includeFirst) {
        this.spacing = spacing;
        this.includeFirst = includeFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 8 and includeFirst set, neighbouring items end up 16 apart instead of 8.
        if (includeFirst || parent.getChildLayoutPosition(view) == 0) {
            outRect.right = outRect.left = spacing;
        } else
            outRect.right = spacing;
    }
}
