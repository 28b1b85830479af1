/*
 * Connects MembershipCardDetailActivity's photo, four text fields and close button to views found
 * in the source view, and undoes that on unbind. The constructor first lets the base binding set
 * its own fields. It then assigns each field by id, failing if a view is missing or has another
 * type. Unbind clears these fields and the close listener before calling the base unbind. A second
 * unbind throws.
 */
package br.com.velrerix.presentation.membershipcard;

import android.view.View;
import android.widget.EditText;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MembershipCardDetailActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private MembershipCardDetailActivity target;

  /**
   * The close view is kept so unbind can detach the listener attached to it.
   */
  private View closeButton;

  public MembershipCardDetailActivity_ViewBinding(MembershipCardDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mImgUserPhoto = Utils.findRequiredViewAsType(source,R.id.membership_card_detail_img_user_photo, "field 'mImgUserPhoto'", CircleImageView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source,R.id.membership_card_detail_edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtGroup = Utils.findRequiredViewAsType(source,R.id.membership_card_detail_edt_group, "field 'mEdtGroup'", EditText.class);
    target.mEdtCpf = Utils.findRequiredViewAsType(source,R.id.membership_card_detail_edt_cpf, "field 'mEdtCpf'", EditText.class);
    target.mEdtBirthDate = Utils.findRequiredViewAsType(source,R.id.membership_card_detail_birth_date, "field 'mEdtBirthDate'", EditText.class);
    View view;
    view = Utils.findRequiredView(source,R.id.membership_card_detail_img_close, "method 'onPressedClose'");
    closeButton = view;
    // Taps go through ButterKnife's debouncing click listener, which calls onPressedClose on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPressedClose();
      }
    });
  }

  @Override
  public void unbind() {
    MembershipCardDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes a repeated unbind reach the exception above.
    this.target = null;

    target.mImgUserPhoto = null;
    target.mEdtName = null;
    target.mEdtGroup = null;
    target.mEdtCpf = null;
    target.mEdtBirthDate = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;

    super.unbind();
  }
}
