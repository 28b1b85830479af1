/*
 * Connects the form fragment to its layout. The constructor finds the forms container and the
 * continue button by id and routes button clicks to onPressedContinue. unbind clears those fields
 * and the click listener so no view keeps a reference to the fragment. Calling unbind a second
 * time throws.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SigningUpEventFillFormTicketFragment_ViewBinding implements Unbinder {
  private SigningUpEventFillFormTicketFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View continueButtonView;

  public SigningUpEventFillFormTicketFragment_ViewBinding(
      final SigningUpEventFillFormTicketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is missing from the
    // layout.
    target.mLayoutForms = Utils.findRequiredViewAsType(source, R.id.signing_up_event_fill_form_layout_forms, "field 'mLayoutForms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.signing_up_event_fill_form_btn_continue, "field 'mBtnContinue' and method 'onPressedContinue'");
    target.mBtnContinue = Utils.castView(view, R.id.signing_up_event_fill_form_btn_continue, "field 'mBtnContinue'", Button.class);
    continueButtonView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // submits the forms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPressedContinue();
      }
    });
  }

  @Override
  public void unbind() {
    final SigningUpEventFillFormTicketFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutForms = null;
    target.mBtnContinue = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
