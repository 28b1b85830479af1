/*
 * Binds a RegisterActivity to the views of its inflated layout and later releases them. The
 * constructor finds each view by id in the source view and stores it in a field of the target. It
 * wires click handlers: three views of the group picker all call onChooseYourChurchPressed, and
 * the register button calls onMakeRegisterPressed. The four clicked views are also held in this
 * object's own fields so unbind can still reach them. unbind is meant to run once, after
 * construction: it nulls the target's fields, detaches the listeners, then hands over to the base
 * binding.
 */
package br.com.velrerix.presentation.user.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public class RegisterActivity_ViewBinding extends BaseOldActivity_ViewBinding {
    /**
     * Activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private RegisterActivity target;

    /**
     * Each of these four fields keeps a clicked view for unbind, because unbind clears the
     * target's copies before it removes the listeners.
     */
    private View layoutYourGroup;

    private View edtYourGroup;

    private View imgYourGroupArrow;

    private View btnRegister;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        // Java requires the base call first, so the views bound by the base activity binding are
        // set before the lookups below.
        super(target, source);

        this.target = target;

        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the field in that error.
        target.mScvContainer = Utils.findRequiredView(source, R.id.register_scv_container, "field 'mScvContainer'");
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.register_txt_title, "field 'mTxtTitle'", TextView.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.register_edt_email, "field 'mEdtEmail'", EditText.class);
        target.mTilPassword = Utils.findRequiredViewAsType(source, R.id.register_til_password, "field 'mTilPassword'", TextInputLayout.class);
        target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.register_edt_password, "field 'mEdtPassword'", EditText.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.register_edt_name, "field 'mEdtName'", EditText.class);
        target.phoneCountryCodePicker = Utils.findRequiredViewAsType(source, R.id.register_ccp_phone, "field 'phoneCountryCodePicker'", CountryCodePicker.class);
        target.mEdtMobilePhone = Utils.findRequiredViewAsType(source, R.id.register_edt_phone, "field 'mEdtMobilePhone'", EditText.class);
        // The same view goes to the target field and to layoutYourGroup. The debouncing listener
        // filters out rapid repeated clicks before calling the activity.
        View viewYourGroup = Utils.findRequiredView(source, R.id.register_layout_your_group, "field 'mViewYourGroup' and method 'onChooseYourChurchPressed'");
        target.mViewYourGroup = viewYourGroup;
        layoutYourGroup = viewYourGroup;
        viewYourGroup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseYourChurchPressed();
            }
        });
        // The view is looked up as a plain View so the listener can be attached. castView then
        // fails, naming the field, if the view is not an EditText.
        View edtYourGroupView = Utils.findRequiredView(source, R.id.register_edt_your_group, "field 'mEdtYourGroup' and method 'onChooseYourChurchPressed'");
        target.mEdtYourGroup = Utils.castView(edtYourGroupView, R.id.register_edt_your_group, "field 'mEdtYourGroup'", EditText.class);
        edtYourGroup = edtYourGroupView;
        edtYourGroupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseYourChurchPressed();
            }
        });
        View imgYourGroupArrowView = Utils.findRequiredView(source, R.id.register_img_arrow_your_group, "field 'mImgYourGroupArrow' and method 'onChooseYourChurchPressed'");
        target.mImgYourGroupArrow = Utils.castView(imgYourGroupArrowView, R.id.register_img_arrow_your_group, "field 'mImgYourGroupArrow'", ImageView.class);
        imgYourGroupArrow = imgYourGroupArrowView;
        imgYourGroupArrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseYourChurchPressed();
            }
        });
        // The only binding here that calls onMakeRegisterPressed.
        View btnRegisterView = Utils.findRequiredView(source, R.id.register_btn_make_register, "field 'mBtnRegister' and method 'onMakeRegisterPressed'");
        target.mBtnRegister = Utils.castView(btnRegisterView, R.id.register_btn_make_register, "field 'mBtnRegister'", Button.class);
        btnRegister = btnRegisterView;
        btnRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMakeRegisterPressed();
            }
        });
        // The remaining views get no click handler, so nothing else needs cleanup for them in
        // unbind.
        target.mViewIAmVisitor = Utils.findRequiredView(source, R.id.register_view_container_i_am_visitor, "field 'mViewIAmVisitor'");
        target.mViewIAmVisitorOr = Utils.findRequiredView(source, R.id.register_view_container_i_am_visitor_or, "field 'mViewIAmVisitorOr'");
        target.mSwtVisitor = Utils.findRequiredViewAsType(source, R.id.register_swt_i_am_visitor, "field 'mSwtVisitor'", Switch.class);
        target.mTxtIAmVisitor = Utils.findRequiredViewAsType(source, R.id.register_txt_i_am_visitor, "field 'mTxtIAmVisitor'", TextView.class);
        target.mCkbTermsOfUse = Utils.findRequiredViewAsType(source, R.id.register_ckb_i_agree_with_terms, "field 'mCkbTermsOfUse'", CheckBox.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call fails here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScvContainer = null;
        target.mTxtTitle = null;
        target.mEdtEmail = null;
        target.mTilPassword = null;
        target.mEdtPassword = null;
        target.mEdtName = null;
        target.phoneCountryCodePicker = null;
        target.mEdtMobilePhone = null;
        target.mViewYourGroup = null;
        target.mEdtYourGroup = null;
        target.mImgYourGroupArrow = null;
        target.mBtnRegister = null;
        target.mViewIAmVisitor = null;
        target.mViewIAmVisitorOr = null;
        target.mSwtVisitor = null;
        target.mTxtIAmVisitor = null;
        target.mCkbTermsOfUse = null;

        // The anonymous listeners hold the activity through the captured target. Removing them
        // stops these views from keeping the activity reachable.
        layoutYourGroup.setOnClickListener(null);
        layoutYourGroup = null;
        edtYourGroup.setOnClickListener(null);
        edtYourGroup = null;
        imgYourGroupArrow.setOnClickListener(null);
        imgYourGroupArrow = null;
        btnRegister.setOnClickListener(null);
        btnRegister = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
