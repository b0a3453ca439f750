/*
 * Draws a row of tab headers where the one at selectedCategoryPosition is styled as selected.
 * Tapping a tab stores its position, rebinds every item so the old and new tabs swap styles, then
 * tells the listener which model and position were chosen.
 */
package com.fennevia.v2.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import databinding.TabListHeaderItemBinding
import com.fennevia.R
import com.fennevia.model.common.TabListHeaderModel

class TabListHeaderAdapter(
    val categories: ArrayList<TabListHeaderModel>,
    val context: Context,
    private val onTabTagItemClickListener: OnTabTagItemClickListener
) : RecyclerView.Adapter<TabListHeaderAdapter.TabTagHeaderViewHolder>() {

    /**
     * Starts at 0, so the first tab is selected until a tap; it is a public var and can also be
     * set from outside before a rebind.
     */
    var selectedCategoryPosition = 0

    inner class TabTagHeaderViewHolder(val binding: TabListHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: TabTagHeaderViewHolder, position: Int) {
        val data = categories[position]
        holder.binding.tabName.text = data.tabName
        // Both branches set text colour, tint and stroke, so a recycled view never keeps the other
        // state's styling.
        if (position == selectedCategoryPosition) {
            holder.binding.tabName.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.white
                )
            )
            holder.binding.card.backgroundTintList = ContextCompat.getColorStateList(
                context, R.color.card_selected
            )
            holder.binding.card.strokeWidth = 0
        } else {
            holder.binding.tabName.setTextColor(
                ContextCompat.getColorStateList(
                    context, R.color.black_90
                )
            )
            holder.binding.card.backgroundTintList = ContextCompat.getColorStateList(
                context, R.color.white
            )
            holder.binding.card.strokeWidth = 2
        }
        holder.binding.card.setOnClickListener {
            // The position is the one captured when this view was bound; notifyDataSetChanged
            // rebinds all rows, which restyles both the previously selected tab and this one.
            selectedCategoryPosition = position
            notifyDataSetChanged()
            onTabTagItemClickListener.onTabTagItemClickListener(data, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabTagHeaderViewHolder {
        val binding =
            TabListHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        return TabTagHeaderViewHolder(binding)
    }

    interface OnTabTagItemClickListener {
        fun onTabTagItemClickListener(data: TabListHeaderModel, position: Int)
    }
}
