/*
 * Lets a user ask for a password reset e-mail. The typed address is first checked locally. The
 * user then confirms in a two-button dialog, and only after that is a reset request sent with the
 * address and the bundle id from PreferencesWrapper. The pending Retrofit call is kept in
 * recoveryCall so that onDestroy can pass it to CallCanceller. A successful reply shows a
 * confirmation toast and closes the screen; a server error or a network failure shows a toast and
 * leaves the user on the form to try again.
 */
package br.com.velrerix.presentation.user.password;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.ResetPassword;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PasswordRecoveryActivity extends BaseOldActivity {

    @BindView(R.id.password_recovery_edt_email)
    protected EditText mEdtEmail;

    private Call<Message> recoveryCall;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_password_recovery;
    }

    @Override
    protected String getActivityTitle() {
        return "";
    }

    /**
     * Starts the screen with no extras; nothing is read back from the Intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PasswordRecoveryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTracker.trackScreen(this, "Recuperacao de senha");

        getWindow().setBackgroundDrawableResource(R.drawable.bg_login);

        setupActionBar();
        setupEmailIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // recoveryCall stays null until the user confirms a reset, so this call may receive null.
        CallCanceller.cancelCalls(recoveryCall);
    }

    /**
     * The click comes from the password_recovery_btn_do_login button, which the view binding wires
     * here; the annotation itself names no id.
     */
    @OnClick
    public void onForgotPasswordPressed() {
        // Each failed check has already shown its own warning toast, so returning is all that is
        // left to do.
        if (!validateEmail()) return;

        KeyboardUtils.hideKeyboard(this);

        // The dialog is passed on to requestPasswordReset, so it stays open while the request runs
        // and is dismissed from either callback.
        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.label_attention),
                getString(R.string.login_retrieve_password_text_main),
                (dialog, which) -> dialog.dismiss(),
                getString(R.string.label_no),
                (dialog1, which) -> requestPasswordReset(dialog1, which),
                getString(R.string.label_yes))
                .show();
    }

    private boolean validateEmail() {
        boolean isValid = true;

        // The blank check comes first, so empty or whitespace-only input such as "  " gets the
        // 'required' warning rather than the 'invalid' one; "abc" passes this check and then fails
        // the Android EMAIL_ADDRESS pattern.
        if (StringUtils.isBlank(mEdtEmail.getText().toString())) {
            ToastUtils.showWarning(this, R.string.login_warn_email_required);
            isValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEdtEmail.getText().toString()).matches()) {
            ToastUtils.showWarning(this, R.string.login_warn_email_invalid);
            isValid = false;
        }

        return isValid;
    }

    private void requestPasswordReset(DialogInterface dialog, int which) {
        // Paired with showContentState, which runs in both the success and the failure callback
        // below.
        showProgressDialog("Enviando o e-mail...");

        PreferencesWrapper preferences = PreferencesWrapper.getInstance();
        VelreRixApi service = RetrofitClient.create(VelreRixApi.class);

        // Each confirmation replaces recoveryCall with a new call, so onDestroy only ever sees the
        // latest one.
        recoveryCall = service.getResetPassword(new ResetPassword(mEdtEmail.getText().toString(), preferences.getBundleId()));
        recoveryCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<Message>() {
            @Override
            public void onSuccess(Call<Message> call, Response<Message> response) {
                dialog.dismiss();
                showContentState();
                // Success needs both an HTTP 2xx status and the body's own isSuccess flag; a 2xx
                // reply whose body reports failure falls through to the error branch.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    ToastUtils.showMessage(PasswordRecoveryActivity.this,
                            getString(R.string.login_retrieve_password_text_email_sent_successfully)
                    );
                    finish();
                } else {
                    // ResponseUtils supplies the server's error message, with the generic
                    // send-error text passed in as the fallback.
                    Message message = ResponseUtils.getErrorMessage(response,
                            getString(R.string.login_retrieve_password_text_email_sent_error));
                    ToastUtils.showMessage(PasswordRecoveryActivity.this, message.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                dialog.dismiss();
                showContentState();
                ToastUtils.showMessage(PasswordRecoveryActivity.this,
                        getString(R.string.login_retrieve_password_text_email_sent_error));
            }
        }, this));
    }

    private void setupEmailIcon() {
        // Puts the tinted e-mail icon in the left slot of the field and clears the other three
        // slots.
        mEdtEmail.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_filled_email, R.color.login_accent_edit_text),
                null,
                null,
                null
        );
    }
}
