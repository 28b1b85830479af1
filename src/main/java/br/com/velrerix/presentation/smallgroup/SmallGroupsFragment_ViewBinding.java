/*
 * Copies the views of the small-groups layout into the fragment's fields and clears them on
 * unbind. Each lookup searches the given root by id and checks the widget type where one is given.
 * unbind works once; a second call throws.
 */
package br.com.velrerix.presentation.smallgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.TagGroupView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SmallGroupsFragment_ViewBinding implements Unbinder {
  private SmallGroupsFragment fragment;

  /**
   * The fragment reference is kept only so unbind can reach the same fields later.
   */
  public SmallGroupsFragment_ViewBinding(SmallGroupsFragment fragment, View root) {
    this.fragment = fragment;

      // A missing id under root raises an exception naming the quoted field. The AsType lookups
      // also check that the view has the given class.
      fragment.mRootLayout = Utils.findRequiredView(root, R.id.small_groups_view_root, "field 'mRootLayout'");
      fragment.mLoadLayout = Utils.findRequiredViewAsType(root, R.id.view_container_load, "field 'mLoadLayout'", LinearLayout.class);
      fragment.mMainContent = Utils.findRequiredViewAsType(root, R.id.small_groups_view_main_content, "field 'mMainContent'", LinearLayout.class);
      fragment.mTgvGroupAvailableGroups = Utils.findRequiredViewAsType(root, R.id.small_groups_tgv_available_groups, "field 'mTgvGroupAvailableGroups'", TagGroupView.class);
      fragment.mTgvApprovedGroups = Utils.findRequiredViewAsType(root, R.id.small_groups_tgv_approved_groups, "field 'mTgvApprovedGroups'", TagGroupView.class);
      fragment.mTgvPendingGroups = Utils.findRequiredViewAsType(root, R.id.small_groups_tgv_pending_groups, "field 'mTgvPendingGroups'", TagGroupView.class);
      fragment.mTxtMsgAvailableGroupsEmpty = Utils.findRequiredViewAsType(root, R.id.small_groups_txt_available_groups_empty, "field 'mTxtMsgAvailableGroupsEmpty'", TextView.class);
      fragment.mTxtMsgApprovedGroupsEmpty = Utils.findRequiredViewAsType(root, R.id.small_groups_txt_approved_groups_empty, "field 'mTxtMsgApprovedGroupsEmpty'", TextView.class);
      fragment.mTxtMsgPendingGroupsEmpty = Utils.findRequiredViewAsType(root, R.id.small_groups_txt_pending_groups_empty, "field 'mTxtMsgPendingGroupsEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    final SmallGroupsFragment fragment = this.fragment;
    // A null reference means the bindings were already cleared, so repeated unbinds fail instead
    // of being silently ignored.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // The reference is dropped first, so after this call the binding no longer holds the fragment.
    this.fragment = null;

    // Nulling the view fields lets the views be collected once the fragment's view is gone, while
    // the fragment itself stays alive.
    fragment.mRootLayout = null;
    fragment.mLoadLayout = null;
    fragment.mMainContent = null;
    fragment.mTgvGroupAvailableGroups = null;
    fragment.mTgvApprovedGroups = null;
    fragment.mTgvPendingGroups = null;
    fragment.mTxtMsgAvailableGroupsEmpty = null;
    fragment.mTxtMsgApprovedGroupsEmpty = null;
    fragment.mTxtMsgPendingGroupsEmpty = null;
  }
}
