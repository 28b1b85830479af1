/*
 * Shows the preach category list inherited from PreachCategoryListFragment as a home navigation
 * screen with its own layout and toolbar. onCreateView hands a dedicated layout to the parent's
 * createContentView. onViewCreated lets the parent finish first, then makes the bound toolbar the
 * activity's action bar, titled from getTitle.
 */
package br.com.velrerix.presentation.home.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.preach.PreachCategoryListFragment;

import butterknife.BindView;

public class HomeProPreachListFragment extends PreachCategoryListFragment implements HomeProActivity.HomeNavigationFragment {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    /**
     * Arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static Fragment newInstance() {
        Bundle args = new Bundle();

        Fragment fragment = new HomeProPreachListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void setupToolbar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);
        requireActivity().setTitle(getTitle());
    }

    @Override
    public boolean handleBackPressed() {
        // Always false, so this screen never consumes a back press.
        return false;
    }

    /**
     * Does nothing, so refresh requests leave the list unchanged.
     */
    @Override
    public void refresh() {

    }

    @Override
    public String getTitle() {
        return getString(R.string.home_navigation_option_two);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.home_pro_preach_list_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs only once the view exists and the fragment is attached, because setupToolbar
        // reads mToolbar and calls requireActivity, which throws when detached.
        setupToolbar();
    }
}
