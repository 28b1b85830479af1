/*
 * Adds the toolbar field of HomeProReadingPlanFragment to the binding inherited from
 * ReadingPlanListFragment. Binding runs the parent first and then R.id.toolbar, and unbind
 * reverses that order, clearing the toolbar before the parent's fields.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.reading.ReadingPlanListFragment_ViewBinding;

import butterknife.internal.Utils;

public class HomeProReadingPlanFragment_ViewBinding extends ReadingPlanListFragment_ViewBinding {
  private HomeProReadingPlanFragment target;

  public HomeProReadingPlanFragment_ViewBinding(HomeProReadingPlanFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HomeProReadingPlanFragment target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
