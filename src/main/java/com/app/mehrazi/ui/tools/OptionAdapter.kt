/*
 * Shows option rows, each an icon and a title taken as resource ids from an OptionModel, and
 * reports a tap on a row to the AdapterListener given to setListener, passing the row's position
 * and its model. Rows are only ever appended, through addData.
 */
package com.app.mehrazi.ui.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.data.models.OptionModel
import com.app.mehrazi.databinding.ItemOptionBinding

/**
 * Rows of the options dialog: an icon and a title, both resource ids.
 */
class OptionAdapter : RecyclerView.Adapter<OptionAdapter.MainHolder>() {

    private val dataList = arrayListOf<OptionModel>()

    /**
     * Read when a row is tapped, not when it is bound, so rows bound before setListener still
     * report taps; while null, taps do nothing.
     */
    private var listener: AdapterListener? = null

    fun setListener(listener: AdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHolder {
        return MainHolder(
            ItemOptionBinding.inflate(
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

    fun addData(list: List<OptionModel>) {
        dataList.addAll(list)
        // The new rows start at the old size: with 3 rows and 2 added, the size becomes 5 and the
        // range starts at 5 - 2 = 3.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    inner class MainHolder(private val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, model: OptionModel) {
            binding.imgIcon.setImageResource(model.icon)
            binding.txtTitle.setText(model.title)
            binding.linearParent.setOnClickListener { listener?.onItemClick(position, model) }
        }
    }
}
