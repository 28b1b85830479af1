/*
 * Connects a PasswordRecoveryActivity to its inflated layout. The constructor stores the email
 * EditText in mEdtEmail and sends clicks on password_recovery_btn_do_login to
 * onForgotPasswordPressed through a debouncing listener. unbind undoes both: it clears the
 * activity's field and the button's listener, then releases the base binding.
 */
package br.com.velrerix.presentation.user.password;

import android.view.View;
import android.widget.EditText;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordRecoveryActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private PasswordRecoveryActivity target;

  private View forgotPasswordButton;

  public PasswordRecoveryActivity_ViewBinding(final PasswordRecoveryActivity activity, View source) {
    super(activity, source);

    this.target = activity;

    activity.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.password_recovery_edt_email, "field 'mEdtEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.password_recovery_btn_do_login, "method 'onForgotPasswordPressed'");
    this.forgotPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onForgotPasswordPressed();
      }
    });
  }

  @Override
  public void unbind() {
    PasswordRecoveryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mEdtEmail = null;

    this.forgotPasswordButton.setOnClickListener(null);
    this.forgotPasswordButton = null;


    super.unbind();
  }
}
