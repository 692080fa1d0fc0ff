/*
 * Shows a paged list of deposit requests in a RecyclerView, where a single null entry at the end
 * of the list stands for a loading row. Callers append pages with addData, show or hide the
 * loading row with addNull and removeNull, and empty the list with clear. getItemViewType picks
 * the holder type from whether an entry is null. MainHolder styles each request as pending or paid
 * and prints its creation time as a Persian calendar date.
 */
package com.app.mehrazi.ui.my_panel.deposit_requests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.mehrazi.R
import com.app.mehrazi.data.models.DepositRequestModel
import com.app.mehrazi.databinding.ItemDepositRequestBinding
import com.app.mehrazi.databinding.ItemProgressBinding
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.setPrice
import com.app.mehrazi.utils.setTextColorRes
import com.app.mehrazi.utils.visible
import java.text.SimpleDateFormat
import saman.zamani.persiandate.PersianDate

class DepositRequestAdapter : RecyclerView.Adapter<DepositRequestAdapter.BaseHolder>() {
    private val dataList = arrayListOf<DepositRequestModel?>()
    var listener: AdapterListener? = null
    /**
     * Parses created_at strings in MainHolder.bind; one instance is shared by every bind call.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            VIEW_ITEM_MAIN -> MainHolder(
                ItemDepositRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            VIEW_ITEM_PROGRESS -> BaseHolder(
                ItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )

            else -> BaseHolder(View(parent.context))
        }
    }


    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is MainHolder -> {
                // The !! holds because getItemViewType sends null entries to the progress holder,
                // so a MainHolder only ever sees non-null models.
                holder.bind(position, dataList[position]!!)
            }
        }
    }

    override fun getItemCount() = dataList.size
    override fun getItemViewType(position: Int): Int {
        // A null entry stands for the loading indicator row
        return if (dataList[position] == null) VIEW_ITEM_PROGRESS else VIEW_ITEM_MAIN
    }

    fun clear() {
        // The old size is read before clearing so the removal notice covers every row that was
        // shown.
        val count = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addNull() {
        // Adds a loading row only if the list is empty or does not already end in one, so repeated
        // calls leave at most one.
        if (dataList.size == 0 || dataList.last() != null) {
            val size = dataList.size
            dataList.add(null)
            notifyItemInserted(size)
        }
    }

    fun removeNull() {
        // Returns on an empty list to avoid index -1; if the last entry is not null, the call does
        // nothing.
        if (itemCount == 0) return
        val index = itemCount - 1
        if (dataList[index] == null) {
            dataList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun addData(list: List<DepositRequestModel>) {
        dataList.addAll(list)
        // New rows start at the old size: with 10 rows and a page of 5, this notifies an insert at
        // 10 with a count of 5.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    inner class MainHolder(private val binding: ItemDepositRequestBinding) :
        BaseHolder(binding.root) {

        fun bind(position: Int, model: DepositRequestModel) {
            binding.txtAmount.setPrice(model.amount)
            // An empty tracking code means pending. Both branches set the text, background, colour
            // and tracking row, so a recycled view keeps no styling from its last item.
            if (model.tracking_code.isEmpty()) {
                binding.txtStatus.setText(R.string.pending)
                binding.txtStatus.setBackgroundResource(R.drawable.back_status_2)
                binding.txtStatus.setTextColorRes(R.color.color_status_2)
                binding.linearTrackingCode.gone()
            } else {
                binding.txtStatus.setText(R.string.paid)
                binding.txtStatus.setBackgroundResource(R.drawable.back_status_1)
                binding.txtStatus.setTextColorRes(R.color.color_status_1)
                binding.linearTrackingCode.visible()
                binding.txtTrackingCode.setText(model.tracking_code)
            }
            // parse throws ParseException if created_at does not match the pattern. The parts are
            // not zero-padded, so month 3 prints as "3".
            format.parse(model.created_at).apply {
                val persianDate = PersianDate(this)
                binding.txtCreatedAt.text =
                    "${persianDate.shYear}-${persianDate.shMonth}-${persianDate.shDay} ${persianDate.hour}:${persianDate.minute}"
            }
        }

    }

    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)


    companion object {
        const val VIEW_ITEM_MAIN = 1
        const val VIEW_ITEM_PROGRESS = 2
    }
}
