/*
 * Connects DiaryActivity's recycler view, both spinners, today button and root view to the views
 * with matching ids, after the base binding has filled the inherited fields. unbind clears these
 * fields first and then lets the base class clear its own. A second unbind throws
 * IllegalStateException because target is already null.
 */
package br.com.velrerix.presentation.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

public class DiaryActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private DiaryActivity target;

  public DiaryActivity_ViewBinding(DiaryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", PowerfulRecyclerView.class);
    target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinnerMonth, "field 'spinnerMonth'", Spinner.class);
    target.spinnerYear = Utils.findRequiredViewAsType(source, R.id.spinnerYear, "field 'spinnerYear'", Spinner.class);
    target.txtDairyNow = Utils.findRequiredViewAsType(source, R.id.txtDairyNow, "field 'txtDairyNow'", ImageView.class);
    // The root view is stored as a plain View, so it is looked up without a type to cast to.
    target.mViewRoot = Utils.findRequiredView(source, R.id.diary_root_view, "field 'mViewRoot'");
  }

  @Override
  public void unbind() {
    DiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.spinnerMonth = null;
    target.spinnerYear = null;
    target.txtDairyNow = null;
    target.mViewRoot = null;

    // Runs after this class's fields are cleared, so the base binding is released last, in the
    // reverse of the constructor's order.
    super.unbind();
  }
}
