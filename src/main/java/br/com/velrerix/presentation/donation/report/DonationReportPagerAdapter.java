/*
 * Supplies the two donation report pages, single and recurrent, with their tab titles. getItem
 * creates a new fragment per position, and getPageTitle reads the matching string from the context
 * given at construction.
 */
package br.com.velrerix.presentation.donation.report;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.donation.report.recurrent.RecurrentDonationFragment;
import br.com.velrerix.presentation.donation.report.single.SingleDonationFragment;

public class DonationReportPagerAdapter extends FragmentPagerAdapter {
    private final Context context;

    public DonationReportPagerAdapter(Context context, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Title positions mirror getItem: 0 is single and 1 is recurrent.
        if (position == 0) return context.getString(R.string.donation_report_tabs_title_single);
        if (1 == position) return context.getString(R.string.donation_report_tabs_title_recurrent);

        // Any position other than 0 or 1 throws, which cannot happen while getCount returns 2.
        throw new IllegalArgumentException("Unexpected position " + position);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return SingleDonationFragment.newInstance();
        if (1 == position) return RecurrentDonationFragment.newInstance();

        throw new IllegalArgumentException("Unexpected position " + position);
    }

    @Override
    public int getCount() {
        // Fixed at two pages; adding a page needs matching branches in getItem and getPageTitle.
        return 2;
    }
}
