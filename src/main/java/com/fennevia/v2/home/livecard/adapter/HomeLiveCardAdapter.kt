/*
 * Binds a fixed list of live cards, passed in through the constructor, to rows inflated from the
 * home_live_card layout. The item count and each bound item come from that list. Each bind hands
 * the card to the holder together with the feed position, the card's own position, the header, the
 * widget code and a flag for whether the list holds more than one card.
 */
package com.fennevia.v2.home.livecard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.livecard.model.HomeLiveCardModel
import com.fennevia.v2.home.livecard.viewholder.HomeLiveCardViewHolder

class HomeLiveCardAdapter(
    val context: Context,
    private val dataList: List<HomeLiveCardModel>,
    val analytics: Analytics,
    val position_feed: Int,
    val header: String,
    val widgetCode: String
) : ListAdapter<HomeLiveCardModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * This is recomputed on every bind, so it only mirrors the list size: with two cards it is
     * true, and with one card it is false.
     */
    var sizeChange = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_live_card, parent, false)
        // Every holder created here is a HomeLiveCardViewHolder, which is why the cast in
        // onBindViewHolder holds.
        return HomeLiveCardViewHolder(context, view, analytics)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        sizeChange =
            dataList.size > 1 // This is to check if there is only a single post in this horizontal list
        (holder as HomeLiveCardViewHolder).setData(
            data = dataList[position],
            position_feed,
            position,
            header,
            sizeChange,
            code = widgetCode
        )
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeLiveCardModel>() {
            // Two cards count as the same item when their ids match. Their contents count as
            // unchanged only when data-class equality holds over every field.
            override fun areItemsTheSame(
                oldItem: HomeLiveCardModel,
                newItem: HomeLiveCardModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeLiveCardModel,
                newItem: HomeLiveCardModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
