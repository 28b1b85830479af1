/*
 * A LinearLayoutManager that sizes each item along its scroll axis as a fraction of the list's
 * inner size when there is more than one item. All three layout-params factories pass their result
 * through applyRatio, so params created by any route get the same size.
 */
package br.com.velrerix.presentation.base.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RatioLayoutManager(
    private val ratio: Double,
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Padding is subtracted so the ratio applies only to the area items can occupy.
     */
    private val availableWidth: Int
        get() = width - paddingStart - paddingEnd

    private val availableHeight: Int
        get() = height - paddingTop - paddingBottom

    private val hasMultipleItems: Boolean
        get() = itemCount > 1

    private fun applyRatio(params: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // Size and item count are read at the moment the params are generated.
        when (orientation) {
            // Horizontal View
            HORIZONTAL -> {
                params.width = if (hasMultipleItems) {
                    // The items will occupy the ratio of the view
                    (availableWidth * ratio).toInt()
                } else {
                    // A single item keeps its own width
                    params.width
                }
            }
            // Vertical View
            VERTICAL -> {
                params.height = if (hasMultipleItems) {
                    // The items will occupy the ratio of the view
                    (availableHeight * ratio).toInt()
                } else {
                    // A single item keeps its own height
                    params.height
                }
            }
        }

        return params
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return applyRatio(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        return applyRatio(super.generateLayoutParams(params))
    }

    override fun generateLayoutParams(context: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        return applyRatio(super.generateLayoutParams(context, attrs))
    }
}
