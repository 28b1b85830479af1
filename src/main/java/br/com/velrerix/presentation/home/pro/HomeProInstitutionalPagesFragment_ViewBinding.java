/*
 * Binds the two toolbars of the institutional pages tab on top of the parent screen's bindings.
 * The superclass constructor runs first, so the inherited fields are bound before these two are
 * looked up. unbind clears this class's fields before handing off to the parent's unbind,
 * mirroring that order.
 */
package br.com.velrerix.presentation.home.pro;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.institutionalpage.InstitutionalPagesFragment_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binding de [HomeProInstitutionalPagesFragment].
 * @see [HomeProInstitutionalPagesFragment]
 */
public class HomeProInstitutionalPagesFragment_ViewBinding extends InstitutionalPagesFragment_ViewBinding {
  private HomeProInstitutionalPagesFragment target;

  public HomeProInstitutionalPagesFragment_ViewBinding(HomeProInstitutionalPagesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.fragment_home_bottom_navigation_institutional_pages_toolbar, "field 'mToolbar'", Toolbar.class);
    target.innerToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'innerToolbar'", Toolbar.class);
  }

  @Override public void unbind() {
    HomeProInstitutionalPagesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.innerToolbar = null;

    super.unbind();
  }
}
