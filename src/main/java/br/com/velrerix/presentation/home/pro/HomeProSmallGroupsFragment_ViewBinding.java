/*
 * Binds mToolbar of HomeProSmallGroupsFragment after the SmallGroupsFragment binding has bound its
 * own fields. unbind clears the toolbar and then lets the parent clear the rest, the reverse of
 * binding order.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.smallgroup.SmallGroupsFragment_ViewBinding;

import butterknife.internal.Utils;

public class HomeProSmallGroupsFragment_ViewBinding extends SmallGroupsFragment_ViewBinding {
  private HomeProSmallGroupsFragment target;

  public HomeProSmallGroupsFragment_ViewBinding(HomeProSmallGroupsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    HomeProSmallGroupsFragment target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
