/*
 * Shows a list of strings in a RecyclerView with one row, chosen by index, drawn highlighted.
 * Callers fill it with addData and empty it with clear. Each tap goes to listener with the row's
 * position and text, but the adapter never moves the highlight itself, so the caller must call
 * select, which redraws only the old and new rows.
 */
package com.app.mehrazi.ui.detail.epub

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.R
import com.app.mehrazi.databinding.ItemEpubMenuBinding
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.setTextColorRes

class EpubMenuAdapter : RecyclerView.Adapter<EpubMenuAdapter.CustomHolder>() {

    private val dataList = ArrayList<String>()
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * select, and clear leaves it unchanged.
     */
    private var selectedIndex = 0
    var listener: AdapterListener? = null

    inner class CustomHolder(private val binding: ItemEpubMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, model: String) {

            binding.txtTitle.text = model

            if (position == selectedIndex) {
                binding.txtTitle.setBackgroundResource(R.color.color_main)
                binding.txtTitle.setTextColorRes(R.color.white)
            } else {
                binding.txtTitle.setBackgroundResource(R.drawable.ripple_black)
                binding.txtTitle.setTextColorRes(R.color.black)
            }

            binding.txtTitle.setOnClickListener {
                listener?.onItemClick(position, model)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomHolder {
        val binding = ItemEpubMenuBinding.inflate(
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
        // Read before clearing, since getItemCount returns 0 afterwards and the removal would
        // report no rows.
        val itemCount = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    fun addData(list: List<String>) {
        dataList.addAll(list)
        // The start is the old size: with 3 rows and 2 added, size becomes 5 and rows 3 and 4 are
        // reported inserted.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    fun select(pos: Int) {
        if (pos == selectedIndex) return
        val oldIndex = selectedIndex

        selectedIndex = pos

        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
    }
}
