/*
 * Wires a list row's title text and icon views into a MembershipCardAdapter.ViewHolder, and clears
 * them again on unbind. The constructor looks up both views by id in the row view and fails if
 * either is missing or has the wrong type. Unbind can run only once.
 */
package br.com.velrerix.presentation.membershipcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MembershipCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MembershipCardAdapter.ViewHolder viewHolder;

  public MembershipCardAdapter$ViewHolder_ViewBinding(MembershipCardAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    viewHolder.mTxtTitle = Utils.findRequiredViewAsType(source,R.id.item_options_txt_title, "field 'mTxtTitle'", TextView.class);
    viewHolder.icon = Utils.findRequiredViewAsType(source,R.id.item_options_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MembershipCardAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared first, so a second unbind call reaches the
    // IllegalStateException above.
    this.viewHolder = null;

    viewHolder.mTxtTitle = null;
    viewHolder.icon = null;
  }
}
