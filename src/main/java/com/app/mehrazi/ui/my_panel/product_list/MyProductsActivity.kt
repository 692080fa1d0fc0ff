/*
 * Lists the products returned by the panel products request for the current token, loading them
 * page by page into a RecyclerView. It also lets the user open, edit, manage off codes for, or
 * delete each product. The page counter drives every fetch: it starts at 0, onLoadMore increments
 * it, and the main observer reads it to choose between the full-screen status view and changes at
 * the end of the list. Swipe refresh clears the adapter and resets page and scroll state before
 * fetching again. Deletion runs through a separate request and observer, with the tapped row
 * remembered in deletedPosition until the server answers.
 */
package com.app.mehrazi.ui.my_panel.product_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.mehrazi.R
import com.app.mehrazi.data.models.OptionModel
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import com.app.mehrazi.data.remote.callbacks.ProductsCallback
import com.app.mehrazi.databinding.ActivityMyProductsBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.my_panel.off_code.OffCodeActivity
import com.app.mehrazi.ui.my_panel.product_add.ProductAddActivity
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.ui.tools.QuestionDialogListener
import com.app.mehrazi.ui.tools.RecyclerViewScrollListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyProductsActivity : BaseActivity(), RecyclerViewScrollListener.OnLoadMoreListener {
    private lateinit var binding: ActivityMyProductsBinding
    /**
     * Zero-based index of the page last requested. Page 0 uses the full-screen status view, while
     * later pages change only the adapter rows.
     */
    private var page = 0
    /**
     * Assigned in initRecycler, so it must exist before any observer or refresh handler touches
     * it. onCreate calls initRecycler before getData for this reason.
     */
    private lateinit var scrollListener: RecyclerViewScrollListener
    private val adapter by lazy { PanelProductAdapter() }
    private val mainRequest by lazy { RequestHelper<ProductsCallback>() }
    /**
     * Handles each state of the product list request. The value of page decides between
     * whole-screen feedback and changes at the end of the list.
     */
    private val observer: Observer<Resource<ProductsCallback>> = Observer { resource ->
        if (resource is Resource.Loading) {
            if (page == 0) {
                binding.uiStatusView.loading()
            } else
                adapter.addNull()
        } else if (resource is Resource.Error) {
            binding.swipeRefresh.isRefreshing = false
            if (page == 0)
                binding.uiStatusView.error()
            else {
                // A later page that fails keeps the loaded rows and is asked again on the next scroll.
                adapter.removeNull()
                scrollListener.setLoaded()
                // Rolls the counter back so the next onLoadMore lands on the same page. For
                // example, a failed page 2 drops page to 1, and the next scroll asks for page 2
                // again.
                page--
            }
            showError(resource)
        } else if (resource is Resource.Success) {
            binding.swipeRefresh.isRefreshing = false
            binding.uiStatusView.normal()
            scrollListener.setLoaded()
            adapter.removeNull()
            resource.response?.let {
                adapter.addData(it.list)
                // An empty page means there is no more data, so paging stops. If page 0 comes back
                // empty, the empty state below also shows. An empty page 3 after 40 rows keeps the
                // list visible.
                if (it.list.isEmpty())
                    scrollListener.setEndOfScroll()
                if (adapter.itemCount == 0)
                    binding.uiStatusView.empty(R.string.empty_panel_products, R.string.empty_panel_products_desc)
                else
                    binding.uiStatusView.normal()
            }
        }
    }
    private val deleteRequest by lazy { RequestHelper<NormalCallback>() }
    /**
     * Reacts to the delete request. Only success changes the list; an error shows a message and
     * leaves every row in place.
     */
    private val deleteObserver: Observer<Resource<NormalCallback>> = Observer { resource ->
        if (resource is Resource.Loading) {
            showProgress()
        } else if (resource is Resource.Error) {
            hideProgress()
            showError(resource)
        } else if (resource is Resource.Success) {
            hideProgress()
            toast(R.string.product_delete_success)
            // The removal is posted to the RecyclerView, so it runs after the current frame. Any
            // exception from the scroll or the empty check is printed rather than thrown.
            binding.recyclerView.post {
                adapter.delete(deletedPosition)
                try {
                    binding.recyclerView.smoothScrollToPosition(deletedPosition)
                    if (adapter.itemCount == 0)
                        binding.uiStatusView.empty(R.string.empty_panel_products, R.string.empty_panel_products_desc)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Position of the row the user confirmed for deletion. It is set just before delete is called
     * and read when that request succeeds, so a second confirmed delete before the first answer
     * replaces it.
     */
    var deletedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(binding.layoutToolbar, getString(R.string.manage_products))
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
        // Order matters here: the old observer is detached and the list, page and scroll state are
        // reset before a new request starts. The fetch runs 300 ms later on the lifecycle scope
        // and is cancelled if the activity is destroyed first.
        binding.swipeRefresh.setOnRefreshListener {
            mainRequest.removeObserver(observer)
            adapter.clear()
            page = 0
            scrollListener.setFirstOfScroll()
            lifecycleScope.launch {
                delay(300)
                getData()
            }
        }
        binding.txtProductAdd.setOnClickListener { ProductAddActivity.sendIntent(this) }
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(this)
        scrollListener = RecyclerViewScrollListener(manager, this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        adapter.initSize(this)
        adapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                // Only enabled products (flag 1) open the detail screen. Other taps do nothing.
                if (obj is ProductModel && obj.flag == 1)
                    DetailActivity.sendIntent(this@MyProductsActivity, obj.id)
            }

            override fun onMoreClick(position: Int, obj: Any) {
                if (obj is ProductModel) {
                    // The menu order must match the indexes in the when below: 0 opens off codes,
                    // 1 opens edit, 2 asks to delete.
                    val menuList = arrayListOf<OptionModel>()
                    menuList.add(OptionModel(R.drawable.ic_off_code, R.string.off_code_manage))
                    menuList.add(OptionModel(R.drawable.ic_edit, R.string.edit))
                    menuList.add(OptionModel(R.drawable.ic_delete, R.string.delete))
                    showOptionsSheet(menuList) { i, _ ->
                        when (i) {
                            0 -> OffCodeActivity.sendIntent(this@MyProductsActivity, obj.id)
                            1 -> ProductAddActivity.sendIntent(this@MyProductsActivity, obj)
                            2 -> {
                                // Deletion starts only after the user confirms. The row position
                                // is stored first so the success handler knows which row to drop.
                                showQuestionDialog(R.string.product_delete, R.string.product_delete_question, R.string.yes, R.string.cancel, object : QuestionDialogListener {
                                    override fun onPositiveClick(dialog: AlertDialog) {
                                        super.onPositiveClick(dialog)
                                        deletedPosition = position
                                        delete(obj.id)
                                    }
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Detaches the observer from any earlier result, then requests the current page with the
     * session token. The result is observed with this activity as lifecycle owner.
     */
    internal fun getData() {
        mainRequest.removeObserver(observer).getResult(this) {
            RetrofitAdapter.create().panelProducts(page, token())
        }.observe(this, observer)
    }

    /**
     * Follows the same pattern as getData but uses its own helper and observer, so a delete does
     * not disturb the state of the list request.
     */
    internal fun delete(productId: Long) {
        deleteRequest.removeObserver(deleteObserver).getResult(this) {
            RetrofitAdapter.create().productDelete(productId, token())
        }.observe(this, deleteObserver)
    }

    /**
     * Advances the page and fetches it. The addNull call is posted, so it runs after the current
     * frame rather than during this callback.
     */
    override fun onLoadMore() {
        scrollListener.setLoading()
        binding.recyclerView.post { adapter.addNull() }
        page++
        getData()
    }

    companion object {
        /**
         * Starts the activity itself and returns the intent it used, so callers do not need to
         * call startActivity.
         */
        fun sendIntent(context: Context): Intent {
            val intent = Intent(context, MyProductsActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }
}
