/*
 * Feeds a list of action cards into a RecyclerView. Each row is inflated from one layout into a
 * HomeActionCardItemViewHolder, which then gets the card plus the widget's feed position, header
 * and widget code for binding and click tracking.
 */
package com.fennevia.v2.home.actioncards.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.actioncards.model.HomeActionCardModel
import com.fennevia.v2.home.actioncards.viewholder.HomeActionCardItemViewHolder

class HomeActionCardAdapter(
    val context: Context,
    private val homeActionCards: List<HomeActionCardModel>,
    val analytics: Analytics,
    val position_feed: Int,
    val header: String,
    val widgetCode: String,
) : ListAdapter<HomeActionCardModel, RecyclerView.ViewHolder>(DIFF_UTIL) {
    companion object {
        /**
         * Cards with equal ids count as the same item, so two cards whose ids are both null also
         * match. Contents are compared with data class equality over all five fields.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeActionCardModel>() {
            override fun areItemsTheSame(
                oldItem: HomeActionCardModel,
                newItem: HomeActionCardModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: HomeActionCardModel,
                newItem: HomeActionCardModel
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * The count and the bound cards both come from the list passed to the constructor.
     */
    override fun getItemCount(): Int = homeActionCards.size

    /**
     * The cast holds because onCreateViewHolder builds only one holder type, whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeActionCardItemViewHolder).setData(
            homeActionCards[position],
            position_feed,
            position,
            header,
            widgetCode
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(
                R.layout.home_activation_card_item,
                parent, false
            )
        return HomeActionCardItemViewHolder(context, itemView, analytics)
    }
}
