/*
 * Turns AppBarLayout offset callbacks into three states and calls onStateChanged on each
 * transition: offset 0 is expanded, a large enough absolute offset is collapsed, and anything
 * between is idle.
 */
package br.com.velrerix.presentation.pagination;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset inside the middle band reports nothing.
     */
    private int currentState = STATE_IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int oldState = currentState;

        // Math.abs in the collapse test ignores the offset's sign; with a scroll range of 500,
        // offset -400 gives 400 >= 400.0 and collapses, while -399 stays idle.
        if (offset == 0) {
            currentState = STATE_EXPANDED;
            if (oldState != STATE_EXPANDED) {
                onStateChanged(appBarLayout, STATE_EXPANDED);
            }
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange() * 0.8) {
            currentState = STATE_COLLAPSED;
            if (oldState != STATE_COLLAPSED) {
                onStateChanged(appBarLayout, STATE_COLLAPSED);
            }
        } else {
            currentState = STATE_IDLE;
            if (oldState != STATE_IDLE) {
                onStateChanged(appBarLayout, STATE_IDLE);
            }
        }
    }

    // Called only when the state differs from the previous one
    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);

    public static final int STATE_EXPANDED = 0;
    // At least 80% of the total scroll range
    public static final int STATE_COLLAPSED = 1;
    public static final int STATE_IDLE = 2;
}
