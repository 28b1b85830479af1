/*
 * Screen that shows donation reports in two tabs driven by a ViewPager. The base activity supplies
 * the layout and the title, and onCreate sets up the action bar before wiring the pager adapter to
 * the tab layout. Other screens open it through start.
 */
package br.com.velrerix.presentation.donation.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

public class DonationReportTabsActivity extends BaseOldActivity {
    @BindView(R.id.tabs) protected TabLayout mTblTabs;
    @BindView(R.id.donation_report_tabs_vpg_content) protected ViewPager mVpgContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_donation_report_tabs;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.donation_report_tabs_title);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();
        setupTabs();
    }

    private void setupTabs() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab's fragment reach the
        // resumed state.
        mVpgContent.setAdapter(new DonationReportPagerAdapter(getBaseContext(), getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Tab labels come from the pager adapter's page titles, so both tabs follow its positions.
        mTblTabs.setupWithViewPager(mVpgContent);
    }

    /**
     * Needs only a calling Activity; no extras are passed.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DonationReportTabsActivity.class));
    }
}
