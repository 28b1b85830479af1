/*
 * Connects the ticket-type picker fragment to its layout. The constructor looks up the list, the
 * total container, the total text and the continue button by id, and routes button clicks to
 * onPressedContinue through a debouncing listener. unbind clears every bound field and the
 * listener so views no longer hold the fragment. The binding object can be unbound only once.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SigningUpEventPickTypeTicketFragment_ViewBinding implements Unbinder {
  private SigningUpEventPickTypeTicketFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View continueButtonView;

  public SigningUpEventPickTypeTicketFragment_ViewBinding(
      final SigningUpEventPickTypeTicketFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if its id is missing from the
    // layout, so a layout without one of these views fails when the fragment is bound.
    target.mRcvTypes = Utils.findRequiredViewAsType(source, R.id.signing_up_event_pick_type_ticket_rcv_types, "field 'mRcvTypes'", PowerfulRecyclerView.class);
    target.mViewContainerTotal = Utils.findRequiredView(source, R.id.signing_up_event_pick_type_ticket_total_container, "field 'mViewContainerTotal'");
    target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.signing_up_event_pick_type_ticket_txt_total, "field 'mTxtTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signing_up_event_pick_type_ticket_btn_continue, "field 'mBtnContinue' and method 'onPressedContinue'");
    target.mBtnContinue = Utils.castView(view, R.id.signing_up_event_pick_type_ticket_btn_continue, "field 'mBtnContinue'", Button.class);
    continueButtonView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a quick double
    // tap sends the selection to the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedContinue();
      }
    });
  }

  @Override
  public void unbind() {
    final SigningUpEventPickTypeTicketFragment target = this.target;
    // target is cleared on the first call, so unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTypes = null;
    target.mViewContainerTotal = null;
    target.mTxtTotal = null;
    target.mBtnContinue = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
