/*
 * Shows a snackbar with a message over the given view, from a string resource or a text.
 */
package br.com.velrerix.presentation.utils;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {
    public static void show(Context context, View view, int textId) {
        Snackbar.make(view, textId, Snackbar.LENGTH_LONG).show();
    }

    public static void showSnackbar(Context context, View view, int textId) {
        show(context, view, textId);
    }

    public static void showMessage(Context context, View view, int textId) {
        show(context, view, textId);
    }

    public static void showSuccess(Context context, View view, int textId) {
        show(context, view, textId);
    }

    public static void showError(Context context, View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
    }
}
