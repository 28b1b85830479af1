/*
 * Base for AlertDialogs built from a custom layout. The constructor inflates getLayoutId(), lets
 * the subclass look up its views in bindViews, and installs the view. show() then gives the window
 * a transparent background and a width set as a share of the display width.
 */
package br.com.velrerix.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;

public abstract class BaseDialog extends AlertDialog {
    /**
     * inflateContent runs from this super constructor, before a subclass's field initializers and
     * constructor body. Views assigned in bindViews therefore survive only in fields that have no
     * initializer.
     */
    BaseDialog(Context context) {
        super(context);
        inflateContent();
    }

    protected double getWidthRatio() {
        return 0.9;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    private void inflateContent() {
        View contentView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        bindViews(contentView);
        setView(contentView);
    }

    protected abstract void bindViews(View view);

    private void resizeWindow() {
        final Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Point point = new Point();
        final Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(point);

        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With a 1080-pixel-wide display and the default ratio of 0.9, the dialog is 972 pixels
        // wide.
        layoutParams.width = (int) (point.x * getWidthRatio());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
        resizeWindow();
    }
}
