/*
 * Renders a product's comments as a RecyclerView list whose rows are either comment cards or one
 * trailing loading row, stored as a null entry in the same backing list. Callers grow the list
 * with addData and toggle the loading row with addNull and removeNull, and each of these sends the
 * matching fine-grained notify call. When horizontal is true before binding, each card gets the
 * fixed width, three content lines and a visible click frame that reports clicks to listener.
 */
package com.app.mehrazi.ui.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.mehrazi.R
import com.app.mehrazi.data.models.CommentModel
import com.app.mehrazi.databinding.ItemCommentBinding
import com.app.mehrazi.databinding.ItemProgressBinding
import com.app.mehrazi.ui.tools.AdapterListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.visible

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.BaseHolder>() {

    var listener: AdapterListener? = null
    /**
     * Read on every bind, so changing it only affects rows bound afterwards; width is used only
     * while this is true.
     */
    var horizontal: Boolean = false
    var width: Int = 0
    // a null entry stands for the loading row
    private val dataList: ArrayList<CommentModel?> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {

            VIEW_ITEM_MAIN -> {
                MainHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            VIEW_ITEM_PROGRESS -> {
                BaseHolder(ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)
            }

            else -> BaseHolder(View(parent.context))

        }
    }

    /**
     * Progress rows have nothing to bind, so only MainHolder rows are filled; the non-null
     * assertion holds because getItemViewType gives null entries the progress type.
     */
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (holder is MainHolder) {
            holder.bind(position, dataList[position]!!)
        }
    }

    override fun getItemCount(): Int = dataList.size


    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) {
            VIEW_ITEM_PROGRESS
        } else {
            VIEW_ITEM_MAIN
        }
    }

    fun clear() {
        // The size is read before clearing, so the removal notice covers all rows that were shown.
        val count = itemCount
        dataList.clear()
        notifyItemRangeRemoved(0, count)
    }


    fun addData(list: List<CommentModel>) {
        dataList.addAll(list)
        // The new items start at the old size; for example, 10 existing plus 5 added gives a start
        // of 10 and a count of 5.
        notifyItemRangeInserted(dataList.size - list.size, list.size)
    }

    fun addNull() {
        // Adds a loading row only if the list is empty or its last entry is not already null, so
        // repeated calls leave a single trailing loading row.
        if (this.dataList.size == 0 || this.dataList.last() != null) {
            val pos = this.dataList.size
            this.dataList.add(null)
            notifyItemInserted(pos)
        }
    }

    fun removeNull() {
        if (itemCount == 0) {
            return
        }
        val pos = itemCount - 1
        // Only a trailing null is removed, so this does nothing when no loading row is present.
        if (dataList[pos] == null) {
            this.dataList.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    inner class MainHolder(private val binding: ItemCommentBinding) : BaseHolder(binding.root) {
        /**
         * Both layout branches set their values on every bind, because holders are recycled
         * between rows.
         */
        fun bind(position: Int, model: CommentModel) {
            binding.txtName.text = model.name
            binding.txtContent.text = model.content
            binding.txtDate.text = differenceDate(binding.txtDate.context, model.difference)

            if (horizontal) {
                binding.txtContent.maxLines = 3
                binding.txtContent.minLines = 3
                binding.frameParent.layoutParams.width = width
                binding.frameParent.setBackgroundResource(R.drawable.back_comment_item_horizontal)
                binding.frameClick.visible()
            } else {
                binding.txtContent.maxLines = Int.MAX_VALUE
                binding.frameParent.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.frameParent.setBackgroundResource(R.drawable.back_comment_item)
                binding.frameClick.gone()
            }

            // The click reports the position captured at bind time, together with the model.
            binding.frameClick.setOnClickListener {
                listener?.onItemClick(position, model)
            }
        }

        /**
         * The thresholds treat difference as seconds, with a month taken as 30 days and a year as
         * 12 such months; for example, 7200 is under 86400, so it is shown with x_hour_ago and "2"
         * (7200 / 60 / 60).
         */
        private fun differenceDate(context: Context, difference: Long): String {
            return when {
                difference < 60 -> {
                    context.getString(R.string.now)
                }

                difference < 3600 -> {
                    context.getString(R.string.x_minute_ago, (difference / 60).toInt().toString())
                }

                difference < 86400 -> {
                    context.getString(R.string.x_hour_ago, (difference / 60 / 60).toInt().toString())
                }

                difference < 2592000 -> {
                    context.getString(R.string.x_day_ago, (difference / 60 / 60 / 24).toInt().toString())
                }

                difference < 31104000 -> {
                    context.getString(R.string.x_month_ago, (difference / 60 / 60 / 24 / 30).toInt().toString())
                }

                else -> {
                    context.getString(R.string.x_year_ago, (difference / 60 / 60 / 24 / 30 / 12).toInt().toString())
                }

            }
        }
    }

    open class BaseHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val VIEW_ITEM_MAIN = 1
        const val VIEW_ITEM_PROGRESS = 2
    }
}
