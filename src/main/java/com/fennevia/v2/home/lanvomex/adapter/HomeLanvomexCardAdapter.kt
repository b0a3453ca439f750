/*
 * Supplies the cards of one feed row's inner list. Each position inflates the home_lanvomex_card
 * layout into a HomeLanvomexCardViewHolder. That holder gets the card plus the row's feed
 * position, header, widget code and a flag for whether the row holds several cards. Both the item
 * count and the binding read the list passed to the constructor.
 */
package com.fennevia.v2.home.lanvomex.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.lanvomex.model.HomeLanvomexCardModel
import com.fennevia.v2.home.lanvomex.viewholder.HomeLanvomexCardViewHolder

class HomeLanvomexCardAdapter(val context: Context, private val dataList: List<HomeLanvomexCardModel>, val analytics: Analytics, val position_feed: Int, val header:String, val widgetCode: String) : ListAdapter<HomeLanvomexCardModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    var sizeChange : Boolean = false

    companion object {
        /**
         * Cards match when their ids are equal, so two null ids also match. Contents match through
         * data-class equality over all ten properties.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeLanvomexCardModel>() {
            override fun areItemsTheSame(
                oldItem: HomeLanvomexCardModel,
                newItem: HomeLanvomexCardModel
            ) = oldItem.id == newItem.id

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: HomeLanvomexCardModel,
                newItem: HomeLanvomexCardModel
            ) = oldItem == newItem
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is recomputed on every bind, so a row with two or more cards passes true and a
        // single card passes false.
        sizeChange = dataList.size > 1
        (holder as HomeLanvomexCardViewHolder).setData(dataList[position], position_feed, position, header, sizeChange, widgetCode)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.home_lanvomex_card, parent, false)
        return HomeLanvomexCardViewHolder(context, itemView, analytics);
    }
}
