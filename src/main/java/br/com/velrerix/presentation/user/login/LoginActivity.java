/*
 * Runs the login screen, which offers email-and-password login and Facebook login and ends in one
 * of two ways: it restarts the home task or returns RESULT_OK to the caller. Email login checks
 * the fields and hands them to LoginTask, with this activity as the first argument; the activity
 * implements ResultView through onEmpty and onResult. Facebook login goes through LoginManager.
 * Its result reaches the callback registered in setupFacebookCallback only because
 * onActivityResult forwards every result to callbackManager, and that callback then sends the
 * token to the server with Retrofit. The requestCode read from the launching intent decides how
 * success is reported, and it is passed on to the registration screens.
 */
package br.com.velrerix.presentation.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import br.com.velrerix.audio.events.messages.LoginEvent;
import br.com.velrerix.audio.events.messages.LoginSuccessEvent;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.presentation.pagination.ResultView;
import br.com.velrerix.task.LoginTask;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.facebook.LoginFacebookAdditional;
import br.com.velrerix.models.facebook.LoginFacebookRequest;
import br.com.velrerix.models.facebook.LoginFacebookResponseError;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.home.pro.HomeProActivity;
import br.com.velrerix.presentation.user.password.PasswordRecoveryActivity;
import br.com.velrerix.presentation.user.register.RegisterActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import de.greenrobot.event.EventBus;

import java.net.UnknownHostException;
import java.util.Arrays;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Defines the login screen.
 */
public class LoginActivity extends BaseOldActivity implements ResultView {
    @BindView(R.id.login_container_main) View mContainerMain;
    @BindView(R.id.login_edt_email) EditText mEdtEmail;
    @BindView(R.id.login_edt_password) EditText mEdtPassword;
    @BindView(R.id.login_view_container_sign_up) View mViewRegister;
    @BindView(R.id.login_btn_fb_login) View mViewFacebookRegister;

    /**
     * Set when the Facebook callback succeeds. It is read to build the server request and, on a
     * 401, to pass the token to the registration screen.
     */
    AccessToken facebookAccessToken;
    CallbackManager callbackManager;
    private Call<BasicUserPerson> loginCall;

    /**
     * The ARG_REQUEST_CODE extra from the launching intent, or 452 when that extra is absent, as
     * after start. onEmpty and onActivityResult check it, and it is passed to RegisterActivity.
     */
    int requestCode;

    //region Lifecycle Listeners
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(this, "Login");

        getWindow().setBackgroundDrawableResource(R.drawable.bg_login);

        loadRequestCode();
        setupCompoundDrawables();
        // This creates callbackManager, which onActivityResult uses without a null check, so it
        // must run here in onCreate.
        setupFacebookCallback();
        setupPasswordEditorAction();
        clearEmailFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Hands the Facebook login call to CallCanceller when the screen goes away. loginCall is
        // still null if the Facebook flow never reached the server.
        CallCanceller.cancelCalls(loginCall);
    }
    //endregion

    //region Click Listeners
    @OnClick(R.id.login_txt_forgot_password)
    public void onForgotPasswordPressed() {
        PasswordRecoveryActivity.start(this);
    }

    @OnClick(R.id.login_btn_fb_login)
    public void onLoginFacebookPressed() {
        LoginManager loginManager = LoginManager.getInstance();

        // Logging out first drops any session LoginManager holds, so each press runs a fresh login
        // that asks for the public profile and email. The outcome returns through onActivityResult
        // to the callback from setupFacebookCallback.
        loginManager.logOut();
        loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    @OnClick(R.id.login_btn_do_login)
    public void onLoginPressed() {
        // Stops here when validateFields rejects the input; it has already shown the warning.
        if (!validateFields()) return;

        KeyboardUtils.hideKeyboard(this);

        showLoading(getString(R.string.login_text_performing_login));

        LoginTask loginTask = new LoginTask(this, mEdtEmail.getText().toString(), mEdtPassword.getText().toString());
        loginTask.execute();
    }

    @OnClick(R.id.login_view_container_sign_up)
    public void onRegisterPressed() {
        RegisterActivity.start(this, requestCode);
    }
    //endregion

    //region Activity Result Listeners
    @Override
    public void onEmpty() {
        // Part of ResultView, and also called by loginWithFacebookToken after the user and token
        // are saved. It posts LoginEvent, then either restarts the home task or returns RESULT_OK.
        EventBus.getDefault().post(new LoginEvent());

        hideLoading();
        // 452 is the default request code, used when the screen was not opened for a result
        if (LoginActivity.this.requestCode == 452) HomeProActivity.restartTask(this);
        else {
            setResult(RESULT_OK);

            finish();
        }
    }

    @Override
    public void onResult(int responseCode, String message) {
        // The failure side of ResultView: it clears the loading state and shows the message
        // unchanged.
        hideLoading();

        ToastUtils.showMessage(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This must run for every result, not only matching codes, because the Facebook login
        // result arrives through this call to callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Only results with RESULT_OK and the request code this screen was opened with are
        // handled; all others are left alone.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // A result flagged with PARAM_NEED_VALIDATE_EMAIL refills the credentials and shows a
            // dialog asking the user to validate the email, and the screen stays open. Any other
            // OK result closes this screen with RESULT_OK.
            if (data != null && data.getBooleanExtra("PARAM_NEED_VALIDATE_EMAIL", false)) {
                mEdtEmail.setText(data.getStringExtra("PARAM_EMAIL"));
                mEdtPassword.setText(data.getStringExtra("PARAM_PASSWORD"));

                DialogFactory.createTitleMessageDialog(
                        this,
                        getString(R.string.label_success),
                        getString(R.string.login_msg_validation_email),
                        (dialog, which) -> dialog.dismiss(),
                        getString(R.string.label_ok)
                ).show();
            } else {
                setResult(RESULT_OK);

                finish();
            }
        }
    }
    //endregion

    //region Base Methods
    private void loadRequestCode() {
        requestCode = getIntent().getIntExtra("ARG_REQUEST_CODE", 452);
    }

    private void setupCompoundDrawables() {
        // Tinted icons are drawn before the text. The email field uses the left slot; the password
        // field uses the start slot, which moves to the right in right-to-left layouts.
        mEdtEmail.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_filled_email, R.color.login_accent_edit_text),
                null,
                null,
                null
        );
        mEdtPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_filled_lock, R.color.login_accent_edit_text),
                null,
                null,
                null
        );
    }

    private void setupPasswordEditorAction() {
        mEdtPassword.setOnEditorActionListener((textView, actionId, keyEvent) -> onEditorAction(textView, actionId, keyEvent));
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Java reads this as (key event is ENTER) or (action is DONE), so either one triggers a
        // login. Returning false leaves the event unconsumed, so default handling still runs.
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
            onLoginPressed();

        return false;
    }

    private void clearEmailFocus() {
        mEdtEmail.clearFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    public static void start(final Activity activity) {
        final Intent intent = new Intent(activity, LoginActivity.class);

        // No ARG_REQUEST_CODE is set, so the screen falls back to 452 and a successful login
        // restarts the home task instead of returning a result.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivity(intent);
    }

    public static void startForResult(final Activity activity, final int requestCode) {
        final Intent intent = new Intent(activity, LoginActivity.class);

        // The same code goes into the extra and into startActivityForResult, so the caller can
        // match the RESULT_OK from onEmpty. If the caller passes 452, the home task is restarted
        // instead.
        intent.putExtra("ARG_REQUEST_CODE", requestCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        activity.startActivityForResult(intent, requestCode);
    }

    public static Intent createIntent(final Activity activity, final int requestCode) {
        final Intent intent = new Intent(activity, LoginActivity.class);

        // Builds the same intent as startForResult but does not launch it, for callers that start
        // it themselves.
        intent.putExtra("ARG_REQUEST_CODE", requestCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }
    //endregion

    //region Task Configuration
    private void setupFacebookCallback() {
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(
                callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        // A result that arrives while the screen is finishing or destroyed is
                        // dropped before any request starts.
                        if (isDestroyedOrFinishing()) return;

                        facebookAccessToken = result.getAccessToken();

                        loginWithFacebookToken();
                    }

                    @Override
                    public void onCancel() {
                        // A cancel is only logged. No loading state has been shown yet, so there
                        // is nothing to undo.
                        Log.d(LoginActivity.class.getSimpleName(), "Login Cancelado.");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        ToastUtils.showError(LoginActivity.this, R.string.login_msg_error_searching_fb_information);
                    }
                }
        );
    }

    private boolean validateFields() {
        if (StringUtils.isBlank(mEdtEmail.getText().toString()) && StringUtils.isBlank(mEdtPassword.getText().toString())) {
            ToastUtils.showWarning(this, R.string.login_warn_empty_fields);

            return false;
        } else if (StringUtils.isBlank(mEdtEmail.getText().toString())) {
            ToastUtils.showWarning(this, R.string.login_warn_email_required);

            return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEdtEmail.getText().toString()).matches()) {
            ToastUtils.showWarning(this, R.string.login_warn_email_invalid);

            return false;
        } else if (StringUtils.isBlank(mEdtPassword.getText().toString())) {
            ToastUtils.showWarning(this, R.string.login_warn_password_required);

            return false;
        } else if (mEdtPassword.getText().length() < 3) {
            ToastUtils.showWarning(this, R.string.login_warn_password_min_length);

            return false;
        }

        return true;
    }

    private void loginWithFacebookToken() {
        showLoading(getString(R.string.login_text_performing_login));

        final VelreRixApi service = RetrofitClient.create(VelreRixApi.class);
        // Kept in loginCall so that onDestroy can cancel it.
        loginCall = service.makeLoginFacebook(new LoginFacebookRequest(facebookAccessToken.getToken()));

        loginCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BasicUserPerson>() {
            @Override
            public void onSuccess(Call<BasicUserPerson> call, Response<BasicUserPerson> response) {
                // A 2xx response with a body counts as a login. The user and the Authorization
                // response header are stored, LoginSuccessEvent is posted, and onEmpty finishes
                // the flow.
                if (response.isSuccessful() && response.body() != null) {
                    String token = response.headers().get("Authorization");
                    PreferencesWrapper preferencesWrapper = PreferencesWrapper.getInstance();

                    preferencesWrapper.saveUser(response.body());
                    preferencesWrapper.putString("PREFERENCES_AUTHORIZATION_KEY", token);

                    EventBus.getDefault().post(new LoginSuccessEvent());

                    onEmpty();
                } else if (response.code() == 401) {
                    hideLoading();

                    final LoginFacebookResponseError error = ResponseUtils.convertErrorBody(response, LoginFacebookResponseError.class);

                    if (error != null && error.getAdditional() != null) {
                        final LoginFacebookAdditional additional = error.getAdditional();

                        RegisterActivity.startComplementFacebook(
                                LoginActivity.this,
                                additional.getEmail(),
                                additional.getName(),
                                facebookAccessToken.getToken(),
                                requestCode
                        );
                    } else {
                        final Message messageFail = ResponseUtils.getErrorMessage(response, getString(R.string.login_msg_fb_generic_error));

                        ToastUtils.showMessage(LoginActivity.this, messageFail.getError().getMessage());
                    }
                } else {
                    hideLoading();

                    final Message messageFail = ResponseUtils.getErrorMessage(response, getString(R.string.login_msg_fb_generic_error));

                    ToastUtils.showMessage(LoginActivity.this, messageFail.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BasicUserPerson> call, Throwable t) {
                // A failure only updates the UI while the screen is alive. An
                // UnknownHostException, such as an unresolvable host when offline, gets the
                // no-internet message; every other failure gets the generic one.
                if (!isDestroyedOrFinishing()) {
                    hideLoading();

                    String messageError = t instanceof UnknownHostException
                            ? getString(R.string.error_internet_unavailable)
                            : getString(R.string.error_internet_generic);

                    ToastUtils.showMessage(LoginActivity.this, messageError);
                }
            }
        }, this));
    }
    //endregion
}
