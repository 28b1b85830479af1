/*
 * Maps a paged response with a stub item mapper that turns each Int into "#n". It checks the
 * mapped items, the next offset derived from the meta, and when a next page exists.
 */
package br.com.velrerix.mapper.paging

import br.com.velrerix.data.network.model.base.MetaResponse
import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.state.hasNextPage
import br.com.velrerix.data.state.nextOffset
import br.com.velrerix.mapper.Mapper
import br.com.velrerix.mapper.NullableListMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PagedListResponseMapperImplTest {

    private val mapper = PagedListResponseMapperImpl(
        MetaResponseMapper(),
        NullableListMapperImpl(object : Mapper<Int, String> {
            override fun map(input: Int) = "#$input"
        })
    )

    @Test
    fun mapsItemsAndPagesOnFromLimitPlusOffset() {
        // nextOffset is expected to be 15 + 15 = 30, the sum the test name calls limit plus
        // offset.
        val page = mapper.map(PagedListResponse(MetaResponse(15, "/api?offset=30", 15, 40), listOf(1, 2)))

        assertEquals(listOf("#1", "#2"), page.items)
        assertEquals(30L, page.meta.nextOffset())
        assertTrue(page.meta.hasNextPage())
    }

    @Test
    fun lastPageHasNoNextPage() {
        // A null next link and a blank one both mark the last page.
        assertFalse(mapper.map(PagedListResponse(MetaResponse(15, null, 30, 40), listOf(3))).meta.hasNextPage())
        assertFalse(mapper.map(PagedListResponse(MetaResponse(15, " ", 30, 40), listOf(3))).meta.hasNextPage())
    }
}
