/*
 * Generic dialog with a title, a message, up to three buttons and a close icon, all taken from its
 * own layout instead of AlertDialog's built-in views. CustomDialog.Builder gathers texts,
 * listeners and flags, requires a title and a message, then creates the dialog and applies them.
 * setButton is overridden to reveal, label and wire the layout's buttons. A ButtonCallback, when
 * supplied, turns the close icon into a confirm action that calls onConfirm and then dismisses.
 */
package br.com.velrerix.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import br.com.velrerix.pibmontenegro.R;

public class CustomDialog extends BaseDialog {
    private ImageView closeImage;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;
    private Button negativeButton;
    private Button neutralButton;

    /**
     * Called from the close icon when set through the Builder; the dialog dismisses itself right
     * after.
     */
    public interface ButtonCallback {
        void onConfirm();
    }

    /*package*/ CustomDialog(Context context) {
        super(context);
    }

    /**
     * The three click handlers forward to the DialogInterface listener with this dialog and the
     * button constant. Unlike handleConfirm, they do not dismiss, so a listener must call dismiss
     * itself to close the dialog.
     */
    private void onPositiveClick(DialogInterface.OnClickListener listener, int arg1, View view) {
        listener.onClick(CustomDialog.this, arg1);
    }

    private void onNegativeClick(DialogInterface.OnClickListener listener, int arg1, View view) {
        listener.onClick(CustomDialog.this, arg1);
    }

    private void onNeutralClick(DialogInterface.OnClickListener listener, int arg1, View view) {
        listener.onClick(CustomDialog.this, arg1);
    }

    private void handleConfirm(final ButtonCallback callback, final View view) {
        // The callback runs before dismiss is called.
        callback.onConfirm();
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void setConfirmCallback(final ButtonCallback buttonCallback) {
        // Replaces the listener set by setCloseVisible. build calls this afterwards, so with a
        // callback the icon confirms instead of only closing.
        closeImage.setOnClickListener(view -> handleConfirm(buttonCallback, view));
    }

    /**
     * Installs a plain dismiss listener even when the icon is hidden.
     */
    private void setCloseVisible(boolean visible) {
        closeImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        closeImage.setOnClickListener(view -> onCloseClick(view));
    }

    @Override
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // which must be one of the DialogInterface button constants; any other value throws. The
        // lambdas capture the same constant, so listeners receive BUTTON_POSITIVE, BUTTON_NEGATIVE
        // or BUTTON_NEUTRAL.
        switch (which) {
            case BUTTON_POSITIVE:
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(text);
                positiveButton.setOnClickListener(view -> onPositiveClick(listener, which, view));
                break;
            case BUTTON_NEGATIVE:
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(text);
                negativeButton.setOnClickListener(view -> onNegativeClick(listener, which, view));
                break;
            case BUTTON_NEUTRAL:
                neutralButton.setVisibility(View.VISIBLE);
                neutralButton.setText(text);
                neutralButton.setOnClickListener(view -> onNeutralClick(listener, which, view));
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    @Override
    protected void bindViews(View view) {
        closeImage = view.findViewById(R.id.dialog_custom_img_close);
        titleView = view.findViewById(R.id.dialog_custom_txt_title);
        messageView = view.findViewById(R.id.dialog_custom_txt_message);
        positiveButton = view.findViewById(R.id.dialog_custom_btn_positive);
        negativeButton = view.findViewById(R.id.dialog_custom_btn_negative);
        neutralButton = view.findViewById(R.id.dialog_custom_btn_neutral);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_velrerix_default;
    }

    @Override
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String neutralText;
        private DialogInterface.OnClickListener neutralListener;
        private ButtonCallback callback;
        /**
         * If their setters are not called, cancelable stays true and closeVisible stays false.
         */
        private boolean cancelable = true;
        private boolean closeVisible = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleRes(@StringRes final int titleRes, @StringRes final int messageRes) {
            title = context.getString(titleRes);
            message = context.getString(messageRes);
            return this;
        }

        public Builder setTitleAndMessage(final String title, final String message) {
            this.title = title;
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public Builder setCallback(final ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CustomDialog build() {
            // Title and message are required. Each button is optional and is added only when both
            // its text and its listener are non-null.
            if (title == null || message == null) {
                throw new IllegalStateException("Title or message can't be null.");
            }

            final CustomDialog dialog = new CustomDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // Dialog's setCancelable, so back-key cancelling follows the Builder flag.
            dialog.setCancelable(cancelable);
            dialog.setCloseVisible(closeVisible);

            if (positiveText != null && positiveListener != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null && negativeListener != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            if (neutralText != null && neutralListener != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
            }
            if (callback != null) {
                dialog.setConfirmCallback(callback);
            }


            return dialog;
        }
    }
}
