/*
 * A horizontally scrolling row of selectable category buttons, one per CategoryType, with one
 * selected at a time. setCategories replaces the list and rebuilds every button inside an inner
 * LinearLayout. Each button's click handler moves the selected flag from the old position to the
 * new one and passes the picked category to the listener given through setOnClickListener. That
 * listener is a lateinit property, so it has to be set before any button is clicked.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import br.com.velrerix.pibmontenegro.R
import com.google.android.material.button.MaterialButton

class CategoryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private lateinit var mOnClickListener: (CategoryType) -> Unit

    private var mLastSelectedPosition: Int = 0
    private var mCurrentSelectedPosition: Int = 0

    private val categories: MutableList<CategoryType> = mutableListOf()

    /**
     * All buttons live in this single child, since a HorizontalScrollView may hold only one direct
     * child.
     */
    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    init {
        addView(container)

        // In case of category view on editor mode, we choose to show some categories as example
        if (isInEditMode) {
            setCategories(
                listOf(CategoryType(1, "Todos"), CategoryType(2, "Pendentes"), CategoryType(3, "Preenchidos")),
                0
            )
        }
    }

    private fun createButton(category: CategoryType): MaterialButton {
        return (LayoutInflater.from(context).inflate(
            R.layout.component_category_button_view,
            this,
            false
        ) as MaterialButton).apply {
            // A string resource id wins over the literal title when both are set.
            text = if (category.titleRes != null) {
                resources.getString(category.titleRes)
            } else {
                category.title
            }
        }
    }

    private fun populateButtons() {
        container.removeAllViews()

        categories.forEachIndexed { i, category ->
            container.addView(
                createButton(category).apply {
                    isSelected = i == mCurrentSelectedPosition

                    setOnClickListener {
                        if (i == mCurrentSelectedPosition) {
                            // clicking on selected
                            return@setOnClickListener
                        }

                        // Only the two affected buttons are updated, not the whole row; for
                        // example, moving from 0 to 2 clears button 0 and selects button 2.
                        mLastSelectedPosition = mCurrentSelectedPosition
                        mCurrentSelectedPosition = i
                        container.getChildAt(mLastSelectedPosition).isSelected = false
                        container.getChildAt(mCurrentSelectedPosition).isSelected = true

                        mOnClickListener(categories[mCurrentSelectedPosition])
                    }
                },
                LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // Every button gets the end margin, and only the first also gets a start
                    // margin, so the row is inset at its start edge.
                    marginEnd = resources.getDimensionPixelSize(R.dimen.space_3x)

                    if (i == 0) {
                        marginStart = resources.getDimensionPixelSize(R.dimen.space_5x)
                    }
                }
            )
        }
    }

    fun setCategories(categories: List<CategoryType>, selectedPosition: Int = 0) {
        this.categories.clear()
        this.categories.addAll(categories)

        // Both positions start out equal, so the first click finds a consistent previous
        // selection.
        mLastSelectedPosition = selectedPosition
        mCurrentSelectedPosition = selectedPosition
        populateButtons()

        postInvalidate()
    }

    fun setOnClickListener(onClickListener: ((CategoryType) -> Unit)) {
        this.mOnClickListener = onClickListener
    }
}
