/*
 * Extends the PreachCategoryListFragment binding with the toolbar field of
 * HomeProPreachListFragment. The parent constructor binds its own fields before the toolbar
 * lookup. unbind clears this field before delegating upward.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.preach.PreachCategoryListFragment_ViewBinding;

import butterknife.internal.Utils;

public class HomeProPreachListFragment_ViewBinding extends PreachCategoryListFragment_ViewBinding {
  private HomeProPreachListFragment target;

  public HomeProPreachListFragment_ViewBinding(HomeProPreachListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HomeProPreachListFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
