/*
 * Binds a fixed list of song playlist items into song cards of a single view type. Each created
 * row inflates home_song_card_item into a HomeSongPlaylistItemViewHolder. Binding gives the holder
 * the item's song_info, a last-item flag, the whole list, the feed position, the header and the
 * widget code.
 */
package com.fennevia.v2.home.songplaylistitems.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.songplaylistitems.model.HomeSongPlaylistItemModel
import com.fennevia.v2.home.songplaylistitems.viewholder.HomeSongPlaylistItemViewHolder

class HomeSongPlaylistItemAdapter(
    val context: Context,
    private val homeSongPlaylistItems: List<HomeSongPlaylistItemModel>,
    val analytics: Analytics,
    val position_feed: Int,
    val header: String,
    val widgetCode: String,
) : ListAdapter<HomeSongPlaylistItemModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * The count comes from the constructor list, not from any list handed to submitList.
     */
    override fun getItemCount() = homeSongPlaylistItems.size

    /**
     * The cast holds because onCreateViewHolder builds only this holder type. The first argument
     * is true only at the final position, e.g. position 4 of 5 items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeSongPlaylistItemViewHolder).setData(
            position == homeSongPlaylistItems.size - 1,
            homeSongPlaylistItems[position].song_info,
            position_feed,
            position,
            homeSongPlaylistItems,
            header,
            widgetCode
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.home_song_card_item, parent, false)
        return HomeSongPlaylistItemViewHolder(context, view, analytics)
    }

    companion object {
        /**
         * Used only when a list is submitted to the ListAdapter.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeSongPlaylistItemModel>() {
            override fun areItemsTheSame(
                oldItem: HomeSongPlaylistItemModel,
                newItem: HomeSongPlaylistItemModel
            ): Boolean {
                // Two items with null ids also count as the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: HomeSongPlaylistItemModel,
                newItem: HomeSongPlaylistItemModel
            ): Boolean {
                // Data-class equality compares every constructor field, so any changed field marks
                // the row for rebinding.
                return oldItem == newItem
            }
        }
    }
}
