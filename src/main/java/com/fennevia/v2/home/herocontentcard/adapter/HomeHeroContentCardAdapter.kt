/*
 * Binds hero content cards from a fixed list into a RecyclerView, inflating one card layout per
 * row and passing each holder the shared feed position, header, visibility flag, widget code and
 * tags along with that row's model. The item count and the bound model both come from the list
 * given to the constructor.
 */
package com.fennevia.v2.home.herocontentcard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.base.model.Tag
import com.fennevia.v2.home.herocontentcard.model.HomeHeroContentCardModel
import com.fennevia.v2.home.herocontentcard.viewholder.HomeHeroContentCardViewHolder

class HomeHeroContentCardAdapter(
    val context: Context,
    private val dataList: List<HomeHeroContentCardModel>,
    val analytics: Analytics,
    val position_feed: Int,
    val header: String,
    private val showItem: Boolean,
    val widgetCode: String,
    val tags: List<Tag>
) : ListAdapter<HomeHeroContentCardModel, RecyclerView.ViewHolder>(DIFF_UTIL) {
    companion object {
        /**
         * Diff rules for list updates: rows match by id, and a matched row is redrawn only when
         * the data class equality finds a changed field.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeHeroContentCardModel>() {
            override fun areItemsTheSame(
                oldItem: HomeHeroContentCardModel,
                newItem: HomeHeroContentCardModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeHeroContentCardModel,
                newItem: HomeHeroContentCardModel
            ): Boolean {
                // Data class equality compares every constructor field, tags included.
                return oldItem == newItem
            }
        }
    }

    /**
     * Set during binding to tell each card whether it shares the row with other cards.
     */
    var sizeChange = false
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // True only for two or more cards, e.g. 3 items gives true and 1 item gives false; it is
        // recomputed on every bind.
        sizeChange = dataList.size > 1
        val model = dataList[position]
        (holder as HomeHeroContentCardViewHolder).setData(
            model,
            position_feed,
            position,
            header,
            showItem,
            sizeChange,
            widgetCode,
            tags
        )
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_feature_card, parent, false)
        return HomeHeroContentCardViewHolder(context, view, analytics)
    }
}
