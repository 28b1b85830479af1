/*
 * Drives the radio player's list navigation without playing anything. Stepping past either end
 * leaves the position at that end, observers are notified with CHANGED_RADIO on each step call,
 * and direct writes to the position are clamped to the list.
 */
package br.com.velrerix.models.player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RadioPlayerImplTest {
    /**
     * The radios point at localhost URLs and have an empty image. Only the title is read by the
     * asserts.
     */
    private fun radio(name: String) = object : Radio {
        override val image = ""
        override val resource = "http://localhost/$name"
        override val title = name
    }

    @Test
    fun nextAndPreviousStopAtTheEndsOfTheList() {
        val statuses = mutableListOf<MediaPlayerStatus>()
        val player = RadioPlayerImpl().apply {
            radioList = listOf(radio("a"), radio("b"))
            registerObserver(object : MediaPlayerObserver {
                override fun onStatusChange(status: MediaPlayerStatus) {
                    statuses.add(status)
                }
            })
        }

        assertFalse(player.hasPreviousRadio())
        player.nextRadio()
        player.nextRadio()
        assertEquals("b", player.getSelectedRadio()?.title)
        assertFalse(player.hasNextRadio())

        player.previousRadio()
        player.previousRadio()
        assertEquals(0, player.selectedRadioPos)
        assertTrue(player.hasNextRadio())
        // Four step calls were made, two of them when already at an end of the list. Four
        // CHANGED_RADIO statuses are expected, one per call.
        assertEquals(List(4) { MediaPlayerStatus.CHANGED_RADIO }, statuses)
    }

    @Test
    fun selectedPositionIsClampedToTheList() {
        val player = RadioPlayerImpl().apply { radioList = listOf(radio("a"), radio("b")) }

        // With two radios, 5 is clamped to the last index 1, and -3 to 0.
        player.selectedRadioPos = 5
        assertEquals(1, player.selectedRadioPos)
        player.selectedRadioPos = -3
        assertEquals(0, player.selectedRadioPos)
    }
}
