/*
 * Hosts the donations screen inside the base layout and places DonationsFragment in its content
 * area.
 */
package br.com.velrerix.presentation.donation.options

import android.os.Bundle
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.presentation.utils.FragmentUtils

class DonationsActivity : BaseOldActivity() {

    override fun getLayoutResId(): Int = R.layout.base_layout

    override fun getActivityTitle(): String {
        // When the EXTRA_TITLE extra is present, it supplies the title; otherwise a default string
        // resource is used.
        return if (intent.hasExtra("EXTRA_TITLE")) {
            this.intent.getStringExtra("EXTRA_TITLE")!!
        } else {
            getString(R.string.home_menu_option_8)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupActionBar()

        // Adding the fragment only on the first creation keeps a recreated activity from stacking
        // a second copy over the one the fragment manager restores.
        if (savedInstanceState == null)
            FragmentUtils.replaceContentFragment(
                supportFragmentManager,
                DonationsFragment.newInstance(),
                "PreachCategoryListFragment"
            )
    }
}
