/*
 * Shows the home list in a RecyclerView, fetches it through RequestHelper and Retrofit, and moves
 * a UiStatusView through its loading, error, empty and normal states. The one observer handles
 * each Resource. On success it appends the list to the adapter and, on a background coroutine,
 * rewrites the stored categories with the items of type "category". Reload from the status view
 * clears the adapter before fetching again.
 */
package com.app.mehrazi.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.mehrazi.R
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.models.CategoryModel
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.HomeCallback
import com.app.mehrazi.databinding.FragmentHomeBinding
import com.app.mehrazi.ui.base.BaseFragment
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.products.ProductsActivity
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {
    private lateinit var binding: FragmentHomeBinding
    private val adapter by lazy { HomeAdapter() }
    private val mainRequest by lazy { RequestHelper<HomeCallback>() }

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        // The adapter is a lazy fragment property, so it outlives a recreated view; rows it still
        // holds are shown again without a new request.
        if (adapter.itemCount == 0) getData() else binding.uiStatusView.normal()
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
                // addData appends, so clearing first keeps a reload from duplicating the previous
                // rows.
                adapter.clear()
                getData()
            }
        }
    }

    private fun initRecycler() {
        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter
        adapter.fragmentManager = childFragmentManager
        adapter.lifecycle = lifecycle
        adapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                // Only category items open the products screen; clicks on any other item type do
                // nothing.
                if (obj is CategoryModel)
                    ProductsActivity.sendIntent(requireContext(), obj.id, obj.title)
            }
        }
    }

    private val observer = Observer<Resource<HomeCallback>> {
        when (it) {
            is Resource.Loading -> binding.uiStatusView.loading()
            is Resource.Error -> {
                binding.uiStatusView.error()
                showError(it)
            }
            is Resource.Success -> {
                binding.uiStatusView.normal()
                if (it.response != null) {
                    // Replace the locally stored categories with the ones from the home list. The
                    // context is taken here, while the fragment is attached.
                    val context = requireContext()
                    // The database write runs on the IO dispatcher, and the adapter update below
                    // does not wait for it to finish.
                    CoroutineScope(Dispatchers.IO).launch {
                        val cats = arrayListOf<CategoryModel>()
                        // Keeps only the category items, in list order; a list with none of them
                        // yields an empty list.
                        it.response.list.forEach { slider ->
                            if (slider.type == "category")
                                cats.add(slider.category!!)
                        }
                        DbHolder.getInstance(context)
                            .categoryDao()
                            .let { db ->
                                db.clear()
                                db.add(cats)
                            }
                    }
                    adapter.addData(it.response.list)
                    if (it.response.list.isEmpty())
                        // normal() has already run above, so this call switches an empty response
                        // to the empty state and hides the recycler.
                        binding.uiStatusView.empty(title = R.string.home_empty, text = R.string.home_empty_desc)
                }
            }
        }
    }

    private fun getData() {
        // Detaching before observing again means repeated getData calls, such as reloads, keep a
        // single subscription, and each result is handled once.
        mainRequest.removeObserver(observer)
                .getResult(requireActivity()) {
                    RetrofitAdapter.create().home()
                }.observe(this, observer)
    }
}
