/*
 * Shows deposit requests as a paged list. onCreate sets up the recycler and fetches page 0, and
 * each scroll to the end raises page and fetches again through the same RequestHelper and
 * observer. The observer turns Loading, Error and Success into status-view states or into a null
 * row at the end of the adapter, choosing by whether page is 0. Pull-to-refresh clears the rows,
 * resets page and the scroll listener, then fetches page 0 after a short pause; page is the state
 * that all of these share.
 */
package com.app.mehrazi.ui.my_panel.deposit_requests

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.mehrazi.R
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.DepositRequestsCallback
import com.app.mehrazi.databinding.ActivityDepositRequestsBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.tools.RecyclerViewScrollListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.visible

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DepositRequestsActivity : BaseActivity(), RecyclerViewScrollListener.OnLoadMoreListener {

    companion object {
        /**
         * Builds the intent and starts the activity with it at once, so the Intent returned has
         * already been sent.
         */
        fun sendIntent(context: Context) = Intent(context, DepositRequestsActivity::class.java).apply {
            context.startActivity(this)
        }
    }

    private lateinit var binding: ActivityDepositRequestsBinding
    /**
     * Zero-based index passed to depositRequests. Page 0 reports its progress through
     * uiStatusView, while later pages use a null row at the end of the list.
     */
    private var page = 0
    private lateinit var scrollListener: RecyclerViewScrollListener
    private val adapter by lazy { DepositRequestAdapter() }
    private val mainRequest by lazy { RequestHelper<DepositRequestsCallback>() }
    /**
     * page is read when each Resource arrives, not when it was requested, so it picks the branch
     * for whichever page is current at that moment.
     */
    private val observer = Observer<Resource<DepositRequestsCallback>> {
        if (it is Resource.Loading) {
            if (page == 0)
                binding.uiStatusView.loading()
            else
                adapter.addNull()

        } else if (it is Resource.Error) {
            binding.swipeRefresh.isRefreshing = false
            if (page == 0)
                binding.uiStatusView.error()
            else {
                // A later page that fails keeps the loaded rows and is asked again on the next scroll.
                adapter.removeNull()
                scrollListener.setLoaded()
                page--
            }
            showError(it)
        } else if (it is Resource.Success) {
            binding.swipeRefresh.isRefreshing = false
            binding.uiStatusView.normal()
            scrollListener.setLoaded()
            adapter.removeNull()

            val response = it.response
            // A null response leaves the list and status view as the Success branch set them
            // above.
            response?.let {
                adapter.addData(response.list)
                // An empty page stops further paging through setEndOfScroll, and the rows already
                // loaded stay.
                if (response.list.isEmpty())
                    scrollListener.setEndOfScroll()

                // The empty state appears only when no rows exist at all. For example, page 0
                // returning 0 items gives itemCount 0, while an empty page 2 after 20 rows keeps
                // the list showing.
                if (adapter.itemCount == 0)
                    binding.uiStatusView.empty(R.string.empty_deposit_requests, R.string.empty_deposit_requests_desc)
                else
                    binding.uiStatusView.normal()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositRequestsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(binding.layoutToolbar, getString(R.string.deposit_requests))
        initRecycler()
        getData()
    }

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


        binding.swipeRefresh.setOnRefreshListener {
            // The listener is reset only after the rows are cleared and page is set to 0, so the
            // delayed fetch below asks for page 0 again.
            mainRequest.removeObserver(observer)
            adapter.clear()
            page = 0
            scrollListener.setFirstOfScroll()
            lifecycleScope.launch {
                // Waits 300 ms before page 0 is requested again.
                delay(300)
                getData()
            }
        }

    }

    private fun initRecycler() {
        val linearLayoutManager = LinearLayoutManager(this)
        scrollListener = RecyclerViewScrollListener(linearLayoutManager, this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
    }

    fun getData() {
        // removeObserver returns the helper, so one observer is attached to each new result. The
        // lambda builds the call from the current page and token() each time getData runs.
        mainRequest.removeObserver(observer).getResult(this) {
            RetrofitAdapter.create().depositRequests(page, token())
        }.observe(this, observer)
    }

    override fun onLoadMore() {
        // The null row is posted to the recycler's queue instead of being added at once. page is
        // raised before getData, so after page 0 has loaded, a scroll requests page 1.
        scrollListener.setLoading()
        binding.recyclerView.post {
            adapter.addNull()
        }
        page++
        getData()
    }
}
