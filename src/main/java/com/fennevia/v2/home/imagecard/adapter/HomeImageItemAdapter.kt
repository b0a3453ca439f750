/*
 * Supplies cards for a horizontal image-card carousel, one HomeImageCardViewHolder per
 * HomeImageCardModel. The item count and binding come from the constructor's dataList rather than
 * from ListAdapter's submitted list. Each bind passes the view holder the item, its index, the
 * whole list, and the row-level feed position, header and codes.
 */
package com.fennevia.v2.home.imagecard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.imagecard.model.HomeImageCardModel
import com.fennevia.v2.home.imagecard.viewholder.HomeImageCardViewHolder

class HomeImageItemAdapter(
    val context: Context,
    private val dataList: List<HomeImageCardModel>,
    val analytics: Analytics,
    val position_feed: Int,
    val header: String,
    val widgetCode: String,
    val sc_code: String
) : ListAdapter<HomeImageCardModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Recomputed on every bind: true when the list holds more than one card. For example, 3 cards
     * give true and 1 card gives false.
     */
    var sizeChange: Boolean = false

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns HomeImageCardViewHolder
     * instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        sizeChange = dataList.size > 1
        (holder as HomeImageCardViewHolder).setData(
            dataList[position],
            position_feed,
            position,
            header,
            sizeChange,
            widgetCode,
            sc_code,
            dataList
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        val view = layoutInflater.inflate(R.layout.home_image_card, parent, false)
        return HomeImageCardViewHolder(
            context,
            view,
            analytics
        )
    }

    companion object {
        /**
         * Two cards count as the same item when their ids match, and as unchanged when the models
         * are equal by equals.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeImageCardModel>() {
            override fun areItemsTheSame(
                oldItem: HomeImageCardModel,
                newItem: HomeImageCardModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeImageCardModel,
                newItem: HomeImageCardModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
