/*
 * Reuses the institutional pages screen as a tab of the pro home activity, with its own layout and
 * toolbar. Once the parent finishes onViewCreated, setupToolbar makes this tab's toolbar the
 * activity's action bar, sets the activity title and hides the parent screen's toolbar, so only
 * one toolbar shows.
 */
package br.com.velrerix.presentation.home.pro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.institutionalpage.InstitutionalPagesFragment;

import butterknife.BindView;

public class HomeProInstitutionalPagesFragment extends InstitutionalPagesFragment implements HomeProActivity.HomeNavigationFragment {

  @BindView(R.id.fragment_home_bottom_navigation_institutional_pages_toolbar) protected Toolbar mToolbar;

  /**
   * The parent screen's toolbar, which this layout must also contain; setupToolbar hides it.
   */
  @BindView(R.id.toolbar) protected Toolbar innerToolbar;

  @Override
  public String getTitle() {
    return getString(R.string.home_navigation_option_five);
  }

  @Override
  public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override
  public void refresh() { }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.createContentView(inflater, container, savedInstanceState, R.layout.home_pro_institutional_pages_fragment);
  }

  private void setupToolbar() {
    ((AppCompatActivity) requireActivity()).setSupportActionBar(mToolbar);
    requireActivity().setTitle(getTitle());
    innerToolbar.setVisibility(View.GONE);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupToolbar();
  }

  @Override
  public boolean handleBackPressed() {
    // Never consumes the back press.
    return false;
  }
}
