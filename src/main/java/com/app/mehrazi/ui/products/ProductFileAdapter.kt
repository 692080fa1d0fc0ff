/*
 * Shows a product's files in a RecyclerView with one row layout per file, filled with the file's
 * title, type and short description. Pages are appended with addData and the list is emptied with
 * clear. Row taps go to listener with the row's position and file model.
 */
package com.app.mehrazi.ui.products

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.data.models.ProductFileModel
import com.app.mehrazi.databinding.ItemProductFileBinding
import com.app.mehrazi.ui.tools.AdapterListener

class ProductFileAdapter : RecyclerView.Adapter<ProductFileAdapter.MainHolder>() {

    /**
     * Unlike the product adapters, this list has no nullable loading-row entries.
     */
    private val dataList = arrayListOf<ProductFileModel>()

    var listener: AdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        return MainHolder(
            ItemProductFileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MainHolder, position: Int) {
        holder.bind(position, dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        // Read before clearing, since itemCount drops to 0.
        val count = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addData(list: List<ProductFileModel>) {
        dataList.addAll(list)
        // New rows begin at the old size, e.g. 2 existing plus 3 added reports positions 2 to 4.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    inner class MainHolder(private val binding: ItemProductFileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, model: ProductFileModel) {

            binding.txtTitle.text = model.title
            binding.txtType.text = model.file_type
            binding.txtDesc.text = model.short_desc

            // Taps are ignored while listener is null. The position is the one captured at bind
            // time.
            binding.frameClick.setOnClickListener { listener?.onItemClick(position, model) }
        }
    }
}
