/*
 * Checks the paging scroll listener with a stubbed layout manager, and the Room DAOs for studying
 * products and categories through the app's database holder. The listener test sets the item count
 * and last visible position by hand and calls onScrolled directly, so each assertion isolates one
 * rule: empty list, distance from the end, scroll direction, pending load, end of list and reset.
 */
package com.app.mehrazi

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.models.CategoryModel
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.ui.tools.RecyclerViewScrollListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules under the main screens: the paging listener and the Room tables. */
class MainRulesTest : AppTest() {

    @Test
    fun scrollListenerAsksForMoreOnlyNearTheEndWhileIdleAndBeforeTheEnd() {
        var count = 0
        var last = -1
        // Overrides only the item count and last visible position, so the test controls both
        // without a real list.
        val manager = object : LinearLayoutManager(app) {
            override fun getItemCount() = count
            override fun findLastVisibleItemPosition() = last
        }
        var asked = 0
        val listener = RecyclerViewScrollListener(manager, object : RecyclerViewScrollListener.OnLoadMoreListener {
            override fun onLoadMore() { asked++ }
        })
        // Calls onScrolled directly with a throwaway RecyclerView; a negative dy means scrolling
        // up.
        fun scroll(to: Int, dy: Int = 10) { last = to; listener.onScrolled(RecyclerView(app), 0, dy) }
        scroll(-1)
        assertEquals("an empty list", 0, asked)
        count = 10
        scroll(7)
        assertEquals("far from the end", 0, asked)
        scroll(9, dy = -10)
        assertEquals("scrolling up", 0, asked)
        // Position 8 of 10 asks for more where 7 did not, so the trigger lies between them.
        scroll(8)
        assertEquals(1, asked)
        // No further asking until setLoaded.
        scroll(9)
        assertEquals("while loading", 1, asked)
        listener.setLoaded()
        scroll(9)
        assertEquals(2, asked)
        listener.setLoaded()
        listener.setEndOfScroll()
        scroll(9)
        assertEquals("after the end", 2, asked)
        // setFirstOfScroll clears the end state, so asking works again.
        listener.setFirstOfScroll()
        scroll(9)
        assertEquals(3, asked)
        listener.setFirstOfScroll() // also ends a pending load
        scroll(9)
        assertEquals(4, asked)
    }

    @Test
    fun studyingTableReplacesByIdListsNewestFirstAndDeletes() {
        val dao = DbHolder.getInstance(app).studyingDao()
        // Flattens the columns so whole rows compare as strings.
        fun ProductModel.row() = listOf(id, cid, title, price, file, flag, purchased, is_favorite(), image, description).joinToString()
        val seen = mutableListOf<List<String>>()
        dao.all().observeForever { list -> seen += list.map { it.row() } }
        dao.add(ProductModel(3, 2, "Paid", "50000", "f3", 1, true, false, "i3", "d3"))
        dao.add(ProductModel(7, 1, "Story", "15000", "f7", 2, false, true, "i7", "d7"))
        // The same id 3 replaces the earlier row instead of adding one.
        dao.add(ProductModel(3, 2, "Paid v2", "40000", "f3b", 0, false, true, "i3b", "d3b"))
        waitUntil { seen.lastOrNull() == listOf("7, 1, Story, 15000, f7, 2, false, true, i7, d7", "3, 2, Paid v2, 40000, f3b, 0, false, true, i3b, d3b") }
        // delete returns the number of removed rows: 1, then 0 for the same id.
        assertEquals(1, dao.delete(7))
        assertEquals(0, dao.delete(7))
        waitUntil { seen.last().map { it.substringBefore(",") } == listOf("3") }
        assertEquals(1, dao.clear())
        waitUntil { seen.last().isEmpty() }
    }

    @Test
    fun categoryTableReplacesByIdAndClears() {
        val dao = DbHolder.getInstance(app).categoryDao()
        dao.add(listOf(CategoryModel(2, "Science", "s.png"), CategoryModel(1, "Novels", "n.png")))
        // Inserting id 2 again replaces its title and image; results are sorted because getAll's
        // order is not checked.
        dao.add(listOf(CategoryModel(2, "Sciences", "s2.png")))
        assertEquals(listOf("1 Novels n.png", "2 Sciences s2.png"), dao.getAll().map { "${it.id} ${it.title} ${it.image}" }.sorted())
        assertEquals(2, dao.clear())
        assertTrue(dao.getAll().isEmpty())
    }
}
