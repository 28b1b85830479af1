/*
 * Item decoration for vertical lists that puts spacing below each item and optionally above the
 * first. Flags can drop the top edge and the gap below the last item. The shorter constructors
 * default the missing flags to true.
 */
package br.com.velrerix.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class RowSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean includeTop;
    private boolean includeBottom;

    public RowSpacingDecoration(int spacing) {
        this(spacing, true, true);
    }

    public RowSpacingDecoration(int spacing, boolean includeTop) {
        this(spacing, includeTop, true);
    }

    public RowSpacingDecoration(int spacing, boolean includeTop, boolean includeBottom) {
        this.spacing = spacing;
        this.includeTop = includeTop;
        this.includeBottom = includeBottom;

    }

    @Override
    public void getItemOffsets(Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Example: with 3 items, includeTop true and includeBottom false, item 0 gets top and
        // bottom spacing, item 1 gets bottom only, and item 2 gets none.
        boolean isLast = parent.getChildLayoutPosition(view) == (state.getItemCount() - 1);

        // Bottom.
        if (includeBottom || !isLast) {
            outRect.bottom = spacing;
        } else {
            outRect.bottom = 0;
        }

        // Top.
        if (includeTop && parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
