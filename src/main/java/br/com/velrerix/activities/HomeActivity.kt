/*
 * Supplies the parent activity's two fragment hooks, returning a new HomeMenuFragment and a new
 * HomeProGridFragment from their newInstance factories on each call.
 */
package br.com.velrerix.activities

import androidx.fragment.app.Fragment
import br.com.velrerix.homemenu.HomeMenuFragment
import br.com.velrerix.presentation.home.pro.HomeProActivity
import br.com.velrerix.presentation.home.pro.grid.HomeProGridFragment

class HomeActivity : HomeProActivity() {

    override fun createMoreFragment(): Fragment = HomeMenuFragment.newInstance()

    override fun createGridFragment(): Fragment = HomeProGridFragment.newInstance()
}
