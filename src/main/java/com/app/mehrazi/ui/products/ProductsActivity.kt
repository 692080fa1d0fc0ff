/*
 * Shows a paged list of products for one category, loaded from the remote API one page at a time.
 * onCreate reads the category from the intent, sets up the toolbar and list, then requests page
 * zero. Scrolling near the end calls onLoadMore, which raises the page and requests again. Every
 * response passes through one observer that branches on the page number: page zero drives the
 * full-screen status view, and later pages call addNull or removeNull on the adapter.
 */
package com.app.mehrazi.ui.products

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.mehrazi.R
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.ProductsCallback
import com.app.mehrazi.databinding.ActivityProductsBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.splash.SplashActivity
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.ui.tools.RecyclerViewScrollListener
import com.app.mehrazi.utils.CATEGORY_ID
import com.app.mehrazi.utils.CATEGORY_TITLE
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.visible

class ProductsActivity : BaseActivity(), RecyclerViewScrollListener.OnLoadMoreListener {

    private lateinit var binding: ActivityProductsBinding
    private var categoryId: Long = 0
    private var title: String = ""
    private var page = 0

    private val adapter: ProductAdapter by lazy { ProductAdapter() }

    private val mainRequest: RequestHelper<ProductsCallback> by lazy { RequestHelper() }

    /**
     * The page counter decides the path. Page 0 updates the status view, and any other page only
     * touches the adapter and scroll listener.
     */
    private val observer = Observer<Resource<ProductsCallback>> {
        if (it is Resource.Loading) {
            if (page == 0)
                binding.uiStatusView.loading()
            else
                adapter.addNull()
        } else if (it is Resource.Error) {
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
            val data: ProductsCallback? = it.response
            // Clearing the loading flag lets the scroll listener call onLoadMore again.
            scrollListener.setLoaded()
            adapter.removeNull()
            data?.let {
                adapter.addData(data.list)
                // An empty page ends paging. For example, if page 3 returns no items, later
                // scrolls stop asking for page 4.
                if (data.list.isEmpty())
                    scrollListener.setEndOfScroll()
                // The count is read after removeNull and addData, so an empty first page shows the
                // empty state instead of the list.
                if (adapter.itemCount == 0)
                    binding.uiStatusView.empty(R.string.products_empty, R.string.products_empty_desc)
                else binding.uiStatusView.normal()
            }
        }
    }
    private lateinit var scrollListener: RecyclerViewScrollListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkArguments()
        initToolbar(binding.layoutToolbar, title)
        initRecycler()
        getData()
    }

    private fun checkArguments(){
        categoryId = intent.getLongExtra(CATEGORY_ID, 0)
        title = intent.getStringExtra(CATEGORY_TITLE).orEmpty()
        // A missing extra reads as 0, which sends the user to the splash screen.
        if (categoryId == 0L)
            SplashActivity.sendIntent(this)
    }

    override fun listeners() {
        binding.uiStatusView.listener = object: UiStatusView.UiStatusListener {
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

            // Reload requests the current value of page, so after a failed first load it asks for
            // page 0 again.
            override fun onReload() {
                getData()
            }
        }
    }

    private fun initRecycler(){
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this)
        // The listener is given the same layout manager the RecyclerView uses, so its position
        // checks match what is on screen.
        scrollListener = RecyclerViewScrollListener(layoutManager, this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.initSize(this)
        adapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                if (obj is ProductModel)
                    DetailActivity.sendIntent(this@ProductsActivity, obj.id)
            }
        }
    }

    private fun getData(){
        // The observer is removed before it is attached again, so repeated getData calls don't
        // deliver each result to it more than once.
        mainRequest
            .removeObserver(observer)
            .getResult(this){RetrofitAdapter.create().products(categoryId, page, token())}
            .observe(this, observer)
    }

    override fun onLoadMore() {
        // setLoading runs before the page changes, so further scroll events don't start a second
        // request. The adapter change is posted so it doesn't happen inside the scroll callback.
        scrollListener.setLoading()
        binding.recyclerView.post { adapter.addNull() }
        page++
        getData()
    }

    companion object{
        private const val TAG = "ProductsActivityTAG"
        /**
         * Starts the activity itself and also returns the intent it built.
         */
        fun sendIntent(context: Context, categoryId: Long, title: String): Intent{
            val intent = Intent(context, ProductsActivity::class.java)
            intent.putExtra(CATEGORY_ID, categoryId)
            intent.putExtra(CATEGORY_TITLE, title)
            context.startActivity(intent)
            return intent
        }
    }
}
