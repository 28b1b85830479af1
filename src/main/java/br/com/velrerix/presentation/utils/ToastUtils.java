/*
 * Short toasts for the app's messages, warnings and errors, from a text or a string resource.
 */
package br.com.velrerix.presentation.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Every method here except the showError family ends in this one, so they all show for
     * Toast.LENGTH_SHORT.
     */
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the string resource with the same context first; an id that names no string makes
     * getString throw Resources.NotFoundException before any toast appears.
     */
    public static void show(Context context, int textId) {
        show(context, context.getString(textId));
    }

    /**
     * Each method from here through showWarning only forwards its argument to show, so these names
     * differ in intent alone, not in length or look.
     */
    public static void showToast(Context context, String text) {
        show(context, text);
    }

    public static void showToast(Context context, int textId) {
        show(context, textId);
    }

    public static void showToastRes(Context context, int textId) {
        show(context, textId);
    }

    public static void showText(Context context, String text) {
        show(context, text);
    }

    public static void showTextRes(Context context, int textId) {
        show(context, textId);
    }

    public static void showMessage(Context context, String text) {
        show(context, text);
    }

    public static void showMessage(Context context, int textId) {
        show(context, textId);
    }

    public static void showMessageRes(Context context, int textId) {
        show(context, textId);
    }

    public static void showInfo(Context context, int textId) {
        show(context, textId);
    }

    public static void showSuccess(Context context, int textId) {
        show(context, textId);
    }

    public static void showWarning(Context context, String text) {
        show(context, text);
    }

    public static void showWarning(Context context, int textId) {
        show(context, textId);
    }

    /**
     * The one place Toast.LENGTH_LONG is used: showError(int), showErrorMessage and showErrorText
     * all arrive here, so errors stay on screen longer than other messages.
     */
    public static void showError(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showError(Context context, int textId) {
        showError(context, context.getString(textId));
    }

    public static void showErrorMessage(Context context, String text) {
        showError(context, text);
    }

    public static void showErrorText(Context context, String text) {
        showError(context, text);
    }
}
