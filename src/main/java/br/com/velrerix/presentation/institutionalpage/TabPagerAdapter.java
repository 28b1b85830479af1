/*
 * Backs a tabbed ViewPager with a list of title and fragment pairs: getCount returns the page
 * count, getPageTitle the title and getItem the fragment at a position. Pages are only appended, in call order, and the
 * fragments are built by the caller rather than by the adapter.
 */
package br.com.velrerix.presentation.institutionalpage;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * The index in this list is the tab position; after two addPage calls, position 1 is the
     * second page.
     */
    private final List<TabItem> pages = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        // behavior 1: only the current page's fragment is resumed
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public Fragment getItem(int position) {

        return pages.get(position).fragment;
    }

    /**
     * Appends at the end, so the new page's position equals the count before the call.
     */
    public void addPage(TabItem page) {
        pages.add(page);
    }

    /**
     * Pairs a tab title with the already-built fragment shown under it.
     */
    public static class TabItem {

        public String title;

        public Fragment fragment;

        public TabItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
