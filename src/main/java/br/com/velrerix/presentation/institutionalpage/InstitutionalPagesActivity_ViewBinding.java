/*
 * Connects InstitutionalPagesActivity's view fields to views in its layout by id, after the
 * BaseOldActivity binding handles the inherited fields, and clears them again on unbind. The root
 * and loading fields are looked up as plain Views, while the tab and pager fields are fetched with
 * their class type.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class InstitutionalPagesActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private InstitutionalPagesActivity target;

  public InstitutionalPagesActivity_ViewBinding(InstitutionalPagesActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails with an error naming the quoted field when the id is missing from the
    // layout.
    target.mRootView = Utils.findRequiredView(source, R.id.institutional_pages_container_root, "field 'mRootView'");
    target.mTabPages = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabPages'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.institutional_pages_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mContainerLoading = Utils.findRequiredView(source, R.id.view_container_load, "field 'mContainerLoading'");
  }

  @Override
  public void unbind() {
    InstitutionalPagesActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTabPages = null;
    target.mViewPager = null;
    target.mContainerLoading = null;

    // This class's fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
