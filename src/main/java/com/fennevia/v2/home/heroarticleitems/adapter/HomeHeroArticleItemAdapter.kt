/*
 * Feeds hero article cards into a RecyclerView, inflating home_story_card for each one. Every item
 * goes to HomeHeroArticleItemViewHolder together with the feed row position, header and widget
 * code. Although the class extends ListAdapter, item count and binding read the dataList passed to
 * the constructor.
 */
package com.fennevia.v2.home.heroarticleitems.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.heroarticleitems.model.HomeHeroArticleItemModel
import com.fennevia.v2.home.heroarticleitems.viewholder.HomeHeroArticleItemViewHolder

class HomeHeroArticleItemAdapter(
    val context: Context,
    private val dataList: MutableList<HomeHeroArticleItemModel>,
    val analytics: Analytics,
    val position_feed: Int,
    val header: String,
    val widgetCode: String
) : ListAdapter<HomeHeroArticleItemModel, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {

    /**
     * Recomputed on every bind as whether the list holds more than one item: with one article it
     * is false, with three it is true, and the value is passed to each holder.
     */
    var sizeChange: Boolean = false
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The cast holds because onCreateViewHolder only builds HomeHeroArticleItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        sizeChange = dataList.size > 1
        (holder as HomeHeroArticleItemViewHolder).setData(
            dataList[position],
            position_feed,
            position,
            header,
            sizeChange,
            widgetCode
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HomeHeroArticleItemViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.home_story_card, parent, false),
            analytics
        )
    }

    companion object {
        /**
         * Items match by id, so two items with null ids count as the same item; contents match by
         * data class equality across all seven fields.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeHeroArticleItemModel>() {
            override fun areItemsTheSame(
                oldItem: HomeHeroArticleItemModel,
                newItem: HomeHeroArticleItemModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeHeroArticleItemModel,
                newItem: HomeHeroArticleItemModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
