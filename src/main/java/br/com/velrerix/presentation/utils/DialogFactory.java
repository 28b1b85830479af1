/*
 * Builds AlertDialogs with the Material builder for the shapes screens need: a message with one
 * button, a title with a custom view, two or three buttons, single-choice or item lists, and a
 * login prompt. Each method returns the created dialog without showing it, so callers call show.
 * The message, title-message, two-button and three-button dialogs are non-cancelable, so back
 * press and outside taps do not close them. The view, single-choice and item dialogs keep the
 * builder default, and the login prompt turns cancelation back on.
 */
package br.com.velrerix.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.user.login.LoginActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogFactory {
    /**
     * The lone button is the negative one. Because the dialog is not cancelable, this button is
     * the only way to close it, and AlertDialog dismisses the dialog after calling listener.
     */
    public static AlertDialog createMessageDialog(Context context, String message, DialogInterface.OnClickListener listener, String buttonText) {
        return new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setNegativeButton(buttonText, listener)
                .setCancelable(false)
                .create();
    }

    public static AlertDialog createViewDialog(Context context, String title, View dialogView, DialogInterface.OnClickListener listener, String buttonText) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setView(dialogView)
                .setNegativeButton(buttonText, listener)
                .create();
    }

    public static AlertDialog createTitleMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener listener, String buttonText) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(buttonText, listener)
                .setCancelable(false)
                .create();
    }

    /**
     * Arguments map in order: the first listener and text go to the negative button, the second
     * pair to the positive button.
     */
    public static AlertDialog createTwoButtonDialog(Context context, String title, String message, DialogInterface.OnClickListener listener1, String buttonText1, DialogInterface.OnClickListener listener2, String buttonText2) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(buttonText1, listener1)
                .setPositiveButton(buttonText2, listener2)
                .setCancelable(false)
                .create();
    }

    /**
     * The first pair goes to negative, the second to neutral and the third to positive. Each
     * button has its own slot, so the order of the builder calls does not change the result.
     */
    public static AlertDialog createThreeButtonDialog(Context context, String title, String message, DialogInterface.OnClickListener listener1, String buttonText1, DialogInterface.OnClickListener listener2, String buttonText2, DialogInterface.OnClickListener listener3, String buttonText3) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNeutralButton(buttonText2, listener2)
                .setNegativeButton(buttonText1, listener1)
                .setPositiveButton(buttonText3, listener3)
                .setCancelable(false)
                .create();
    }

    /**
     * The positive button opens the login screen with requestCode, which lets the caller's result
     * handler recognise the return, then closes the prompt.
     */
    public static AlertDialog createLoginRequiredDialog(Activity activity, int requestCode) {
        return createLoginRequiredDialogWithListener(activity, (dialog, which) -> {
            LoginActivity.startForResult(activity, requestCode);
            dialog.dismiss();
        });
    }

    public static AlertDialog createLoginRequiredDialogWithListener(Activity activity, DialogInterface.OnClickListener listener) {
        // The negative button only dismisses, and the positive button runs the supplied listener.
        AlertDialog dialog = createTwoButtonDialog(activity, activity.getString(R.string.login_dialog_title_login_required),
                activity.getString(R.string.login_dialog_text_login_required),
                (d, w) -> d.dismiss(),
                activity.getString(R.string.login_dialog_button_login_required_negative),
                listener,
                activity.getString(R.string.login_dialog_button_login_required_ok));
        // createTwoButtonDialog made the dialog non-cancelable. This call on the built dialog
        // reverses that, so back press closes the prompt.
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * selectedItem is the index checked at first, and -1 checks none. Tapping an option calls
     * listenerItem with its index and leaves the dialog open.
     */
    public static AlertDialog createSingleChoiceDialog(Context context, String title, DialogInterface.OnClickListener listenerNegative, String negativeButtonText, final String[] options, int selectedItem, DialogInterface.OnClickListener listenerItem) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setNegativeButton(negativeButtonText, listenerNegative)
                .setSingleChoiceItems(options, selectedItem, listenerItem)
                .create();
    }

    /**
     * optionArrayId is an array resource of labels. A tap calls listenerItem with the item's index
     * and closes the dialog.
     */
    public static AlertDialog createItemsDialog(Context context, String title, DialogInterface.OnClickListener listenerNegative, String negativeButtonText, int optionArrayId, DialogInterface.OnClickListener listenerItem) {
        return new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setNegativeButton(negativeButtonText, listenerNegative)
                .setItems(optionArrayId, listenerItem)
                .create();
    }
}
