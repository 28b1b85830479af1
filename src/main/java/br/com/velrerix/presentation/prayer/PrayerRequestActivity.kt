/*
 * Hosts the prayer request screen. It inflates the base layout through data binding, configures
 * the toolbar from that layout, and places the ask-for-prayer fragment in the content container.
 */
package br.com.velrerix.presentation.prayer

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import br.com.velrerix.databinding2.viewBinding
import br.com.velrerix.extensions.replaceMainFragment
import br.com.velrerix.databinding.BaseLayoutBinding
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.base.activity.BaseActivity
import br.com.velrerix.presentation.live.detail.LiveDetailNavigationListener
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerFragment

class PrayerRequestActivity : BaseActivity(), LiveDetailNavigationListener {

    private val binding: BaseLayoutBinding by viewBinding(R.layout.base_layout)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar()

        // Runs only on first creation; after recreation the system restores the existing fragment,
        // so adding it again would duplicate it.
        if (bundle == null) {
            replaceMainFragment(R.id.content_fragment, LiveDetailAskForPrayerFragment.newInstance(), LiveDetailAskForPrayerFragment.TAG)
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar = binding.baseLayoutToolbar.toolbar
        setupToolbar(toolbar)
    }

    // The form's "prayer sent" action closes the screen.
    override fun onAction() {
        finish()
    }
}
