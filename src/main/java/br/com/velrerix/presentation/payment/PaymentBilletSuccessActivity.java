/*
 * Confirmation screen after a bank slip payment is generated. It shows the amount and the slip
 * digits, opens with a success dialog carrying the start message, and lets the digits be copied to
 * the clipboard. Callers launch it through start or startWithoutEndMessage, which pack all data
 * into intent extras that onCreate and the dialogs read back. When the end message is enabled,
 * closing takes two steps: finish first shows the end dialog, and that dialog's OK button calls
 * finish again, which now really closes.
 */
package br.com.velrerix.presentation.payment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import br.com.velrerix.format.CurrencyFormatter;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class PaymentBilletSuccessActivity extends BaseOldActivity {
    private static final String PARAM_TITLE = "TITLE";
    private static final String PARAM_MESSAGE_FINISH = "MESSAGE_FINISH";
    private static final String PARAM_MESSAGE_START = "MESSAGE_START";
    private static final String PARAM_DIGITS = "DIGITS";
    private static final String PARAM_AMOUNT = "AMOUNT";
    /**
     * Extra key for the flag that decides whether closing shows the end dialog first.
     */
    private static final String PARAM_END_MESSAGE = "SHOW_END_MESSAGE";

    @BindView(R.id.payment_billet_success_txt_amount)
    TextView mTxtAmount;
    @BindView(R.id.payment_billet_success_txt_bar_code)
    TextView mTxtBarCode;

    /**
     * Overwritten from the intent in onCreate; it becomes false once the end dialog has been
     * shown, so the next finish closes the activity.
     */
    private boolean showEndMessage = true;

    public static void start(Context context,
                             String title,
                             String startMessage,
                             String endMessage,
                             String digits,
                             double amount) {
        startWithParams(context, title, startMessage, endMessage, digits, amount, true);
    }

    public static void startWithoutEndMessage(Context context,
                                              String title,
                                              String startMessage,
                                              String digits,
                                              double amount) {
        // An empty end message is stored because on this path the end dialog is never shown.
        startWithParams(context, title, startMessage, "", digits, amount, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(this, "Pagamento em Boleto");

        // Read first, so the flag matches the intent before any dialog appears.
        readShowEndMessage();
        setupActionBar();
        showPaymentData();
        showSuccessDialog();
    }

    private static void startWithParams(Context context,
                                        String title,
                                        String startMessage,
                                        String endMessage,
                                        String digits,
                                        double amount,
                                        boolean useShowEndMessage) {
        Intent intent = new Intent(context, PaymentBilletSuccessActivity.class);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_MESSAGE_START, startMessage);
        intent.putExtra(PARAM_MESSAGE_FINISH, endMessage);
        intent.putExtra(PARAM_DIGITS, digits);
        intent.putExtra(PARAM_AMOUNT, amount);
        intent.putExtra(PARAM_END_MESSAGE, useShowEndMessage);

        context.startActivity(intent);
    }

    /**
     * OK handler of the end dialog. By this point showEndMessage is false, so this finish reaches
     * super.finish.
     */
    private void closeAfterDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();

        finish();
    }

    private void readShowEndMessage() {
        // Defaults to false when the extra is absent, so an intent built without it closes
        // directly.
        showEndMessage = getIntent().getBooleanExtra(PARAM_END_MESSAGE, false);
    }

    private void showPaymentData() {
        // A missing amount extra is formatted as zero.
        mTxtAmount.setText(CurrencyFormatter.formatCurrency(getIntent().getDoubleExtra(PARAM_AMOUNT, 0F)));
        mTxtBarCode.setText(getIntent().getStringExtra(PARAM_DIGITS));
    }

    private void showEndDialog() {
        // The title is null, so only the end message and an OK button appear.
        Dialog dialog = DialogFactory.createTitleMessageDialog(
                this,
                null,
                getIntent().getStringExtra(PARAM_MESSAGE_FINISH),
                this::closeAfterDialog,
                getString(R.string.label_ok));

        dialog.show();
    }

    private void showSuccessDialog() {
        // Shown on every creation with the start message; its OK button only dismisses the dialog
        // and leaves the screen open.
        Dialog dialog = DialogFactory.createTitleMessageDialog(
                this,
                getString(R.string.label_success),
                getIntent().getStringExtra(PARAM_MESSAGE_START),
                (dialog1, which) -> dialog1.dismiss(),
                getString(R.string.label_ok));

        dialog.show();
    }

    @Override
    public void finish() {
        // The first attempt to close only shows the end message; its dialog finishes the activity.
        if (showEndMessage) {
            showEndDialog();

            showEndMessage = false;
        } else {
            super.finish();
        }
    }

    @OnClick(R.id.payment_billet_success_btn_copy)
    public void onPressedCopy() {
        // Copies the raw digits as plain text, labelled with the barcode hint string, then
        // confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText(getString(R.string.payment_billet_success_hint_barcode),
                getIntent().getStringExtra(PARAM_DIGITS));

        clipboard.setPrimaryClip(clip);

        ToastUtils.showMessage(this, R.string.payment_billet_success_copy_barcode_success);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment_billet_success;
    }

    @Override
    protected String getActivityTitle() {
        // The title supplied by the caller becomes the screen title.
        return getIntent().getStringExtra(PARAM_TITLE);
    }
}
