/*
 * Binds the tab layout and the pager of DonationReportTabsActivity by resource id, building on the
 * base activity's binding. Lookups throw an exception naming the field if a view is missing or has
 * the wrong type. unbind clears these two fields and then lets the base class clear its own.
 */
package br.com.velrerix.presentation.donation.report;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class DonationReportTabsActivity_ViewBinding extends BaseOldActivity_ViewBinding {
  private DonationReportTabsActivity target;

  @UiThread
  public DonationReportTabsActivity_ViewBinding(DonationReportTabsActivity target, View source) {
    // The base binding runs first, so base-activity views are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.mTblTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTblTabs'", TabLayout.class);
    target.mVpgContent = Utils.findRequiredViewAsType(source, R.id.donation_report_tabs_vpg_content, "field 'mVpgContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DonationReportTabsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTblTabs = null;
    target.mVpgContent = null;

    // The base class unbinds last, after this class has checked and cleared its own target.
    super.unbind();
  }
}
