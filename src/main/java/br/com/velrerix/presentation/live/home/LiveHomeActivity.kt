/*
 * Shows the live home screen. `start` launches it with an optional title extra. `onCreate` sets up
 * the toolbar, chooses the screen title and, on first creation only, puts the live home fragment
 * into the main content container.
 */
package br.com.velrerix.presentation.live.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.extensions.replaceMainFragment
import br.com.velrerix.databinding.BaseLayoutBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity

class LiveHomeActivity : BaseActivity() {
    companion object LiveHomeLauncher {
        fun start(activity: Activity, title: String?) {
            val intent = Intent(activity, LiveHomeActivity::class.java)
            intent.putExtra("EXTRA_TITLE", title)
            activity.startActivity(intent)
        }
    }

    private val binding: BaseLayoutBinding by viewBinding(R.layout.base_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = binding.baseLayoutToolbar.toolbar
        setupToolbar(toolbar)

        // If `start` was given a null title, the extra holds null and `getStringExtra` returns
        // null, so the screen falls back to the `live_home_title` string resource.
        val title = intent?.getStringExtra("EXTRA_TITLE") ?: getString(R.string.live_home_title)
        this.title = title

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it only when `savedInstanceState` is null avoids a second fragment and lost state.
        if (savedInstanceState == null) {
            replaceMainFragment(R.id.content_fragment, LiveHomeFragment.Factory.newInstance(), "LiveHomeFragment")
        }
    }
}
