/*
 * Horizontal progress bar from 0 to 100, tinted with the app's secondary colour.
 */
package br.com.velrerix.presentation.base.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import br.com.velrerix.pibmontenegro.R;

/**
 * Passing progressBarStyleHorizontal as the default style attribute makes the bar horizontal
 * without a style in the layout. The max of 100 makes progress a percentage, so setProgress(40)
 * fills 40 percent.
 */
public class CustomizableProgressBar extends ProgressBar {
    public CustomizableProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondary)));
    }
}
