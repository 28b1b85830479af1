/*
 * Hosts the reading plan list: it sets up the action bar, then places ReadingPlanListFragment in
 * the content area only on a fresh start, since on recreation the fragment manager restores the
 * existing fragment.
 */
package br.com.velrerix.presentation.reading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.utils.FragmentUtils;

public class ReadingPlanListActivity extends BaseOldActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, ReadingPlanListActivity.class));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.base_layout;
    }


    @Override
    protected String getActivityTitle() {
        // An EXTRA_TITLE string overrides the default menu title when present; start() never
        // supplies one.
        if (getIntent().hasExtra("EXTRA_TITLE"))
            return getIntent().getStringExtra("EXTRA_TITLE");
        else
            return getString(R.string.home_menu_option_reading_plan);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar();

        if (savedInstanceState == null) {
            FragmentUtils.replaceContentFragment(getSupportFragmentManager(), ReadingPlanListFragment.newInstance(), ReadingPlanListFragment.class.getSimpleName());
        }
    }


}
