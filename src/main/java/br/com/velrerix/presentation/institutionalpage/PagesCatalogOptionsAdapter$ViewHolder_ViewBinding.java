/*
 * Sets a row holder's title field from its item view by id and clears it again in unbind. A second
 * unbind throws, because the first drops the target reference.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.view.View;
import android.widget.TextView;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PagesCatalogOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PagesCatalogOptionsAdapter.ViewHolder target;

  public PagesCatalogOptionsAdapter$ViewHolder_ViewBinding(PagesCatalogOptionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The title view is looked up by id and typed as a TextView.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.item_institutional_pages_catalog_options_txt_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PagesCatalogOptionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
  }
}
