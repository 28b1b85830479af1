/*
 * Shows the reading plan list as a page of the pro home navigation, reusing
 * ReadingPlanListFragment with its own layout and installing a toolbar as the activity's action
 * bar titled from a string resource.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.reading.ReadingPlanListFragment
import butterknife.BindView

open class HomeProReadingPlanFragment : ReadingPlanListFragment(),
    HomeProActivity.HomeNavigationFragment {
    /**
     * ButterKnife fills this from the layout, so setupToolbar runs in onViewCreated, after
     * createContentView has produced the view.
     */
    @BindView(R.id.toolbar)
    override lateinit var toolbar: Toolbar

    override val title: String
        get() = getString(R.string.home_menu_option_reading_plan)

    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        requireActivity().setTitle(title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.createContentView(inflater, container, savedInstanceState, R.layout.home_pro_reading_plan_list_fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    override fun refresh() {
        // nothing by default
    }

    /**
     * Returning false leaves the back press unconsumed, so the caller handles it.
     */
    override fun handleBackPressed(): Boolean {
        // nothing by default
        return false
    }
}
