/*
 * Binds the title and subtitle TextViews of HymnalAdapter.HymnalViewHolder from the row view, and
 * unbind clears them. Unlike the activity and fragment bindings, it implements Unbinder directly,
 * so there is no parent binding to delegate to.
 */
package br.com.velrerix.presentation.hymnal;

import android.view.View;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HymnalAdapter$HymnalViewHolder_ViewBinding implements Unbinder {
  private HymnalAdapter.HymnalViewHolder target;

  public HymnalAdapter$HymnalViewHolder_ViewBinding(HymnalAdapter.HymnalViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_hymnal_txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtSubtitle = Utils.findRequiredViewAsType(source, R.id.item_hymnal_txt_subtitle, "field 'mTxtSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HymnalAdapter.HymnalViewHolder target = this.target;
    // target is nulled on the first unbind, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtSubtitle = null;
  }
}
