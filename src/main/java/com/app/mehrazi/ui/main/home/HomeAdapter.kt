/*
 * Renders a mixed home feed in a RecyclerView, where each HomeModel's type string picks a row
 * layout. Slider rows host a ViewPager2 filled with one SlideFragment per SlideModel, and category
 * rows show an image and title and report taps through listener. Items enter only through addData
 * and leave only through clear, each followed by the matching range notification. fragmentManager
 * and lifecycle are lateinit and must be assigned before any slider row binds, or reading them
 * throws.
 */
package com.app.mehrazi.ui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.data.models.CategoryModel
import com.app.mehrazi.data.models.HomeModel
import com.app.mehrazi.data.models.SlideModel
import com.app.mehrazi.databinding.ItemCategoryBinding
import com.app.mehrazi.databinding.ItemSliderBinding
import com.app.mehrazi.ui.main.home.slide.SlideFragment
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.ui.tools.ViewPager2Adapter
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.visible
import com.bumptech.glide.Glide

class HomeAdapter : RecyclerView.Adapter<HomeAdapter.BaseHolder>() {

    companion object {
        const val SLIDER_VIEW_TYPE = 2
        const val CATEGORY_VIEW_TYPE = 1
    }

    private val dataList: ArrayList<HomeModel> = ArrayList()
    var listener: AdapterListener? = null

    lateinit var fragmentManager: FragmentManager
    lateinit var lifecycle: Lifecycle

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // Any view type other than the two constants gets an empty plain View, so its row shows
        // nothing.
        return when (viewType) {
            CATEGORY_VIEW_TYPE -> {
                val binding = ItemCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                CategoryHolder(binding)
            }
            SLIDER_VIEW_TYPE -> {
                val binding = ItemSliderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                SliderHolder(binding)
            }
            else -> BaseHolder(View(parent.context))
        }
    }

    /**
     * A null slides or category leaves the holder unbound, and a plain BaseHolder is never bound.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is SliderHolder -> {
                dataList[position].slides?.let {
                    holder.bind(position, it)
                }
            }
            is CategoryHolder -> {
                dataList[position].category?.let {
                    holder.bind(position, it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * "slider" maps to 2 and "category" to 1; any other string falls back to the RecyclerView
     * default of 0, which onCreateViewHolder turns into an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataList[position].type) {
            "slider" -> SLIDER_VIEW_TYPE
            "category" -> CATEGORY_VIEW_TYPE
            else -> super.getItemViewType(position)
        }
    }

    fun clear() {
        // The count is read before clearing because itemCount reads dataList.size, which would be
        // 0 afterwards.
        val size: Int = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun addData(list: List<HomeModel>) {
        dataList.addAll(list)
        // New items are appended, so the range starts at the old size; with 3 items present,
        // adding 2 notifies positions 3 and 4.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class CategoryHolder(private val binding: ItemCategoryBinding) : BaseHolder(binding.root) {
        fun bind(position: Int, model: CategoryModel) {
            Glide.with(binding.imgIcon).load(model.image).into(binding.imgIcon)
            binding.txtTitle.text = model.title

            binding.frameClick.setOnClickListener {
                // The position sent is the one given at bind time.
                listener?.onItemClick(position, model)
            }
        }
    }

    inner class SliderHolder(private val binding: ItemSliderBinding) :
        BaseHolder(binding.root) {
        fun bind(position: Int, slides: List<SlideModel>) {
            // Each bind builds a fresh pager adapter, so the slides shown always match the list
            // passed in.
            val viewPagerAdapter = ViewPager2Adapter(fragmentManager, lifecycle)
            binding.viewPager.adapter = viewPagerAdapter

            slides.forEach {
                viewPagerAdapter.addFragment(
                    SlideFragment.newInstance(it)
                )
            }

            // The indicator is shown only for two or more slides; with one or none it is hidden.
            if (slides.count() > 1)
                binding.indicator.visible()
            else binding.indicator.gone()

            binding.indicator.setViewPager(binding.viewPager)
            // Registering the indicator's observer lets it follow later page changes in this pager
            // adapter.
            viewPagerAdapter.registerAdapterDataObserver(binding.indicator.adapterDataObserver)
        }
    }

}
