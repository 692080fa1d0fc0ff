package com.app.mehrazi.ui.tools

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a downward scroll brings the last row within THRESHOLD rows of the
 * end, unless a page is loading or the end was reached.
 */
class RecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: OnLoadMoreListener
) : RecyclerView.OnScrollListener() {

    companion object {
        private const val THRESHOLD = 2
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var loading = false
    private var end = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val itemCount = layoutManager.itemCount
        // Example: with 20 rows and THRESHOLD 2, a load starts once the last visible position
        // reaches 18. An empty list reports -1, and -1 >= -2 would trigger a load, so itemCount >
        // 0 is required.
        if (dy > 0 && !loading && !end && itemCount > 0 &&
            layoutManager.findLastVisibleItemPosition() >= itemCount - THRESHOLD
        ) {
            // This is set before the call, so scrolls during the load ask for nothing. setLoaded
            // or setFirstOfScroll clears it.
            loading = true
            listener.onLoadMore()
        }
    }

    fun setLoading() {
        loading = true
    }

    fun setLoaded() {
        loading = false
    }

    fun setEndOfScroll() {
        end = true
    }

    /**
     * Starts over, for a new search or a refresh.
     */
    fun setFirstOfScroll() {
        loading = false
        end = false
    }
}
