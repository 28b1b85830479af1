/*
 * Hosts the preach category list fragment inside the shared base layout. The title comes from the
 * launching intent when one is given.
 */
package br.com.velrerix.presentation.preach;

import android.os.Bundle;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.FragmentUtils;

public class PreachListActivity extends BaseOldActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupActionBar();

    // Only on a fresh start; after recreation the fragment manager restores the existing fragment,
    // and replacing it again would discard its state.
    if (savedInstanceState == null) {
      FragmentUtils.replaceContentFragment(
          getSupportFragmentManager(),
          PreachCategoryListFragment.newInstance(),
          "PreachCategoryListFragment");
    }
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.base_layout;
  }

  @Override
  protected String getActivityTitle() {
    // Without the EXTRA_TITLE extra, the title falls back to the fixed menu string.
    if (getIntent().hasExtra("EXTRA_TITLE")) {
      return getIntent().getStringExtra("EXTRA_TITLE");
    }

    return getString(R.string.home_menu_option_3);
  }
}
