/*
 * Binds MembershipCardListActivity's list view by id after the base binding has run, and clears it
 * before the base unbind. The lookup fails if the view is missing or is not a
 * PowerfulRecyclerView. Calling unbind a second time throws IllegalStateException, because the
 * target is nulled first.
 */
package br.com.velrerix.presentation.membershipcard;

import android.view.View;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class MembershipCardListActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private MembershipCardListActivity target;

  public MembershipCardListActivity_ViewBinding(MembershipCardListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcvCards = Utils.findRequiredViewAsType(source,R.id.membership_card_list_rcv_options, "field 'mRcvCards'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    MembershipCardListActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRcvCards = null;

    super.unbind();
  }
}
