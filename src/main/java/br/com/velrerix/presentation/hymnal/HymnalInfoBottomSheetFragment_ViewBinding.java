/*
 * Assigns the sheet's three text views and their Groups to layout views by id and connects the
 * close icon to onClosePressed; unbind reverses this. Unlike the activity's binding, there is no
 * base binding to release.
 */
package br.com.velrerix.presentation.hymnal;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HymnalInfoBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, after which a second unbind throws IllegalStateException.
   */
  private HymnalInfoBottomSheetFragment target;

  /**
   * Only the close icon is kept, since it is the only view given a listener.
   */
  private View closeButton;

  public HymnalInfoBottomSheetFragment_ViewBinding(final HymnalInfoBottomSheetFragment target, View source) {
    this.target = target;

    target.mTxtGlossary = Utils.findRequiredViewAsType(source, R.id.hymnal_info_bottom_sheet_txt_glossary, "field 'mTxtGlossary'", TextView.class);
    target.mGrpGlossary = Utils.findRequiredViewAsType(source, R.id.hymnal_info_bottom_sheet_group_glossary, "field 'mGrpGlossary'", Group.class);

    target.mTxtCopyright = Utils.findRequiredViewAsType(source, R.id.hymnal_info_bottom_sheet_txt_copyright, "field 'mTxtCopyright'", TextView.class);
    target.mGrpCopyright = Utils.findRequiredViewAsType(source, R.id.hymnal_info_bottom_sheet_group_copyright, "field 'mGrpCopyright'", Group.class);

    target.mTxtHistory = Utils.findRequiredViewAsType(source, R.id.hymnal_info_bottom_sheet_txt_history, "field 'mTxtHistory'", TextView.class);
    target.mGrpHistory = Utils.findRequiredViewAsType(source, R.id.hymnal_info_bottom_sheet_group_history, "field 'mGrpHistory'", Group.class);

    // The close icon is looked up only for its click handler; no fragment field holds it.
    View closePressedView = Utils.findRequiredView(source, R.id.hymnal_info_bottom_sheet_img_close, "method 'onClosePressed'");
    this.closeButton = closePressedView;
    closePressedView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClosePressed();
      }
    });
  }

  @Override
  public void unbind() {
    HymnalInfoBottomSheetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.mTxtGlossary = null;
    target.mGrpGlossary = null;

    target.mTxtCopyright = null;
    target.mGrpCopyright = null;

    target.mTxtHistory = null;
    target.mGrpHistory = null;

    // Detaching the listener drops the view's reference to the fragment, which is held through the
    // anonymous listener.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
