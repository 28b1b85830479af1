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
        if (child.getLayoutParams() instanceof CoordinatorLayout.e_2) {
            CoordinatorLayout.e_2 params = (CoordinatorLayout.e_2) child.getLayoutParams();
            params.p(dependency.getId());
            params.d = 48;
            params.c_3 = 48;
            child.setLayoutParams(params);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof Snackbar.SnackbarLayout) {
            updateSnackbarLayout(child, (Snackbar.SnackbarLayout) dependency);
        }
        return super.layoutDependsOn(parent, child, dependency);
    }
}
