/*
 * Anchors a Snackbar to the view carrying this behavior whenever the CoordinatorLayout checks the
 * snackbar as a possible dependency.
 */
package br.com.velrerix.presentation.base.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public final class BottomNavigationBehavior extends CoordinatorLayout.Behavior {

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final void updateSnackbarLayout(View dependency, Snackbar.SnackbarLayout child) {
        // Only adjusts snackbars whose layout params come from a CoordinatorLayout.
        if (child.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.setAnchorId(dependency.getId());
            params.anchorGravity = 48;
            params.gravity = 48;
            child.setLayoutParams(params);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            // The behavior's own view is passed as the anchor and the snackbar as the view to
            // move.
            updateSnackbarLayout(child, (Snackbar.SnackbarLayout) dependency);
        }
        // Anchoring is a side effect of the check; whether the snackbar counts as a dependency is
        // left to super.
        return super.layoutDependsOn(parent, child, dependency);
    }
}
