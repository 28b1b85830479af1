/*
 * Supplies the entries of a home menu screen by overriding buildMenuItems from
 * HomeProMoreFragment, and gives a factory that creates the fragment. Each entry pairs a number, a
 * drawable, a localized label and the Activity class it points to. The list is built again on each
 * call and keeps the order in which entries are added.
 */
package br.com.velrerix.homemenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.velrerix.models.MenuItem
import br.com.velrerix.pibmontenegro.R
import br.com.velrerix.presentation.bible.BibleActivity
import br.com.velrerix.presentation.contact.ContactActivity
import br.com.velrerix.presentation.download.DownloadListActivity
import br.com.velrerix.presentation.event.DiaryActivity
import br.com.velrerix.presentation.home.pro.HomeProMoreFragment
import br.com.velrerix.presentation.institutionalpage.InstitutionalPagesActivity
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.presentation.prayer.PrayerRequestActivity
import br.com.velrerix.presentation.reading.ReadingPlanListActivity

class HomeMenuFragment : HomeProMoreFragment() {

    /**
     * Labels come from getString, which reads the fragment's resources, so this must run only
     * while the fragment is attached to a context. The first MenuItem argument is a literal number
     * for every entry except the share entry, which takes its number from getShareId(). Entries
     * appear in the order added here, not sorted by that number: Bible first and talk-to-us last.
     */
    override fun buildMenuItems(): List<MenuItem> {
        return arrayListOf<MenuItem>().apply {
            add(MenuItem(1, R.drawable.ic_menu_bible, getString(R.string.home_menu_option_bible), BibleActivity::class.java))
            add(MenuItem(8, R.drawable.ic_menu_reading_plan, getString(R.string.home_menu_option_reading_plan), ReadingPlanListActivity::class.java))
            add(MenuItem(4, R.drawable.ic_menu_pages, getString(R.string.home_menu_option_pages), InstitutionalPagesActivity::class.java))
            add(MenuItem(2, R.drawable.ic_menu_agenda, getString(R.string.home_menu_option_diary), DiaryActivity::class.java))
            add(MenuItem(3, R.drawable.ic_menu_live, getString(R.string.live_home_title), LiveHomeActivity::class.java))
            add(MenuItem(4, R.drawable.ic_menu_prayer, getString(R.string.home_menu_option_prayer), PrayerRequestActivity::class.java))
            add(MenuItem(5, R.drawable.ic_menu_downloads, getString(R.string.home_menu_option_downloads), DownloadListActivity::class.java))
            add(MenuItem(getShareId(), R.drawable.ic_menu_share, getString(R.string.home_menu_option_share), DownloadListActivity::class.java))
            add(MenuItem(7, R.drawable.ic_menu_talk_to_us, getString(R.string.home_menu_option_talk_to_us), ContactActivity::class.java))
        }
    }

    companion object {

        /**
         * Sets an empty Bundle as the arguments, so arguments is non-null even though no keys are
         * stored.
         */
        fun newInstance(): Fragment {
            val bundle = Bundle().apply {
                // no args
            }

            return HomeMenuFragment().apply {
                arguments = bundle
            }
        }
    }


}
