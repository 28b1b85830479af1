/*
 * Connects LoginActivity to its layout. It looks up each view by id, stores five of them in the
 * activity's fields, and attaches click listeners that call the four click handlers. It keeps its
 * own references to the four clickable views so that unbind can remove their listeners and null
 * the activity's fields. After unbind, the instance cannot be used again.
 */
package br.com.velrerix.presentation.user.login;

import android.view.View;
import android.widget.EditText;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private LoginActivity target;

  private View viewRegister;

  private View viewLogin;

  private View viewForgotPassword;

  private View viewFacebookLogin;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is not in the layout, and the quoted text names the
    // field or method in the error.
    target.mContainerMain = Utils.findRequiredView(source, R.id.login_container_main, "field 'mContainerMain'");
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.login_edt_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.login_edt_password, "field 'mEdtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_view_container_sign_up, "field 'mViewRegister' and method 'onRegisterPressed'");
    target.mViewRegister = view;
    viewRegister = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_fb_login, "field 'mViewFacebookRegister' and method 'onLoginFacebookPressed'");
    target.mViewFacebookRegister = view;
    viewFacebookLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginFacebookPressed();
      }
    });
    // The login button and the forgot-password text are only clicked, never stored on the
    // activity, so only this class holds them.
    view = Utils.findRequiredView(source, R.id.login_btn_do_login, "method 'onLoginPressed'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_txt_forgot_password, "method 'onForgotPasswordPressed'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordPressed();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerMain = null;
    target.mEdtEmail = null;
    target.mEdtPassword = null;
    target.mViewRegister = null;
    target.mViewFacebookRegister = null;

    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewFacebookLogin.setOnClickListener(null);
    viewFacebookLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
