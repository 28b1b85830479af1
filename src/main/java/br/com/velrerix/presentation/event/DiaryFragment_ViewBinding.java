/*
 * Butter Knife view binding for DiaryFragment: the constructor looks up the recycler view, the two
 * spinners and the today button by id under the given root view and writes them into the
 * fragment's fields, throwing if one is missing or of another type. unbind() sets those fields to
 * null and forgets the fragment, so calling it a second time throws IllegalStateException.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiaryFragment_ViewBinding implements Unbinder {
  private DiaryFragment target;

  public DiaryFragment_ViewBinding(DiaryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PowerfulRecyclerView.class);
    target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinnerMonth, "field 'spinnerMonth'", Spinner.class);
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinnerYear, "field 'spinnerYear'", Spinner.class);
    target.txtDairyNow = Utils.findRequiredViewAsType(source, R.id.txtDairyNow, "field 'txtDairyNow'", ImageView.class);
  }

  @Override
  public void unbind() {
    DiaryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.spinnerMonth = null;
    target.spinnerYear = null;
    target.txtDairyNow = null;
  }
}
