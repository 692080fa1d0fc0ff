/*
 * Shows a paged product catalogue in a RecyclerView. A null entry at the end of the list stands
 * for a loading row. getItemViewType picks either the product layout or the progress layout, and
 * only product rows are bound with data. Callers add pages with addData and show or hide the
 * loading row with addNull and removeNull. Call removeNull before addData, or new items land after
 * the loading row.
 */
package com.app.mehrazi.ui.products

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.databinding.ItemProductBinding
import com.app.mehrazi.databinding.ItemProgressBinding
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.setPrice
import com.app.mehrazi.utils.visible
import com.bumptech.glide.Glide

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.BaseHolder>() {

    /**
     * Null marks the loading row; at most one is kept, always last.
     */
    private val dataList = arrayListOf<ProductModel?>()
    /**
     * Glide override size in pixels, left at 0 until initSize is called.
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
                val binding = ItemProductBinding.inflate(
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
        // Progress rows need no binding, so the non-null assertion only meets product entries.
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
        // itemCount must be captured before clear() drops it to 0.
        val count = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addData(list: List<ProductModel>) {
        dataList.addAll(list)
        // Inserted range starts at the old size: 4 existing plus 3 new reports positions 4 to 6.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    fun addNull() {
        // Skips adding when the last entry is already the loading row, so repeated calls never
        // stack rows.
        if (dataList.size == 0 || dataList.last() != null) {
            val size = dataList.size
            dataList.add(null)
            notifyItemInserted(size)
        }
    }

    fun removeNull() {
        // An empty list has no loading row to remove.
        if (itemCount == 0) return
        val lastPosition = itemCount - 1
        if (null == dataList[lastPosition]) {
            dataList.removeAt(lastPosition)
            notifyItemRemoved(lastPosition)
        }
    }

    inner class MainHolder(private val binding: ItemProductBinding) : BaseHolder(binding.root) {

        fun bind(position: Int, model: ProductModel) {

            Glide.with(binding.imgCover)
                .load(model.image)
                .override(width, height)
                .into(binding.imgCover)

            binding.txtTitle.text = model.title

            // Free products, priced "0", show an empty price field.
            if (model.price == "0") binding.txtPrice.text = ""
            else binding.txtPrice.setPrice(model.price)

            // Toggles the purchased badge from the model's purchased flag.
            binding.txtPurchased.visible(model.purchased)

            // The position is fixed when the row is bound, and the click is dropped if no listener
            // is set.
            binding.frameClick.setOnClickListener {
                listener?.onItemClick(position, model)
            }
        }
    }

    companion object {
        const val VIEW_ITEM_MAIN = 1
        const val VIEW_ITEM_PROGRESS = 2
    }

    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)
}
