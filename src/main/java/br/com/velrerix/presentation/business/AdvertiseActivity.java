/*
 * Hosts the advertising purchase flow in a single fragment container and starts with
 * AdvertisePlansFragment. Screens pushed through navigateTo replace the container with a slide
 * animation and go on the back stack. The first screen is shown without either, so Back pops the
 * pushed screens and finishes the activity once none remain.
 */
package br.com.velrerix.presentation.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.velrerix.pibmontenegro.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.pagination.FragmentNavigator;

public class AdvertiseActivity extends BaseOldActivity implements FragmentNavigator {

    public static void start(Activity activity) {

        Intent intent = new Intent(activity, AdvertiseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_layout;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.advertise_toolbar_title);
    }

    @Override
    public void onBackPressed() {
        // Pops pushed screens one at a time; with an empty back stack only the initial plans
        // screen is left, and the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();

        // Only on first creation; after recreation the fragment manager restores the fragment that
        // was showing.
        if (savedInstanceState == null) {
            showFragment(AdvertisePlansFragment.newInstance(), AdvertisePlansFragment.CLASS_NAME, false, false);
        }
    }

    @Override
    public void navigateTo(Fragment fragment, String tag) {
        showFragment(fragment, tag, true, true);
    }

    /**
     * Shared by onCreate and navigateTo, which pass different flags; the tag names both the
     * fragment and its back-stack entry.
     */
    protected void showFragment(Fragment fragment, String tag, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (animate) {
            // The first pair animates this replace and the second pair animates the reverse when
            // the entry is popped.
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }

        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }

        transaction.replace(R.id.content_fragment, fragment, tag);
        transaction.commit();
    }
}
