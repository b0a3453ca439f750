/*
 * Adapts a list of filter items into single-choice rows, each showing a title and a radio button.
 * The mutable selectedPosition holds the index of the one checked row, and every bind checks only
 * the row whose position equals it. A row tap or a call to setSelectedFilterPosition changes that
 * index and redraws the whole list, so the old check is cleared. A tap then passes the tapped item
 * to the listener. DiffUtil matches rows by code and compares their contents with equals.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.orderHistory

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OrderFilterListItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.monetisation.offerings.model.transactions.AllFilter
import app.preferences.AppPreferences

class OrderHistoryFiltersAdapter constructor(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val orderHistoryFilterListener: OrderHistoryFilterListener
) :
    ListAdapter<AllFilter, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Starts at -1, so no row is checked until a tap or setSelectedFilterPosition sets an index.
     */
    var selectedPosition = -1

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<AllFilter>() {
            override fun areItemsTheSame(
                oldItem: AllFilter,
                newItem: AllFilter
            ): Boolean {
                // Two items with the same code count as the same row even if their titles differ,
                // and areContentsTheSame then decides whether that row is rebound.
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(
                oldItem: AllFilter,
                newItem: AllFilter
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface OrderHistoryFilterListener{
        fun onItemClickListener(data: AllFilter)
    }

    inner class OrderHistoryFilterViewHolder constructor(
        val binding: OrderFilterListItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("NotifyDataSetChanged")
        fun bind(
            data: AllFilter,
            position: Int,
            orderHistoryFilterListener: OrderHistoryFilterListener
        ) {

            binding.apply {
                tvFilterName.text = data.title

                // For example, with selectedPosition 2 only the third row is checked, and all
                // other rows are unchecked.
                radioButton.isChecked = position == selectedPosition

                root.setOnClickListener {
                    // The holder's current adapter position is read at tap time, so the tap marks
                    // the row that was tapped. The whole list is redrawn so the previously checked
                    // row is cleared before the listener runs.
                    selectedPosition = adapterPosition
                    notifyDataSetChanged()
                    orderHistoryFilterListener.onItemClickListener(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding: OrderFilterListItemBinding = OrderFilterListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderHistoryFilterViewHolder(
            binding
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates OrderHistoryFilterViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderHistoryFilterViewHolder).bind(getItem(position), position, orderHistoryFilterListener)
    }

    override fun getItemCount() = currentList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedFilterPosition(pos: Int) {
        selectedPosition = pos
        notifyDataSetChanged()
    }
}
