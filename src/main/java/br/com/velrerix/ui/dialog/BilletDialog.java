/*
 * Dialog that shows a code string with a button that copies it to the clipboard and a notice that
 * appears for a few seconds after copying. It can also show a title, a subtitle and confirmation
 * text. BilletDialog.Builder collects these values, refuses to build without a code, and applies
 * them to views already looked up by bindViews in the base constructor.
 */
package br.com.velrerix.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.utils.ClipboardUtils;

import com.google.android.material.button.MaterialButton;

public class BilletDialog extends BaseDialog {
    /**
     * The value passed to setCode during build; the copy button copies exactly this string.
     */
    private String code;
    private TextView titleView;
    private TextView subtitleView;
    private MaterialButton copyButton;
    private TextView codeView;
    private ImageView closeButton;
    private TextView copiedView;
    private TextView timeView;

    private void hideCopiedLabel() {
        if (copiedView != null) copiedView.setVisibility(View.GONE);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCopyClick(View view) {
        ClipboardUtils.copyText(getContext(), getContext().getString(R.string.payment_billet_success_hint_barcode), code);
        showCopiedLabel();
        // onTick is empty, so the 1000 ms interval has no effect; only the finish after 3000 ms
        // matters, when the notice is hidden again.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideCopiedLabel();
            }
        }.start();
    }

    private void setCode(String code) {
        codeView.setText(code);
        this.code = code;
    }

    private void setConfirmationTime(String confirmationTime) {
        // The time is inserted into a formatted resource string; null leaves the view's text as
        // the layout defines it.
        if (confirmationTime != null) timeView.setText(getContext().getString(R.string.donation_payment_billet_confirmation_time_msg, confirmationTime));
    }

    private void setConfirmationText(String confirmationText) {
        // Writes to the same timeView as setConfirmationTime. build calls this afterwards, so a
        // non-null confirmationText replaces the formatted time.
        if (confirmationText != null) timeView.setText(confirmationText);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(view -> onCloseClick(view));
        copyButton.setOnClickListener(view -> onCopyClick(view));
    }

    private void setSubtitle(String subtitle) {
        if (subtitle != null) subtitleView.setText(subtitle);
    }

    private void showCopiedLabel() {
        if (copiedView != null) copiedView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindViews(final View view) {
        titleView = view.findViewById(R.id.dialog_billet_info_title);
        subtitleView = view.findViewById(R.id.dialog_billet_info_subtitle);
        copyButton = view.findViewById(R.id.dialog_billet_copy_billet_btn);
        codeView = view.findViewById(R.id.dialog_billet_code);
        closeButton = view.findViewById(R.id.dialog_billet_close_btn);
        copiedView = view.findViewById(R.id.dialog_billet_code_copied);
        timeView = view.findViewById(R.id.dialog_billet_confirmation_time_txt);

        // bindViews runs inside the base constructor, so the click listeners are wired before the
        // Builder sets any text.
        bindListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_billet_donation_success;
    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private BilletDialog(Context context) {
        super(context);
    }

    public void setTitleText(final String text) {
        if (text != null) titleView.setText(text);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String subtitle;
        private String code;
        private String confirmationTime;
        private String confirmationText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmationTextRes(@StringRes final Integer confirmationStringRes) {
            // Resolved immediately with the Builder's context; the Integer is unboxed for
            // getString, so passing null throws a NullPointerException.
            confirmationText = context.getString(confirmationStringRes);
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setConfirmationTime(final String confirmationTime) {
            this.confirmationTime = confirmationTime;
            return this;
        }

        public BilletDialog build() {
            // Only code is checked. Title, subtitle, confirmation time and confirmation text may
            // stay null, and each setter then leaves its view untouched.
            if (code == null) throw new IllegalStateException("Code number and email can't be null.");

            final BilletDialog dialog = new BilletDialog(context);
            dialog.setTitleText(title);
            dialog.setSubtitle(subtitle);
            dialog.setCode(code);
            dialog.setConfirmationTime(confirmationTime);
            dialog.setConfirmationText(confirmationText);

            return dialog;
        }
    }
}
