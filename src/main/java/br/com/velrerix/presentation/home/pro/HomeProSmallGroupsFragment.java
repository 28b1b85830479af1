/*
 * Presents the small groups screen from SmallGroupsFragment inside home navigation, using its own
 * layout and toolbar. After the parent's onViewCreated, setupToolbar installs mToolbar as the
 * activity's action bar and sets the activity title from getTitle. Back presses and refresh
 * requests are not handled here.
 */
package br.com.velrerix.presentation.home.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.smallgroup.SmallGroupsFragment;

import butterknife.BindView;

public class HomeProSmallGroupsFragment extends SmallGroupsFragment implements HomeProActivity.HomeNavigationFragment {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    private void setupToolbar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);
        // requireActivity throws IllegalStateException when the fragment is detached, so this must
        // run while attached, as it does from onViewCreated.
        requireActivity().setTitle(getTitle());
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    /**
     * Left empty, so refresh calls have no effect.
     */
    @Override
    public void refresh() {

    }

    @Override
    public String getTitle() {
        return getString(R.string.home_menu_option_groups);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's createContentView builds the content from this screen's own layout, which
        // must contain R.id.toolbar for the binding.
        return super.createContentView(inflater, container, savedInstanceState, R.layout.home_pro_groups_fragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();
    }
}
