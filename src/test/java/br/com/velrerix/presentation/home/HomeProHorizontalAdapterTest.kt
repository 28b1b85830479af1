/*
 * Checks that HomeProHorizontalAdapter's see-more item, placed after two news items, is inserted
 * only once when made visible twice and removed when hidden. It watches the adapter's
 * notifications through an AdapterDataObserver, and a plain Application replaces the app's own one
 * for this test.
 */
package br.com.velrerix.presentation.home

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.home.model.NewsUI
import br.com.velrerix.presentation.home.pro.horizontal.HomeProHorizontalAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeProHorizontalAdapterTest {

    @Test
    fun theSeeMoreItemIsInsertedOnceAndRemovedWhenHidden() {
        val adapter = HomeProHorizontalAdapter({}, {})
        adapter.submitList(listOf(news(1), news(2)))
        val changes = mutableListOf<String>()
        // Registered after submitList, so only the see-more changes are recorded, as text that
        // keeps their order.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                changes += "inserted $positionStart+$itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                changes += "removed $positionStart+$itemCount"
            }
        })

        adapter.setSeeMoreVisible(true)
        // A second call with the same value must send no notification.
        adapter.setSeeMoreVisible(true)
        assertEquals(3, adapter.itemCount)
        adapter.setSeeMoreVisible(false)

        assertEquals(listOf("inserted 2+1", "removed 2+1"), changes)
        assertEquals(2, adapter.itemCount)
    }

    private fun news(id: Long) = NewsUI(id, "Notícia $id", "", null, null)
}
