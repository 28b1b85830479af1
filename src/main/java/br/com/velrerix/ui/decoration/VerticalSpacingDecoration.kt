package br.com.velrerix.ui.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item fixed top and bottom offsets. The super call zeroes the rect first, so left and
 * right stay 0.
 */
class VerticalSpacingDecoration(
    private val topSpacing: Int = 0,
    private val bottomSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The gaps between neighbours add up: top 8 and bottom 8 leave 16 between items.
        outRect.top = topSpacing
        outRect.bottom = bottomSpacing
    }
}
