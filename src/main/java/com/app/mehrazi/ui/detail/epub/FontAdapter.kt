/*
 * Lists font names in a RecyclerView and marks the row at selectedIndex through the view's
 * selected state. Taps go to listener with position and name, and the caller moves the mark with
 * select, which rebinds only the old and new rows.
 */
package com.app.mehrazi.ui.detail.epub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.databinding.ItemFontBinding
import com.app.mehrazi.ui.tools.AdapterListener

class FontAdapter : RecyclerView.Adapter<FontAdapter.CustomHolder>() {

    private val dataList = ArrayList<String>()
    /**
     * Public, but assigning it directly redraws no rows; only select notifies the adapter.
     */
    var selectedIndex = 0
    var listener: AdapterListener? = null

    inner class CustomHolder(private val binding: ItemFontBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, model: String) {

            binding.txtName.text = model
            // Only the selected flag changes here, so the row's look depends on how its layout
            // reacts to that state.
            binding.txtName.isSelected = position == selectedIndex

            binding.txtName.setOnClickListener {
                listener?.onItemClick(position, model)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomHolder {
        val binding = ItemFontBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomHolder, position: Int) {
        holder.bind(position, dataList[position])
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun clear() {
        val itemCount = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    fun addData(list: List<String>) {
        dataList.addAll(list)
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    fun select(pos: Int) {
        if (pos == selectedIndex) return
        val oldIndex = selectedIndex

        selectedIndex = pos

        notifyItemChanged(oldIndex)
        // Both rows are rebound so the old one loses its mark and the new one gains it; an
        // unchanged index returns early above.
        notifyItemChanged(selectedIndex)
    }
}
