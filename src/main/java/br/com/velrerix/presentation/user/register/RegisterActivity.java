/*
 * Shows a sign-up screen that also completes partial accounts: plain registration, a name, phone
 * and church update after a complementary login, or completion of a Facebook login, chosen by
 * intent extras. onCreate takes the cached sub group from preferences or fetches it from the API.
 * Only once a sub group is present does setupRegistration read extras, wire listeners and set
 * field visibility, because the group flags come from the sub group. On submit the church group
 * URI is resolved from those flags and the visitor switch, the inputs are checked, and an update
 * task, a register task or the Facebook login call is started. Results come back through
 * onRegisterDone and the LoadingView/ErrorView callbacks, which close the progress dialog and
 * either restart home or finish with RESULT_OK.
 */
package br.com.velrerix.presentation.user.register;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import br.com.velrerix.format.FieldValidator;
import br.com.velrerix.format.PreferencesWrapper;
import br.com.velrerix.format.ScreenTracker;
import br.com.velrerix.format.StringUtils2;
import br.com.velrerix.network.call.CallbackWrapper;
import br.com.velrerix.network.client.RetrofitClient;
import br.com.velrerix.data.network.service.VelreRixApi;
import br.com.velrerix.data.network.util.CallCanceller;
import br.com.velrerix.data.network.util.ResponseUtils;
import br.com.velrerix.task.RegisterUserTask;
import br.com.velrerix.task.UpdateBasicUserTask;
import br.com.velrerix.presentation.pagination.ErrorView;
import br.com.velrerix.presentation.pagination.LoadingView;
import br.com.velrerix.models.BaseListResponse;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.Message;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.facebook.LoginFacebookRequest;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.home.pro.HomeProActivity;
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupActivity;
import br.com.velrerix.presentation.utils.DialogFactory;
import br.com.velrerix.presentation.utils.DrawableUtils;
import br.com.velrerix.presentation.utils.KeyboardUtils;
import br.com.velrerix.presentation.utils.TextTemplate;
import br.com.velrerix.presentation.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import java.net.UnknownHostException;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseOldActivity implements LoadingView, ErrorView {

    /**
     * Group URI sent as the user's church. It is set by the picker result in onActivityResult or
     * resolved in onMakeRegisterPressed just before validation.
     */
    private String churchGroupUri;
    private String selectedGroupName;
    private String authorization;
    private String facebookName;
    private String facebookEmail;
    private String facebookToken;

    /**
     * Set only in the complement-login flow; it reads 0 when the extra is absent.
     */
    private Long userId;
    private boolean isFixedChurch = false;
    private boolean hidePhoneField = false;
    private boolean isValidNumber;

    @BindView(R.id.register_scv_container) protected View mScvContainer;
    @BindView(R.id.register_edt_name) protected EditText mEdtName;
    @BindView(R.id.register_edt_phone) protected EditText mEdtMobilePhone;
    @BindView(R.id.register_edt_email) protected EditText mEdtEmail;
    @BindView(R.id.register_edt_password) protected EditText mEdtPassword;
    @BindView(R.id.register_edt_your_group) protected EditText mEdtYourGroup;
    @BindView(R.id.register_img_arrow_your_group) protected ImageView mImgYourGroupArrow;
    @BindView(R.id.register_til_password) protected TextInputLayout mTilPassword;
    @BindView(R.id.register_txt_i_am_visitor) protected TextView mTxtIAmVisitor;
    @BindView(R.id.register_txt_title) protected TextView mTxtTitle;
    @BindView(R.id.register_swt_i_am_visitor) protected Switch mSwtVisitor;
    @BindView(R.id.register_ckb_i_agree_with_terms) protected CheckBox mCkbTermsOfUse;
    @BindView(R.id.register_btn_make_register) protected Button mBtnRegister;
    @BindView(R.id.register_view_container_i_am_visitor) protected View mViewIAmVisitor;
    @BindView(R.id.register_view_container_i_am_visitor_or) protected View mViewIAmVisitorOr;
    @BindView(R.id.register_layout_your_group) protected View mViewYourGroup;
    @BindView(R.id.register_ccp_phone) protected CountryCodePicker phoneCountryCodePicker;

    /**
     * The default 452 marks a launch where finishing restarts the home task instead of returning
     * RESULT_OK to the caller.
     */
    private int requestCode;
    /**
     * Both flags are derived from subGroup in readIntentExtras and drive field visibility,
     * validation and URI resolution.
     */
    boolean isSingleTertiaryGroup;
    boolean hasVisitorsGroup;
    boolean isSignupBlocked = Boolean.FALSE;

    // Phone update
    boolean cameFromComplementLogin;

    // Facebook
    boolean cameFromFacebookComplement;
    /**
     * Both pending calls are kept so onDestroy can cancel them.
     */
    private Call<BaseListResponse<SubGroup>> subGroupCall;
    private Call<BasicUserPerson> facebookLoginCall;
    /**
     * Null until it is read from preferences or loaded by loadSubGroup; readIntentExtras
     * dereferences it.
     */
    private SubGroup subGroup;

    @Override
    protected String getToolbarTitle() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with code 10900 is handled. It carries the picked group's URI and
        // name; data is read without a null check in that case.
        if (resultCode == Activity.RESULT_OK && requestCode == 10900) {
            churchGroupUri = data.getStringExtra("GROUP_URI_SELECTED");

            selectedGroupName = data.getStringExtra("GROUP_NAME_SELECTED");
            mEdtYourGroup.setText(selectedGroupName);
        }
    }

    /**
     * Enter or Done on the password field hides the keyboard. When the form needs a picked church
     * (no visitors group and more than one tertiary group), it also opens the picker. Returning
     * false leaves the event for default handling.
     */
    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            mEdtPassword.clearFocus();
            KeyboardUtils.hideKeyboard(this);
            if (!hasVisitorsGroup && !isSingleTertiaryGroup) onChooseYourChurchPressed();
        }
        return false;
    }

    private void onVisitorToggled(CompoundButton button, boolean checked) {
        // Turning visitor mode on clears the shown group name; turning it off leaves the field as
        // it is.
        if (checked) {
            mEdtYourGroup.setText(null);
            selectedGroupName = null;
        }
    }

    private void onTermsToggled(CompoundButton button, boolean isChecked) {
        // Checking the box opens the terms dialog; unchecking does nothing.
        if (isChecked) {
            showTermsOfUse();
        }
    }

    private void onErrorExitClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void onErrorRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Retry reruns the whole load, which shows the progress dialog again.
        loadSubGroup();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("ARG_REQUEST_CODE", 452);
        // Needs subGroup to be non-null, so this is called only from setupRegistration. For
        // example, getTotalTertiaryGroups() of 1 hides the group picker, and a non-empty visitors
        // group shows the visitor switch.
        isSingleTertiaryGroup = subGroup.getTotalTertiaryGroups() == 1;
        hasVisitorsGroup = StringUtils2.isNotNullOrEmpty(subGroup.getVisitorsGroup());

        // Clears the already-registered flag in preferences each time the setup runs.
        PreferencesWrapper.getInstance().putBoolean("PREFERENCES_USER_ALREADY_MADE_REGISTER", false);

        cameFromComplementLogin = intent.getBooleanExtra("PARAM_CAME_FROM_COMPLEMENT_LOGIN", false);

        if (cameFromComplementLogin) {
            authorization = intent.getStringExtra("PARAM_AUTHORIZATION");
            // Missing id extra yields 0, which is then passed to UpdateBasicUserTask.
            userId = intent.getLongExtra("PARAM_ID", 0);
        }

        cameFromFacebookComplement = intent.getBooleanExtra("PARAM_CAME_FROM_COMPLEMENT_LOGIN_FB", false);

        if (cameFromFacebookComplement) {
            facebookName = intent.getStringExtra("PARAM_NAME");
            facebookToken = intent.getStringExtra("PARAM_TOKEN");
            facebookEmail = intent.getStringExtra("PARAM_EMAIL");
        }
    }

    /**
     * Hides the form and shows progress while the sub groups for the stored app id are requested.
     * A failed status, missing body, null list or empty list all lead to the retry or exit dialog.
     */
    private void loadSubGroup() {
        mScvContainer.setVisibility(View.GONE);
        showProgressDialog(getString(R.string.register_txt_loading_subgroup));

        PreferencesWrapper preferences = PreferencesWrapper.getInstance();
        subGroupCall = RetrofitClient.create(VelreRixApi.class).getSubgroup(preferences.getAppId());
        subGroupCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BaseListResponse<SubGroup>>() {
            @Override
            public void onSuccess(Call<BaseListResponse<SubGroup>> call, Response<BaseListResponse<SubGroup>> response) {
                BaseListResponse<SubGroup> listSubGroupResponse = response.body();

                if (!response.isSuccessful() || listSubGroupResponse == null ||
                        listSubGroupResponse.getObjects() == null || listSubGroupResponse.getObjects().isEmpty()) {
                    dismissProgressDialog();
                    showLoadError();
                } else {
                    // Only the first sub group is used. It is cached in preferences so the next
                    // launch skips the request, and setup runs before the progress dialog closes.
                    SubGroup subGroup = listSubGroupResponse.getObjects().get(0);
                    PreferencesWrapper.getInstance().setSubGroup(subGroup);
                    RegisterActivity.this.subGroup = subGroup;
                    setupRegistration();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseListResponse<SubGroup>> call, Throwable t) {
                dismissProgressDialog();
                showLoadError();
            }
        }, this));
    }

    private void setupRegistration() {
        // Order matters: updateViewVisibility reads the flags and complement fields that
        // readIntentExtras sets.
        readIntentExtras();
        setupListeners();
        updateViewVisibility();
    }

    private void fillComplementLoginFields(){
        // Prefills from Facebook data. The email field is hidden only when Facebook supplied an
        // address, and the password field is always hidden because this path sends a token
        // instead; isInputValid skips the password checks to match.
        if (!cameFromFacebookComplement) return;

        mTxtTitle.setText(R.string.register_hint_complement_your_register);
        mEdtName.setText(facebookName);
        if (StringUtils2.isNotNullOrEmpty(facebookEmail)) {
            mEdtEmail.setText(facebookEmail);
            // Hidden but still filled, so the email checks in isInputValid pass on the Facebook
            // address.
            mEdtEmail.setVisibility(View.GONE);
        }
        mTilPassword.setVisibility(View.GONE);

        ToastUtils.showText(this, getString(R.string.register_txt_complement_login));
    }

    private void applyIconDrawables() {
        mEdtName.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_filled_person, R.color.login_accent_edit_text),
                null, null, null);
        mEdtEmail.setCompoundDrawablesWithIntrinsicBounds(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_filled_email, R.color.login_accent_edit_text),
                null, null, null);
        mEdtPassword.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_filled_lock, R.color.login_accent_edit_text),
                null, null, null);
        mEdtYourGroup.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableUtils.getTintedDrawable(this, R.drawable.ic_filled_place, R.color.login_accent_edit_text),
                null, null, null);
        mImgYourGroupArrow.setImageDrawable(DrawableUtils.getTintedDrawable(
                this,
                R.drawable.ic_arrow_drop_down_white_36dp,
                R.color.login_accent_edit_text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ScreenTracker.trackScreen(this, "Cadastro");

        this.getWindow().setBackgroundDrawableResource(R.drawable.bg_login);

        initViews();

        applyIconDrawables();

        // With a sub group already cached, setup runs at once without any network call.
        subGroup = PreferencesWrapper.getInstance().getSubGroup();

        if (subGroup == null) {
            loadSubGroup();
        } else {
            setupRegistration();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both requests so their callbacks do not act on a destroyed screen.
        CallCanceller.cancelCalls(facebookLoginCall, subGroupCall);
    }

    private void setupListeners() {
        mEdtPassword.setOnEditorActionListener(this::onPasswordEditorAction);
        mSwtVisitor.setOnCheckedChangeListener(this::onVisitorToggled);
        // Without a key listener the group field cannot be typed into; it is filled only from the
        // picker result.
        mEdtYourGroup.setKeyListener(null);
        mEdtYourGroup.setOnKeyListener(null);

        mCkbTermsOfUse.setOnCheckedChangeListener(this::onTermsToggled);

        // Links the phone field to the country picker, so getFullNumberWithPlus builds the
        // international number from its contents.
        phoneCountryCodePicker.registerCarrierNumberEditText(mEdtMobilePhone);

        phoneCountryCodePicker.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                // Records the picker's latest validity verdict for the typed number.
                RegisterActivity.this.isValidNumber = isValidNumber;
            }
        });
    }

    private void updateViewVisibility() {
        mScvContainer.setVisibility(View.VISIBLE);

        // The complement-login flow prefills name and normalized phone and relabels the button as
        // an update.
        if (cameFromComplementLogin) {
            mEdtName.setText(getIntent().getStringExtra("PARAM_NAME"));
            mEdtMobilePhone.setText(TextTemplate.normalizeText(getIntent().getStringExtra("PARAM_PHONE")));

            mBtnRegister.setText(getString(R.string.register_txt_btn_update));

            ToastUtils.showText(this, getString(R.string.register_txt_complement_login));
        }

        if (cameFromFacebookComplement) {
            fillComplementLoginFields();
        }

        if (isFixedChurch) {
            mViewYourGroup.setVisibility(View.GONE);
            mViewIAmVisitor.setVisibility(View.GONE);
            mViewIAmVisitorOr.setVisibility(View.GONE);
        } else {
            // For example, one tertiary group with a visitors group hides the group field, shows
            // the visitor switch without the "or" divider, and switches the visitor label to the
            // only-visitor hint.
            mEdtYourGroup.setVisibility(isSingleTertiaryGroup ? View.GONE : View.VISIBLE);
            mViewYourGroup.setVisibility(isSingleTertiaryGroup ? View.GONE : View.VISIBLE);
            mViewIAmVisitor.setVisibility(hasVisitorsGroup ? View.VISIBLE : View.GONE);
            mViewIAmVisitorOr.setVisibility(hasVisitorsGroup && !isSingleTertiaryGroup ? View.VISIBLE : View.GONE);
            if (isSingleTertiaryGroup && hasVisitorsGroup) mTxtIAmVisitor.setText(R.string.register_hint_i_am_only_visitor);
        }

        if (hidePhoneField) {
            mEdtMobilePhone.setVisibility(View.GONE);
        }
    }

    private boolean isInputValid() {
        // Checks run in a fixed order: name, phone unless hidden, email, password except on the
        // Facebook path, church, then terms. The first failure shows its toast and returns false.
        if (StringUtils.isBlank(mEdtName.getText().toString()) || !FieldValidator.isValidName(mEdtName.getText().toString())) {
            ToastUtils.showText(this, getString(R.string.register_warn_name_required));
            return false;
        }

        if (!hidePhoneField) {
            if (StringUtils.isBlank(mEdtMobilePhone.getText().toString())) {
                ToastUtils.showText(this, getString(R.string.register_warn_phone_required));
                return false;
            }

            if (!FieldValidator.isValidPhone(mEdtMobilePhone.getText().toString())) {
                ToastUtils.showText(this, getString(R.string.register_warn_phone_invalid));
                return false;
            }
        }

        if (StringUtils.isBlank(mEdtEmail.getText().toString())) {
            ToastUtils.showTextRes(this, R.string.register_warn_email_required);
            return false;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(mEdtEmail.getText().toString()).matches()) {
            ToastUtils.showTextRes(this, R.string.register_warn_email_invalid);
            return false;
        }

        if (!cameFromFacebookComplement) {
            if (StringUtils.isBlank(mEdtPassword.getText().toString())) {
                ToastUtils.showTextRes(this, R.string.register_warn_password_required);
                return false;
            }

            // Length is counted in characters, so a 5-character password fails even when it is not
            // blank.
            if (mEdtPassword.getText().length() < 6) {
                ToastUtils.showTextRes(this, R.string.register_warn_password_min_length);
                return false;
            }
        }

        // With a visitors group, a user who is only a visitor needs no church
        if (hasVisitorsGroup) {
            if (StringUtils.isBlank(churchGroupUri) && !mSwtVisitor.isChecked()) {
                ToastUtils.showText(this, getString(R.string.register_warn_church_required));
                return false;
            }
        } else if (!isSingleTertiaryGroup) {
            if (StringUtils.isBlank(churchGroupUri)) {
                ToastUtils.showText(this, getString(R.string.register_warn_church_required));
                return false;
            }
        }

        if (!mCkbTermsOfUse.isChecked()) {
            ToastUtils.showTextRes(this, R.string.register_warn_accept_terms_of_use);
            return false;
        }

        return true;
    }

    /**
     * The request code is sent both as an extra and to startActivityForResult, so the screen knows
     * at finish whether it is 452 and home must be restarted.
     */
    public static void start(Activity a, int requestCode) {
        Intent i = new Intent(a, RegisterActivity.class);
        i.putExtra("ARG_REQUEST_CODE", requestCode);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a.startActivityForResult(i, requestCode);
    }

    private void showLoadError() {
        // The first button exits the screen and the second reruns loadSubGroup.
        DialogFactory.createTwoButtonDialog(
                this,
                getString(R.string.label_ops),
                getString(R.string.register_txt_loading_error),
                this::onErrorExitClicked,
                getString(R.string.label_later),
                this::onErrorRetryClicked,
                getString(R.string.label_try_again))
            .show();
    }

    @OnClick
    public void onChooseYourChurchPressed() {
        // While visitor mode is on, the church picker is blocked and a warning is shown instead.
        if (mSwtVisitor.isChecked()) {
            ToastUtils.showTextRes(this, R.string.register_warn_visitor_selected);
        } else {
            ChooseTertiaryGroupActivity.launch(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showTermsOfUse() {
        KeyboardUtils.hideKeyboard(this);
        WebView view = new WebView(this);
        // Loads the bundled terms page. The client below keeps any followed link inside this
        // WebView instead of handing it to another app.
        view.loadUrl("file:///android_asset/html/termos.html");
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // The confirm button only closes the dialog; it does not change the checkbox.
        DialogFactory.createViewDialog(
                this,
                getString(R.string.register_dialog_terms_of_use_title),
                view,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { }
                },
                getString(R.string.label_confirm))
            .show();
    }

    @OnClick
    public void onMakeRegisterPressed() {
        // The URI is resolved before validation because isInputValid checks churchGroupUri. For
        // example, with several tertiary groups, a visitors group and the switch on, the visitors
        // group URI is used, so no picker choice is needed. With several groups and the switch
        // off, the picker's value is kept.
        if (isFixedChurch) {
            churchGroupUri = PreferencesWrapper.getInstance().getTertiaryGroup().getResourceUri();
        } else if (isSingleTertiaryGroup && !hasVisitorsGroup) { // Church with only one tertiary group
            churchGroupUri = subGroup.getMasterChurchGroup();
        } else if (isSingleTertiaryGroup && hasVisitorsGroup) { // Church with one tertiary group and a visitors group
            if (mSwtVisitor.isChecked()) { // The user selected the visitor switch
                churchGroupUri = subGroup.getVisitorsGroup();
            } else {
                churchGroupUri = subGroup.getMasterChurchGroup();
            }
        } else if (hasVisitorsGroup && mSwtVisitor.isChecked()) { // Church with several tertiary groups and the user is a VISITOR
            churchGroupUri = subGroup.getVisitorsGroup();
        }

        // Each branch validates first. Complement login sends an update with the picker's full
        // phone number, the Facebook path calls the login API, and otherwise a new account is
        // registered unless signup is blocked.
        if (cameFromComplementLogin) {
            if (!isInputValid()) return;
            showProgressDialog(getString(R.string.register_text_updating_information));
            new UpdateBasicUserTask(
                    this,
                    userId,
                    mEdtName.getText().toString(),
                    phoneCountryCodePicker.getFullNumberWithPlus(),
                    churchGroupUri,
                    authorization).execute();
        } else if (cameFromFacebookComplement) {
            if (!isInputValid()) return;
            registerWithFacebook();
        } else if (!isSignupBlocked) {
            if (!isInputValid()) return;
            showProgressDialog(getString(R.string.register_text_performing_register));
            new RegisterUserTask(
                this,
                mEdtEmail.getText().toString(),
                mEdtPassword.getText().toString(),
                mEdtName.getText().toString(),
                phoneCountryCodePicker.getFullNumberWithPlus(),
                churchGroupUri).execute();
        }
    }

    @Override
    public void onDismiss() {
        dismissProgressDialog();

        // 452 restarts the home task; any other code returns RESULT_OK to the caller and closes.
        if (requestCode == 452) {
            HomeProActivity.restartTask(this);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRetry() {
        dismissProgressDialog();

        // Reuses the launch intent to send the typed email and password back with RESULT_OK, plus
        // a flag asking the caller to validate the email.
        Intent i = getIntent();
        i.putExtra("PARAM_EMAIL", mEdtEmail.getText().toString());
        i.putExtra("PARAM_PASSWORD", mEdtPassword.getText().toString());
        i.putExtra("PARAM_NEED_VALIDATE_EMAIL", true);
        setResult(RESULT_OK, i);

        finish();
    }

    public void onRegisterDone() {
        dismissProgressDialog();

        // Same exit as onDismiss; the Facebook success path also ends here.
        if (requestCode == 452) {
            HomeProActivity.restartTask(this);
        } else {
            setResult(RESULT_OK);

            finish();
        }
    }

    @Override
    public void showError(String errorMessage) {
        dismissProgressDialog();

        ToastUtils.showText(this, errorMessage);
    }

    @Override
    public void showMessage(String errorMessage) {
        dismissProgressDialog();

        ToastUtils.showText(this, errorMessage);
    }

    /**
     * Prefers the email Facebook supplied over the typed one, and adds the stored OneSignal id and
     * the Facebook token to the login request. The call is kept in facebookLoginCall so onDestroy
     * can cancel it.
     */
    private void registerWithFacebook() {
        showProgressDialog(getString(R.string.register_text_updating_information));

        String email;
        String userMobilePhone = phoneCountryCodePicker.getFullNumberWithPlus();

        if (StringUtils2.isNotNullOrEmpty(facebookEmail)) {
            email = facebookEmail;
        } else {
            email = mEdtEmail.getText().toString();
        }

        String name = mEdtName.getText().toString();

        String oneSignal = PreferencesWrapper.getInstance().getString("ONE_SIGNAL_USER_ID");

        facebookLoginCall = RetrofitClient.create(VelreRixApi.class).makeLoginFacebook(
                new LoginFacebookRequest(
                        email, name, userMobilePhone, churchGroupUri, oneSignal, facebookToken));

        facebookLoginCall.enqueue(new CallbackWrapper<>(new CallbackWrapper.ResultListener<BasicUserPerson>() {
            @Override
            public void onSuccess(Call<BasicUserPerson> call, Response<BasicUserPerson> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // On success, the user and the Authorization response header are saved to
                    // preferences before onRegisterDone closes the screen.
                    String authorization = response.headers().get("Authorization");

                    PreferencesWrapper preferences = PreferencesWrapper.getInstance();
                    preferences.saveUser(response.body());
                    preferences.putString("PREFERENCES_AUTHORIZATION_KEY", authorization);

                    onRegisterDone();
                } else {
                    dismissProgressDialog();

                    // The server's error message is shown when one can be read; otherwise the
                    // given Facebook-complement message is used.
                    Message message = ResponseUtils.getErrorMessage(
                            response,
                            getString(R.string.register_msg_error_complement_fb_information));
                    ToastUtils.showText(RegisterActivity.this, message.getError().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BasicUserPerson> call, Throwable t) {
                // The UI is touched only while the activity is still alive.
                if (!isActivityDestroyed()) {
                    dismissProgressDialog();

                    // UnknownHostException is taken as no connectivity; any other failure shows
                    // the generic network message.
                    String errorMessage =
                        t instanceof UnknownHostException ?
                            getString(R.string.error_internet_unavailable) : getString(R.string.error_internet_generic);

                    ToastUtils.showText(RegisterActivity.this, errorMessage);
                }
            }
        }, this));
    }

    /**
     * Launches the Facebook-completion flow. The name, email and token extras are read back in
     * readIntentExtras, and the request code decides the exit path as in start.
     */
    public static void startComplementFacebook(Activity a, String email, String name, String token, int requestCode) {
        Intent i = new Intent(a, RegisterActivity.class);
        i.putExtra("PARAM_NAME", name);
        i.putExtra("PARAM_EMAIL", email);
        i.putExtra("PARAM_TOKEN", token);
        i.putExtra("PARAM_CAME_FROM_COMPLEMENT_LOGIN_FB", true);
        i.putExtra("ARG_REQUEST_CODE", requestCode);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a.startActivityForResult(i, requestCode);
    }
}
