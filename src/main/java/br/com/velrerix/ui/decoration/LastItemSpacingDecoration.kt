package br.com.velrerix.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Pads every item by spacing on the top, left and right sides, and adds bottom spacing only to the
 * adapter's last item.
 */
class LastItemSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, only position 4 matches. With no adapter, the right side is null and no
        // position matches.
        val isLastItem = parent.getChildLayoutPosition(view) == parent.adapter?.itemCount?.minus(1)
        outRect.top = spacing
        outRect.left = spacing
        outRect.right = spacing
        if (isLastItem) outRect.bottom = spacing
    }
}
