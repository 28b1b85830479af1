/*
 * Screen that hosts NewsFragment inside the shared base layout, under a toolbar titled from a
 * string resource. Launcher.start opens it from any activity. onCreate sets up the toolbar, then
 * adds the fragment only on first creation.
 */
package br.com.velrerix.presentation.news.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseOldActivity
import br.com.velrerix.presentation.utils.FragmentUtils

open class NewsListActivity : BaseOldActivity() {

    companion object Launcher {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NewsListActivity::class.java))
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.home_pro_hint_news)

    override fun getLayoutId(): Int {
        return R.layout.base_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        showNewsFragment(savedInstanceState)
    }

    // region Setup Views and Data
    protected open fun showNewsFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that fragment's state.
        if (savedInstanceState == null)
            FragmentUtils.replaceContentFragment(this.supportFragmentManager, NewsFragment.newInstance(), NewsFragment::class.java.simpleName)
    }
    // endregion
}
