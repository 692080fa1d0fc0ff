/*
 * Shows a list of product rows in a RecyclerView, where a null entry in the backing list stands
 * for a loading row. The view type is chosen from whether an entry is null, and that type picks
 * the holder: MainHolder for products, or a bare BaseHolder for the loading row. Callers fill the
 * list through clear, addData and the null helpers, and each helper sends the matching change
 * notification. Row and delete clicks go to the shared listener with the row position and its
 * model.
 */
package com.app.mehrazi.ui.main.studying

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.R
import com.app.mehrazi.data.models.ProductModel
import com.app.mehrazi.databinding.ItemProgressBinding
import com.app.mehrazi.databinding.ItemStudyingBinding
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.setPrice
import com.app.mehrazi.utils.setTextResource

class StudyingAdapter : RecyclerView.Adapter<StudyingAdapter.BaseHolder>() {
    // A null entry stands for the loading row
    private val dataList = arrayListOf<ProductModel?>()

    var listener: AdapterListener? = null

    /**
     * A null entry maps to the progress type and any product to the main type, so the binding code
     * below only ever sees products in MainHolder.
     */
    override fun getItemViewType(position: Int): Int = when {
        dataList[position] == null -> VIEW_ITEM_PROGRESS
        else -> VIEW_ITEM_MAIN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = when (viewType) {
        VIEW_ITEM_MAIN -> {
            val itemBinding = ItemStudyingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MainHolder(itemBinding)
        }
        VIEW_ITEM_PROGRESS -> {
            val itemBinding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BaseHolder(itemBinding.root)
        }
        else -> BaseHolder(View(parent.context))
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is MainHolder -> holder.bind(position, dataList[position]!!)
        }
    }

    override fun getItemCount(): Int = dataList.size

    fun clear() {
        // The size is read before clearing because itemCount is zero afterwards, and the removal
        // range must cover every former row.
        val size = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, size)
    }

    fun addNull() {
        // Keeps at most one trailing loading row, so a second call in a row adds nothing.
        if (dataList.size != 0 && dataList.last() == null) return
        val size = dataList.size
        dataList.add(null)
        // The size taken before the add is the new row's index: with 5 rows, the loading row is
        // inserted at 5.
        notifyItemInserted(size)
    }

    fun removeNull() {
        if (itemCount == 0) return
        val size = itemCount - 1
        // Only a null in the last slot is removed; a loading row anywhere else is left in place.
        if (dataList[size] == null) {
            dataList.removeAt(size)
            notifyItemRemoved(size)
        }
    }

    fun addData(list: List<ProductModel>) {
        dataList.addAll(list)
        // The start index is the new size minus the added count: with 3 rows plus 2 new ones, the
        // range starts at 3 with count 2.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    fun delete(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
        // Later rows shift down by one, so rebinding them refreshes the positions their click
        // listeners captured.
        notifyItemRangeChanged(position, dataList.size)
    }

    inner class MainHolder(private val binding: ItemStudyingBinding) : BaseHolder(binding.root) {
        fun bind(position: Int, model: ProductModel) = with(binding) {
            txtTitle.text = model.title

            // Only the exact string "0" shows the free label; any other price string goes through
            // setPrice.
            if (model.price == "0")
                txtPrice.setTextResource(R.string.free)
            else
                txtPrice.setPrice(model.price)

            // The position is captured when the row is bound and is passed unchanged when the
            // click fires.
            linearParent.setOnClickListener { listener?.onItemClick(position, model) }

            txtDelete.setOnClickListener { listener?.onDeleteClick(position, model) }
        }
    }

    /**
     * Loading rows and unknown view types use this plain holder, and onBindViewHolder binds
     * nothing for them.
     */
    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val VIEW_ITEM_MAIN = 1
        const val VIEW_ITEM_PROGRESS = 2
    }
}
