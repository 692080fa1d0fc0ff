/*
 * Runs a paged product search. The search button, or the keyboard's search action, reads the typed
 * word, resets the list, page and scroll state, and after a short delay requests page 0. Every
 * response passes through one shared observer on the request helper. For page 0 it switches the
 * status view between loading, error, empty and normal; for later pages it uses placeholder rows
 * in the adapter. Scrolling near the end calls onLoadMore, which raises the page and fetches again
 * until a page comes back empty.
 */
package com.app.mehrazi.ui.main.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.mehrazi.R
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.ProductsCallback
import com.app.mehrazi.databinding.FragmentSearchBinding
import com.app.mehrazi.ui.base.BaseFragment
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.products.ProductAdapter
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.ui.tools.RecyclerViewScrollListener
import com.app.mehrazi.utils.hideKeyboard
import com.app.mehrazi.utils.shake
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchFragment : BaseFragment(), RecyclerViewScrollListener.OnLoadMoreListener {

    private lateinit var binding: FragmentSearchBinding

    /**
     * Zero-based page index sent with each request; 0 means the first page and selects the
     * full-screen status view, while any higher page uses a placeholder row instead.
     */
    private var page = 0
    private lateinit var scrollListener: RecyclerViewScrollListener
    private val adapter by lazy { ProductAdapter() }
    /**
     * Query for all pages, captured only on search click, so later pages reuse it even if the text
     * box has changed since.
     */
    private var word = ""
    private val mainRequest by lazy { RequestHelper<ProductsCallback>() }

    companion object {
        @JvmStatic
        fun newInstance() = SearchFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()

        binding.uiStatusView.normal()
    }

    override fun listeners() {
        binding.imgClear.setOnClickListener {
            binding.edtSearch.setText("")
        }
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                binding.imgSearch.performClick()
                requireActivity().hideKeyboard()
                true
            } else {
                false
            }
        }
        binding.imgSearch.setOnClickListener {
            word = binding.edtSearch.text.toString()
            // Detaching before clearing keeps a response still arriving for the previous word from
            // filling the emptied list.
            mainRequest.removeObserver(observer)
            adapter.clear()
            page = 0
            scrollListener.setFirstOfScroll()

            // With an empty word the reset has already happened; the box shakes and no request is
            // made.
            word.ifEmpty {
                binding.edtSearch.shake()
                return@setOnClickListener
            }

            lifecycleScope.launch {
                delay(300)
                getData()
            }
        }
    }

    private fun initRecycler() {

        val manager = LinearLayoutManager(requireContext())
        scrollListener = RecyclerViewScrollListener(manager, this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        adapter.initSize(requireContext())
        adapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                if (obj is ProductModel) {
                    DetailActivity.sendIntent(requireContext(), obj.id)
                }
            }
        }
    }

    fun getData() {
        // The observer is removed again before the new request, so only one observation stays
        // attached; the fragment is its lifecycle owner.
        mainRequest.removeObserver(observer).getResult(requireActivity()) {
            RetrofitAdapter.create().search(word, page, token())
        }.observe(this, observer)
    }

    private val observer = Observer<Resource<ProductsCallback?>> { resource ->

        if (resource is Resource.Loading) {
            if (page == 0)
                binding.uiStatusView.loading()
            else
                adapter.addNull()
            return@Observer
        }

        if (resource is Resource.Error) {
            if (page == 0)
                binding.uiStatusView.error()
            else {
                // A later page that fails keeps the loaded rows and is asked again on the next scroll.
                adapter.removeNull()
                scrollListener.setLoaded()
                page--
            }
            showError(resource)
            return@Observer
        }

        if (resource is Resource.Success) {

            scrollListener.setLoaded()
            adapter.removeNull()

            val response = resource.response

            // A null response leaves both the list and the status view as they are.
            response?.let {
                adapter.addData(it.list)
                // An empty page ends paging: for example, if page 3 returns no items,
                // setEndOfScroll keeps further scrolling from calling onLoadMore.
                if (it.list.isEmpty()) {
                    scrollListener.setEndOfScroll()
                }
                // The count is checked after adding, so it is zero only when the first page itself
                // had no results, which shows the empty-search message.
                if (adapter.itemCount == 0) {
                    binding.uiStatusView.empty(
                        R.string.search_empty_title,
                        R.string.search_empty_desc
                    )
                } else {
                    binding.uiStatusView.normal()
                }
            }
        }
    }

    override fun onLoadMore() {
        scrollListener.setLoading()
        // The placeholder is posted rather than added directly because this runs inside a scroll
        // callback, during which RecyclerView rejects adapter changes.
        binding.recyclerView.post {
            adapter.addNull()
        }
        // The page is raised before getData because the request reads page when it is built.
        page++
        getData()
    }
}
