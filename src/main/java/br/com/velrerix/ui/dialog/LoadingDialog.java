/*
 * Dialog with a title and a message that shows either a progress bar or, when an icon resource is
 * given, that icon in its place. LoadingDialog.Builder requires both strings, is not cancelable by
 * default, and applies the values after the base constructor has bound the views. The window takes
 * 0.8 of the display width instead of the base 0.9.
 */
package br.com.velrerix.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.DrawableUtils;

public class LoadingDialog extends BaseDialog {
    private ProgressBar progressBar;
    private ImageView iconView;
    private TextView titleView;
    private TextView messageView;

    /*package*/ LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Exactly one of the two views ends up visible: a non-null resource swaps the spinner for the
     * icon, and null keeps the spinner.
     */
    private void showIcon(@DrawableRes final Integer drawableRes) {
        if (drawableRes != null) {
            iconView.setImageDrawable(DrawableUtils.getDrawable(getContext(), drawableRes));
            iconView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindViews(View view) {
        progressBar = view.findViewById(R.id.dialog_loading_pgb_load);
        iconView = view.findViewById(R.id.dialog_loading_img_icon);
        titleView = view.findViewById(R.id.dialog_loading_txt_title);
        messageView = view.findViewById(R.id.dialog_loading_txt_message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_velrerix_loading;
    }

    @Override
    protected double getWidthRatio() {
        return 0.8;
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
        /**
         * Boxed so that null can mean no icon; build passes it to showIcon, which then shows the
         * progress bar.
         */
        private Integer icon;
        /**
         * Not cancelable unless setCancelable(true) is called, unlike CustomDialog, whose Builder
         * defaults to true.
         */
        private boolean cancelable = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitleAndMessageRes(@StringRes final int titleRes, @StringRes final int messageRes) {
            title = context.getString(titleRes);
            message = context.getString(messageRes);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIcon(@DrawableRes final int iconRes) {
            this.icon = iconRes;
            return this;
        }

        public LoadingDialog build() {
            // Title and message are set only by setTitleAndMessageRes, so building without calling
            // it throws.
            if (title == null || message == null) {
                throw new IllegalStateException("Title or message can't be null.");
            }

            final LoadingDialog dialog = new LoadingDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.showIcon(icon);

            return dialog;
        }
    }
}
