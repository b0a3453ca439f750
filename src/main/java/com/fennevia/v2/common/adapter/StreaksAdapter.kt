/*
 * Adapts a list of streak items to cards inflated from one layout, each filled by
 * StreaksViewHolder, with every card raised above the one after it.
 */
package com.fennevia.v2.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.notifa.model.StreakItem

class StreaksAdapter(
    var streakItems: List<StreakItem>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.streak_item, parent, false)
        return StreaksViewHolder(parent.context, view)
    }

    override fun getItemCount(): Int {
        return streakItems.size
    }

    /**
     * Elevation falls by 30 per step: with 3 items, positions 0, 1 and 2 get 90, 60 and 30.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Earlier items sit above later ones
        holder.itemView.elevation = (itemCount - position).toFloat() * 30f
        (holder as StreaksViewHolder).setData(streakItems[position])
    }

    /**
     * Only swaps the list read by getItemCount and onBindViewHolder; no notify call is made here.
     */
    fun setNotification(iStreakItems: List<StreakItem>) {
        this.streakItems = iStreakItems
    }
}
