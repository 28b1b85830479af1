/*
 * Binds the tab bar and pager of InstitutionalPageGroupFragment to views of its layout by id.
 * unbind clears both fields, and a second unbind throws because the target is already null.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.view.View;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.NotScrollableViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class InstitutionalPageGroupFragment_ViewBinding implements Unbinder {
    private InstitutionalPageGroupFragment target;

    public InstitutionalPageGroupFragment_ViewBinding(InstitutionalPageGroupFragment fragment, View source) {
        this.target = fragment;
        // Each lookup fails with an exception naming the field if the layout has no view with that
        // id.
        fragment.mTblTabs = Utils.findRequiredViewAsType(source, R.id.home_page_group_tbl_sub_menu, "field 'mTblTabs'", TabLayout.class);
        fragment.mVpgPager = Utils.findRequiredViewAsType(source, R.id.home_page_group_vpg_pager, "field 'mVpgPager'", NotScrollableViewPager.class);
    }

    @Override
    public void unbind() {
        InstitutionalPageGroupFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.mTblTabs = null;
            fragment.mVpgPager = null;
        }
    }
}
