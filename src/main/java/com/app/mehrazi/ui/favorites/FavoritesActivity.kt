/*
 * Shows the user's favorite products as a paged list, fetching one page at a time from the
 * favorites endpoint with token(). Every fetch goes through getData, which moves the single shared
 * observer onto a new request. handleOnObserver then checks page: on page 0, loading, errors and
 * empty results drive the full-screen status view, while later pages use a footer row in the list.
 * The scroll listener calls onLoadMore, which advances page before fetching. Tapping a product
 * opens its detail screen.
 */
package com.app.mehrazi.ui.favorites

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
import com.app.mehrazi.databinding.ActivityFavoritesBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.products.ProductAdapter
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.ui.tools.RecyclerViewScrollListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.visible

class FavoritesActivity : BaseActivity(), RecyclerViewScrollListener.OnLoadMoreListener {
	private val adapter by lazy { ProductAdapter() }
	private lateinit var scrollListener: RecyclerViewScrollListener
	/**
	 * Zero-based index of the page most recently requested, so after two onLoadMore calls it is 2;
	 * 0 marks the first load.
	 */
	private var page = 0
	
	private val mainRequest by lazy { RequestHelper<ProductsCallback>() }
	/**
	 * Kept as one instance so getData can detach it from the previous request before observing the
	 * next one.
	 */
	private val observer = Observer<Resource<ProductsCallback?>> { handleOnObserver(it) }
	private lateinit var binding: ActivityFavoritesBinding
	
	companion object {
		/**
		 * Starts the activity right away as well as returning the Intent.
		 */
		fun sendIntent(context: Context) = Intent(context, FavoritesActivity::class.java)
				.apply { context.startActivity(this) }
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityFavoritesBinding.inflate(layoutInflater)
		setContentView(binding.root)
		initToolbar(binding.layoutToolbar, getString(R.string.favorites))
		initRecycler()
		
		getData()
	}
	
	override fun listeners() {
		// The list is hidden in every status except normal, and a reload refetches the current
		// page.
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
		val layoutManager = LinearLayoutManager(this)
		scrollListener = RecyclerViewScrollListener(layoutManager, this)
		binding.recyclerView.addOnScrollListener(scrollListener)
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapter
		adapter.initSize(this)
		adapter.listener = object : AdapterListener {
			override fun onItemClick(position: Int, obj: Any) {
				if (obj is ProductModel)
					DetailActivity.sendIntent(this@FavoritesActivity, obj.id)
			}
		}
	}
	
	private fun handleOnObserver(resource: Resource<ProductsCallback?>) {
		when (resource) {
			is Resource.Loading -> {
				// First page uses the full-screen loader, later pages a list footer
				if (page == 0)
					binding.uiStatusView.loading()
				else
					adapter.addNull()
			}
			is Resource.Error -> {
				if (page == 0)
					binding.uiStatusView.error()
				else {
					// A later page that fails keeps the loaded rows and is asked again on the next scroll.
					adapter.removeNull()
					scrollListener.setLoaded()
					page--
				}
				showError(resource)
			}
			is Resource.Success -> {
				// Clearing the loading flag lets the listener call onLoadMore again, and
				// removeNull drops the footer row added while the page loaded.
				scrollListener.setLoaded()
				adapter.removeNull()
				resource.response?.let {
					adapter.addData(it.list)
					// An empty page stops further paging; the empty state appears only when the
					// adapter still holds no rows after this page.
					if (it.list.isEmpty())
						scrollListener.setEndOfScroll()
					if (adapter.itemCount == 0)
						binding.uiStatusView.empty(
								R.string.favorites_empty,
								R.string.favorites_empty_desc
						)
					else
						binding.uiStatusView.normal()
				}
			}
		}
	}
	
	private fun getData() {
		mainRequest
				.removeObserver(observer)
				.getResult(this) { RetrofitAdapter.create().favorites(page, token()) }
				.observe(this, observer)
	}
	
	override fun onLoadMore() {
		scrollListener.setLoading()
		// Posted so the footer row is added after the current scroll callback finishes, since
		// RecyclerView rejects adapter changes made during a scroll pass.
		binding.recyclerView.post { adapter.addNull() }
		// Incremented before getData so the request asks for the next page, turning 0 into 1, for
		// example.
		page++
		getData()
	}
}
