/*
 * Shows all comments for one product, with the product id and title taken from the launching
 * intent, and loads them page by page through a single observer. The first page, page 0, drives
 * the full-screen UiStatusView, while later pages are shown by the adapter's loading row. When the
 * scroll listener calls onLoadMore, page is increased and getData runs again. A failed later page
 * is rolled back so the same page is requested on the next scroll.
 */
package com.app.mehrazi.ui.detail.comments

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.mehrazi.R
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.CommentsCallback
import com.app.mehrazi.databinding.ActivityCommentsBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.detail.CommentAdapter
import com.app.mehrazi.ui.tools.RecyclerViewScrollListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.visible
import com.app.mehrazi.utils.PRODUCT_ID
import com.app.mehrazi.utils.TITLE

class CommentsActivity : BaseActivity(), RecyclerViewScrollListener.OnLoadMoreListener {

    private lateinit var binding: ActivityCommentsBinding
    private val adapter by lazy { CommentAdapter() }
    private lateinit var scrollListener: RecyclerViewScrollListener
    private val mainRequest by lazy { RequestHelper<CommentsCallback>() }

    private var productId: Long = 0
    private var title: String = ""
    /**
     * Zero-based page index; 0 marks the first load, which uses the status view instead of the
     * loading row.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the toolbar and getData, which read title and productId.
        checkArgument()
        initToolbar(binding.layoutToolbar, "${getString(R.string.comments)} | $title")
        initRecycler()
        getData()
    }

    private fun checkArgument() {
        productId = intent.getLongExtra(PRODUCT_ID, 0)
        title = intent.getStringExtra(TITLE) ?: ""
    }

    /**
     * The list is shown only in the normal state, and reload requests the current page again.
     */
    override fun listeners() {
        binding.uiStatusView.listener = object : UiStatusView.UiStatusListener {
            override fun onLoading() {
                binding.recyclerView.gone()
            }

            override fun onError() {
                binding.recyclerView.gone()
            }

            override fun onNormal() {
                binding.recyclerView.visible()
            }

            override fun onEmpty() {
                binding.recyclerView.gone()
            }

            override fun onReload() {
                getData()
            }
        }
    }

    private fun initRecycler() {
        val mLayoutManager = LinearLayoutManager(this)
        scrollListener = RecyclerViewScrollListener(mLayoutManager, this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter
    }

    private fun getData() {
        // The observer is removed before the new request and then attached to its result, so
        // reloads and later pages do not leave it registered twice.
        mainRequest.removeObserver(observer).getResult(this) {
            RetrofitAdapter.create()
                .comments(productId, page)
        }.observe(this, observer)
    }

    private val observer = Observer<Resource<CommentsCallback>> {

        if (it is Resource.Loading) {
            if (page == 0) {
                binding.uiStatusView.loading()
            } else {
                // addNull ignores an existing trailing loading row, so this does not duplicate the
                // row posted in onLoadMore.
                adapter.addNull()
            }
        } else if (it is Resource.Error) {
            if (page == 0) {
                binding.uiStatusView.error()
            } else {
                // A later page that fails keeps the loaded comments and is asked again on the
                // next scroll.
                adapter.removeNull()
                scrollListener.setLoaded()
                page--
            }
            showError(it)
        } else if (it is Resource.Success) {
            // The loading state is cleared before the new items are added, so the next page can be
            // requested once the list scrolls again.
            scrollListener.setLoaded()
            adapter.removeNull()
            it.response?.let { response ->
                adapter.addData(response.list)

                // An empty page means there is no more data, so the scroll listener stops asking
                // for pages.
                if (response.list.isEmpty()) {
                    scrollListener.setEndOfScroll()
                }

                // Zero items here can happen only when the first page came back empty, because
                // later pages append to rows already shown.
                if (adapter.itemCount == 0) {
                    binding.uiStatusView.empty(R.string.comments_empty, R.string.comments_empty_desc)
                } else {
                    binding.uiStatusView.normal()
                }
            }
        }
    }

    override fun onLoadMore() {
        // The listener is marked as loading first, so further scrolling does not fire onLoadMore
        // again before this page finishes.
        scrollListener.setLoading()
        // The loading row is posted so the adapter changes after the current scroll callback ends,
        // not while the RecyclerView is handling it.
        binding.recyclerView.post {
            adapter.addNull()
        }
        // page must go up before getData, because the request reads it.
        page++
        getData()
    }

    companion object {

        /**
         * Starts the activity with the product id and title extras and also returns the intent it
         * built.
         */
        fun sendIntent(context: Context, productId: Long, title: String): Intent {
            val intent = Intent(context, CommentsActivity::class.java)
            intent.putExtra(PRODUCT_ID, productId)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
            return intent
        }
    }
}
