/*
 * Copies the views of the small-groups layout into the activity's fields, and clears them again on
 * unbind. The constructor lets the base binding run first, then looks up each view by id under the
 * given root. unbind clears this binding's fields before the base clears its own.
 */
package br.com.velrerix.presentation.smallgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;
import br.com.velrerix.presentation.base.components.TagGroupView;

import butterknife.internal.Utils;

public class SmallGroupsActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private SmallGroupsActivity activity;

  /**
   * The base constructor runs before any field here is assigned, so the base binding's fields are
   * filled first.
   */
  public SmallGroupsActivity_ViewBinding(SmallGroupsActivity activity, View root) {
    super(activity, root);

    this.activity = activity;

      // A required lookup fails with an exception naming the quoted field if the id is not under
      // root. The AsType variant also checks that the view is of the given class.
      activity.mRootLayout = Utils.findRequiredView(root, R.id.small_groups_view_root, "field 'mRootLayout'");
      activity.mLoadLayout = Utils.findRequiredViewAsType(root, R.id.view_container_load, "field 'mLoadLayout'", LinearLayout.class);
      activity.mMainContent = Utils.findRequiredViewAsType(root, R.id.small_groups_view_main_content, "field 'mMainContent'", LinearLayout.class);
      activity.mTgvGroupAvailableGroups = Utils.findRequiredViewAsType(root, R.id.small_groups_tgv_available_groups, "field 'mTgvGroupAvailableGroups'", TagGroupView.class);
      activity.mTgvApprovedGroups = Utils.findRequiredViewAsType(root, R.id.small_groups_tgv_approved_groups, "field 'mTgvApprovedGroups'", TagGroupView.class);
      activity.mTgvPendingGroups = Utils.findRequiredViewAsType(root, R.id.small_groups_tgv_pending_groups, "field 'mTgvPendingGroups'", TagGroupView.class);
      activity.mTxtMsgAvailableGroupsEmpty = Utils.findRequiredViewAsType(root, R.id.small_groups_txt_available_groups_empty, "field 'mTxtMsgAvailableGroupsEmpty'", TextView.class);
      activity.mTxtMsgApprovedGroupsEmpty = Utils.findRequiredViewAsType(root, R.id.small_groups_txt_approved_groups_empty, "field 'mTxtMsgApprovedGroupsEmpty'", TextView.class);
      activity.mTxtMsgPendingGroupsEmpty = Utils.findRequiredViewAsType(root, R.id.small_groups_txt_pending_groups_empty, "field 'mTxtMsgPendingGroupsEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    final SmallGroupsActivity activity = this.activity;
    // A null reference means unbind already ran, so a second call fails fast instead of clearing
    // an activity again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once this call ends.
    this.activity = null;

    activity.mRootLayout = null;
    activity.mLoadLayout = null;
    activity.mMainContent = null;
    activity.mTgvGroupAvailableGroups = null;
    activity.mTgvApprovedGroups = null;
    activity.mTgvPendingGroups = null;
    activity.mTxtMsgAvailableGroupsEmpty = null;
    activity.mTxtMsgApprovedGroupsEmpty = null;
    activity.mTxtMsgPendingGroupsEmpty = null;

    // Runs last, so the base binding's own fields are released after this class's fields.
    super.unbind();
  }
}
