/*
 * Lists a user's products in a RecyclerView that loads in pages. Products and one loading row
 * share a single list, where a null entry stands for the loading row. getItemViewType turns each
 * entry into a row type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills only product rows. Callers should call removeNull before addData, because addData appends
 * after whatever entry is last, including a loading row.
 */
package com.app.mehrazi.ui.my_panel.product_list

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.R
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.databinding.ItemPanelProductBinding
import com.app.mehrazi.databinding.ItemProgressBinding
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.setPrice
import com.app.mehrazi.utils.setTextColorRes
import com.app.mehrazi.utils.setTextResource
import com.bumptech.glide.Glide

class PanelProductAdapter : RecyclerView.Adapter<PanelProductAdapter.BaseHolder>() {

    /**
     * Null entries mark the loading row, and addNull keeps at most one of them, at the end.
     */
    private val dataList = arrayListOf<ProductModel?>()
    /**
     * Cover size in pixels passed to Glide. It stays 0 until initSize runs, so call initSize
     * before any rows are bound.
     */
    private var width = 0
    private var height = 0

    var listener: AdapterListener? = null

    fun initSize(context: Context) {
        width = context.dp(75)
        height = context.dp(100)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val holder: BaseHolder
        when (viewType) {
            VIEW_ITEM_MAIN -> {
                val binding = ItemPanelProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = MainHolder(binding)
            }
            VIEW_ITEM_PROGRESS -> {
                val binding = ItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                holder = BaseHolder(binding.root)
            }
            else -> holder = BaseHolder(View(parent.context))
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // Only product rows are bound. Nulls always map to the progress type, so the non-null
        // assertion holds here.
        when (holder) {
            is MainHolder -> holder.bind(position, dataList[position]!!)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (dataList[position]) {
            null -> VIEW_ITEM_PROGRESS
            else -> VIEW_ITEM_MAIN
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Count is read before clearing, because itemCount is 0 afterwards.
        val count = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addNull() {
        // Adding only when the list is empty or ends in a product stops a second loading row if
        // paging fires twice.
        if (dataList.size == 0 || dataList.last() != null) {
            val size = dataList.size
            dataList.add(null)
            notifyItemInserted(size)
        }
    }

    fun removeNull() {
        if (itemCount == 0) return
        val lastPosition = itemCount - 1
        if (null == dataList[lastPosition]) {
            dataList.removeAt(lastPosition)
            notifyItemRemoved(lastPosition)
        }
    }

    fun addData(list: List<ProductModel>) {
        dataList.addAll(list)
        // The start index is the old size: 10 rows plus 5 new gives size 15, so rows 10 to 14 are
        // reported.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    fun delete(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
        // Click lambdas capture the position at bind time, so later rows are rebound to refresh
        // it.
        notifyItemRangeChanged(position, dataList.size)
    }

    inner class MainHolder(private val binding: ItemPanelProductBinding) :
        BaseHolder(binding.root) {

        fun bind(position: Int, model: ProductModel) {

            Glide.with(binding.imgCover)
                .load(model.image)
                .override(width, height)
                .into(binding.imgCover)

            binding.txtTitle.text = model.title
            // Builds "label : category", leaving the part after the colon empty when category is
            // null.
            binding.txtCategory.text = "${binding.txtCategory.context.getString(R.string.category)} : ${model.category ?: ""}"

            // A price of exactly "0" shows the free label instead of a formatted amount.
            if (model.price == "0") binding.txtPrice.setTextResource(R.string.free)
            else binding.txtPrice.setPrice(model.price)

            binding.txtStatus.text = binding.txtStatus.context.getString(model.status())
            binding.txtStatus.setTextColorRes(model.color())
            binding.txtStatus.setBackgroundResource(model.background())

            binding.linearParent.setOnClickListener {
                listener?.onItemClick(position, model)
            }

            binding.imgMore.setOnClickListener { listener?.onMoreClick(position, model) }
        }
    }

    companion object {
        const val VIEW_ITEM_MAIN = 1
        const val VIEW_ITEM_PROGRESS = 2
    }

    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)
}
