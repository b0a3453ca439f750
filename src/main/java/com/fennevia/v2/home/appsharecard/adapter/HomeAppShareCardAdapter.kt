/*
 * Feeds app share cards into a RecyclerView. Each holder is inflated from home_app_share_card and
 * receives the card, the row-level type, widget_type, position_feed and header, and the card's own
 * position. getItemCount and onBindViewHolder read the dataList given to the constructor.
 * DIFF_UTIL treats two cards as the same item when their ids match, and as unchanged when the data
 * classes are equal.
 */
package com.fennevia.v2.home.appsharecard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.appsharecard.model.HomeAppShareCardModel
import com.fennevia.v2.home.appsharecard.viewholder.HomeAppShareCardViewHolder

class HomeAppShareCardAdapter(
    val context: Context,
    private val dataList: List<HomeAppShareCardModel>,
    val analytics: Analytics,
    val type: String?,
    val widget_type: String?,
    val position_feed: Int,
    val header: String
) : ListAdapter<HomeAppShareCardModel, RecyclerView.ViewHolder>(DIFF_UTIL) {
    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeAppShareCardModel>() {
            override fun areItemsTheSame(
                oldItem: HomeAppShareCardModel,
                newItem: HomeAppShareCardModel
            ): Boolean = oldItem.id == newItem.id


            override fun areContentsTheSame(
                oldItem: HomeAppShareCardModel,
                newItem: HomeAppShareCardModel
            ): Boolean = oldItem == newItem

        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast relies on onCreateViewHolder returning HomeAppShareCardViewHolder for every view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeAppShareCardViewHolder).setData(
            dataList.get(position),
            type,
            widget_type,
            position_feed,
            position,
            header
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.home_app_share_card, parent, false)
        return HomeAppShareCardViewHolder(context, view, analytics)
    }


}
