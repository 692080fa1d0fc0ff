/*
 * Shows the user's studying list, read from the local database through the studying DAO. getData
 * puts the status view into loading and observes the DAO result on the view lifecycle. Each
 * emission clears the adapter, refills it, and switches the status view to empty or normal. The
 * status view callbacks show the RecyclerView only in the normal state, and reload runs getData
 * again. A delete click removes the record on an IO coroutine and then shows a toast; the list
 * itself changes only through the observer.
 */
package com.app.mehrazi.ui.main.studying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.mehrazi.R
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.databinding.FragmentStudyingBinding
import com.app.mehrazi.ui.base.BaseFragment
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudyingFragment : BaseFragment() {

    /**
     * Lazy creation gives one adapter per fragment instance, built on first use in initRecycler.
     */
    private val adapter: StudyingAdapter by lazy { StudyingAdapter() }
    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    internal val dbHolder: DbHolder by lazy { DbHolder.getInstance(requireContext()) }

    private lateinit var binding: FragmentStudyingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reading binding before this assignment throws, because it is lateinit.
        binding = FragmentStudyingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler gets its adapter before getData, so the first emission fills an adapter
        // that is already attached.
        initRecycler()

        getData()
    }

    /**
     * BaseFragment decides when this runs; these callbacks only switch the RecyclerView's
     * visibility or reload.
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
        val manager = LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = adapter

        adapter.listener = object : AdapterListener {
            override fun onItemClick(position: Int, obj: Any) {
                // Only ProductModel objects open the detail screen, using their id; any other
                // object is ignored.
                when (obj) {
                    is ProductModel -> DetailActivity.sendIntent(requireContext(), obj.id)
                }
            }

            override fun onDeleteClick(position: Int, obj: Any) {
                when (obj) {
                    is ProductModel -> {
                        // The database delete runs on the IO dispatcher, off the main thread.
                        CoroutineScope(Dispatchers.IO).launch {
                            dbHolder.studyingDao().delete(obj.id)

                            // The toast goes through lifecycleScope so it runs on the main
                            // dispatcher after the delete returns.
                            lifecycleScope.launch {
                                toast(R.string.delete_successfully)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun getData() {
        binding.uiStatusView.loading()
        val data = dbHolder.studyingDao().all()
        data.observe(viewLifecycleOwner) { list ->
            adapter.clear()
            adapter.addData(list)
            // An empty list shows the empty state with its title and description strings instead
            // of the list.
            if (list.isEmpty())
                binding.uiStatusView.empty(R.string.empty_studying, R.string.empty_studying_desc)
            else
                binding.uiStatusView.normal()
        }

    }

    companion object {
        /**
         * JvmStatic lets Java code call newInstance directly on the class.
         */
        @JvmStatic
        fun newInstance() = StudyingFragment()
    }
}
