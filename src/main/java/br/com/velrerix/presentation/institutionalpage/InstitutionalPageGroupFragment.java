/*
 * Shows the sub-menus of a menu entry as tabs, with one InstitutionalPageFragment per sub-menu
 * entry in a pager under a tab bar. The menu arrives through the arguments or the saved state
 * under the same key that InstitutionalPageFragment uses. It is read in onCreate and turned into
 * pages in onViewCreated through setupPager.
 */
package br.com.velrerix.presentation.institutionalpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.velrerix.data.network.model.institutionalpage.InstitutionalPageGroupMenu;
import br.com.velrerix.ui.base.BaseFragment;
import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.components.NotScrollableViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

public class InstitutionalPageGroupFragment extends BaseFragment
{
    @BindView(R.id.home_page_group_tbl_sub_menu)
    protected TabLayout mTblTabs;
    @BindView(R.id.home_page_group_vpg_pager)
    protected NotScrollableViewPager mVpgPager;

    private InstitutionalPageGroupMenu mPageMenu;
    private TabPagerAdapter mAdapter;

    public static Fragment newInstance(InstitutionalPageGroupMenu menu) {
        Fragment fragment = new InstitutionalPageGroupFragment();

        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_PAGE_MENU", menu);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater
, container, savedInstanceState, R.layout.fragment_home_page_group);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("EXTRA_PAGE_MENU", this.mPageMenu);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority; otherwise the arguments set by newInstance are used.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        } else {
            restoreState(getArguments());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupPager();
    }

    /**
     * Expects a non-null bundle, which onCreate provides from the saved state or the arguments.
     */
    private void restoreState(Bundle bundle) {
        this.mPageMenu = (InstitutionalPageGroupMenu) bundle.getSerializable("EXTRA_PAGE_MENU");
    }

    /**
     * Creates one tab for each sub menu.
     */
    private void setupPager() {
        // Uses the child fragment manager, so the tab fragments belong to this fragment and follow
        // its lifecycle.
        this.mAdapter = new TabPagerAdapter(getChildFragmentManager());

        this.mVpgPager.setAdapter(this.mAdapter);
        // The tabs are tied to the pager before any pages exist; notifyDataSetChanged afterwards
        // makes the tabs follow the added pages.
        this.mTblTabs.setupWithViewPager(mVpgPager);

        for (InstitutionalPageGroupMenu menu : this.mPageMenu.getSubMenu()) {
            this.mAdapter.addPage(new TabPagerAdapter.TabItem(menu.getTitle(), InstitutionalPageFragment.newInstance(menu)));
        }

        this.mAdapter.notifyDataSetChanged();
        // Keeps up to two pages on each side of the current tab alive, so their web views and
        // loaded content survive switching between nearby tabs.
        this.mVpgPager.setOffscreenPageLimit(2);
    }
}
