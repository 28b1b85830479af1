/*
 * Hosts the Bible reader (BibleFragment) under the shared toolbar. Its menu opens the Bible's
 * copyright sheet.
 */
package br.com.velrerix.presentation.bible;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.FragmentUtils;

public class BibleActivity extends BaseOldActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        // Added only on a first start. After recreation the fragment manager restores the existing
        // BibleFragment, and replacing it again would discard that instance and its state.
        if (savedInstanceState == null) {
            FragmentUtils.replaceContentFragment(getSupportFragmentManager(), new BibleFragment(), "BibleFragment");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_layout;
    }

    @Override
    protected String getActivityTitle() {
        // A caller can set its own title through the EXTRA_TITLE extra. Without that extra, the
        // bible_title string is used.
        if (getIntent().hasExtra("EXTRA_TITLE")) {
            return getIntent().getStringExtra("EXTRA_TITLE");
        }

        return getString(R.string.bible_title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bible_activity, menu);
        // Whatever super returns is passed on, and it decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_bible_copyright) {
            BibleCopyrightBottomSheetFragment.newInstance().show(getSupportFragmentManager(), "BibleCopyrightBottomSheetFragment");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
