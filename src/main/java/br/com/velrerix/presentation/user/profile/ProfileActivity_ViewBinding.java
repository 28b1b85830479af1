/*
 * Binds ProfileActivity to its layout. The constructor fills the toolbar layout, profile image,
 * name text and menu RecyclerView fields, and routes debounced clicks on the edit and exit buttons
 * to onEditProfilePressed and onExitPressed. Both buttons are kept here only so unbind can detach
 * their listeners. unbind nulls the four fields, detaches the listeners and then releases the base
 * binding.
 */
package br.com.velrerix.presentation.user.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class ProfileActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private ProfileActivity target;

  private View editProfileButton;

  private View exitButton;

  public ProfileActivity_ViewBinding(final ProfileActivity activity, View source) {
    // The base binding for BaseOldActivity runs before these lookups.
    super(activity, source);

    this.target = activity;

    activity.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.profile_abl_toolbar_layout, "field 'mToolbarLayout'", AppBarLayout.class);
    activity.mImgProfile = Utils.findRequiredViewAsType(source, R.id.profile_img_profile, "field 'mImgProfile'", ImageView.class);
    activity.mTxtProfileName = Utils.findRequiredViewAsType(source, R.id.profile_txt_profile_name, "field 'mTxtProfileName'", TextView.class);
    activity.mRcvItems = Utils.findRequiredViewAsType(source, R.id.profile_rcv_items, "field 'mRcvItems'", RecyclerView.class);
    View view;
    // Each lookup throws if the id is missing from the layout, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.profile_btn_edit_profile, "method 'onEditProfilePressed'");
    this.editProfileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onEditProfilePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_btn_exit, "method 'onExitPressed'");
    this.exitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onExitPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mToolbarLayout = null;
    target.mImgProfile = null;
    target.mTxtProfileName = null;
    target.mRcvItems = null;

    // The activity keeps no reference to these buttons, so only this object can remove their
    // listeners.
    this.editProfileButton.setOnClickListener(null);
    this.editProfileButton = null;
    this.exitButton.setOnClickListener(null);
    this.exitButton = null;


    super.unbind();
  }
}
