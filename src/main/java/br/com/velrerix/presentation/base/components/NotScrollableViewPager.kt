/*
 * A ViewPager that ignores swipe gestures unless paging is turned on through setPagingEnabled;
 * paging starts off.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NotScrollableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var pagingEnabled = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // The && short-circuits, so while paging is disabled the base class never sees the event
        // and no drag begins.
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    fun setPagingEnabled(pagingEnabled: Boolean) {
        this.pagingEnabled = pagingEnabled
    }
}
