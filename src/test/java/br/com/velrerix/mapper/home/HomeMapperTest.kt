/*
 * Maps a home response, most of whose optional sections are null, through HomeMapper. The mapper
 * is assembled from one mapper per section. The test checks the defaults: null lists become empty,
 * a null highlighted preach stays null, and blank or unrecognised live types become UNKNOWN.
 */
package br.com.velrerix.mapper.home

import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.home.HomeLiveResponse
import br.com.velrerix.data.network.model.home.HomeNotificationResponse
import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.domain.model.live.LiveType
import br.com.velrerix.mapper.NullableListMapperImpl
import br.com.velrerix.mapper.NullableMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeMapperTest {

    /**
     * List sections go through NullableListMapperImpl, which takes nullable lists. The single
     * highlighted preach goes through NullableMapperImpl, so a null there maps to null.
     */
    private val mapper = HomeMapper(
        HomeNotificationMapper(),
        NullableListMapperImpl(HomeLiveMapper()),
        NullableListMapperImpl(HomeBannerMapper()),
        NullableListMapperImpl(HomeNewsMapper()),
        NullableListMapperImpl(HomePreachMapper()),
        NullableMapperImpl(HomePreachMapper()),
        NullableListMapperImpl(HomeRadioMapper()),
    )

    @Test
    fun mapsHomeResponse() {
        val home = mapper.map(
            HomeResponse(
                HomeNotificationResponse(3),
                listOf(HomeLiveResponse("Culto", "https://live", "youtube"), HomeLiveResponse(null, null, ""), HomeLiveResponse("Culto", "https://live", "facebook")),
                null,
                PagedListResponse(MetaResponse(12, "/next", 0, 20), emptyList()),
                null,
                null,
                null
            )
        )

        assertEquals(3, home.notification.totalUnread)
        // Only "youtube" is recognised: both the blank type and "facebook" map to UNKNOWN. The
        // live with a null name gets an empty string.
        assertEquals(listOf(LiveType.YOUTUBE, LiveType.UNKNOWN, LiveType.UNKNOWN), home.lives.map { it.type })
        assertEquals("", home.lives[1].name)
        assertTrue(home.banners.isEmpty())
        // The news page's meta has the next link "/next", and hasMoreNews is expected to be true.
        assertTrue(home.hasMoreNews)
        assertNull(home.highlightedPreach)
    }
}
