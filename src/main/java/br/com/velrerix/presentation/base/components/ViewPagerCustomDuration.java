/*
 * Extends ViewPager so it can wrap its height to its tallest page and force every page scroll to
 * take one fixed duration. onMeasure re-measures the children to find that height whenever the
 * height spec is not exact. setDurationScroll swaps in a FixedDurationScroller through reflection,
 * so later scrolls use its duration.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends ViewPager {


    public ViewPagerCustomDuration(Context context) {
        super(context);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For AT_MOST or UNSPECIFIED heights, runs the normal measure first and then measures each
     * child with unbounded height. It then measures the pager again at exactly the tallest child
     * height; an EXACTLY spec goes straight through.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        final int mode = MeasureSpec.getMode(heightMeasureSpec);

        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;

            // Wrap the height to the tallest child
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Replaces the ViewPager field named "mScroller" by reflection; on any failure, such as a missing
     * field or denied access, the trace is printed and the existing scroller stays in place.
     */
    public void setDurationScroll(final int miliSecond) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            mScroller.set(this, new FixedDurationScroller(getContext(), miliSecond));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps a decelerating interpolator and applies the duration given at construction, in
     * milliseconds, to every scroll.
     */
    public class FixedDurationScroller extends Scroller {

        private int duration = 1;

        public FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
