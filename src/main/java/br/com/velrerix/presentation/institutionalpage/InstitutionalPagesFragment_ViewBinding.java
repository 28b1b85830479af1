/*
 * Wires the fragment's four view fields to views in the given source view by id, and nulls them in
 * unbind, which is how the fragment's callbacks can tell its views are gone. With no base binding
 * to chain to, it implements Unbinder directly.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.pibmontenegro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class InstitutionalPagesFragment_ViewBinding implements Unbinder {
  private InstitutionalPagesFragment target;

  public InstitutionalPagesFragment_ViewBinding(InstitutionalPagesFragment target, View source) {
    this.target = target;

    // findRequiredView reports the quoted field name if the id is absent from the layout.
    target.mRootView = Utils.findRequiredView(source, R.id.institutional_pages_container_root, "field 'mRootView'");
    target.mTabPages = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabPages'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.institutional_pages_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mContainerLoading = Utils.findRequiredView(source, R.id.view_container_load, "field 'mContainerLoading'");
  }

  @Override
  public void unbind() {
    InstitutionalPagesFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTabPages = null;
    target.mViewPager = null;
    target.mContainerLoading = null;
  }
}
