/*
 * Shows the diary as one tab of the home navigation host, reusing the base diary screen with its
 * own layout and a toolbar that becomes the activity's action bar and carries the diary title.
 * Back presses are left to the host, and refresh does nothing.
 */
package br.com.velrerix.presentation.home.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.event.DiaryFragment;

import butterknife.BindView;

public class HomeProDiaryFragment extends DiaryFragment implements HomeProActivity.HomeNavigationFragment {
    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.fragment_home_diary);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base onViewCreated, so the toolbar is already bound when it is set as the
        // action bar.
        setupToolbar();
    }

    @Override
    public boolean handleBackPressed() {
        // Returning false leaves the back press to the host activity.
        return false;
    }

    @Override
    public void refresh() {

    }

    @Override
    public String getTitle() {
        return getString(R.string.home_menu_option_diary);
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    private void setupToolbar() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);

        requireActivity().setTitle(getTitle());
    }
}
