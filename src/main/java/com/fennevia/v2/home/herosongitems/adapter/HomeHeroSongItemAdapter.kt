/*
 * Supplies hero song cards to a RecyclerView, handing each bound item the feed position, header,
 * play listener, shared playback LiveData and the current song id. Item count and bound items come
 * from the constructor's dataList, not from the list held by ListAdapter, so the DiffUtil callback
 * only matters if submitList is called.
 */
package com.fennevia.v2.home.herosongitems.adapter

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.home.herosongitems.model.HomeHeroSongItemModel
import com.fennevia.v2.home.herosongitems.viewholder.HomeHeroSongItemViewHolder
import com.fennevia.v2.interfaces.OnPlayButtonClickListener

class HomeHeroSongItemAdapter (val context: Context,
                               private val dataList: List<HomeHeroSongItemModel>,
                               val analytics: Analytics,
                               val position_feed: Int,
                               val header: String,
                               val showItem: Boolean,
                               val onPlayButtonClickListener: OnPlayButtonClickListener,
                               val isSongPlaying: LiveData<PlaybackStateCompat>,
                               val curPlayingSongId: String,
                               val widgetCode: String): ListAdapter<HomeHeroSongItemModel, RecyclerView.ViewHolder>(
    DIFF_UTIL) {
    /**
     * Set on each bind to whether the list holds more than one item, then passed to the view
     * holder.
     */
    var sizeChange: Boolean = false

    companion object {
        /**
         * Items are the same song when their ids match; contents are equal when the models compare
         * equal.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<HomeHeroSongItemModel>() {
            override fun areItemsTheSame(oldItem: HomeHeroSongItemModel, newItem: HomeHeroSongItemModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: HomeHeroSongItemModel, newItem: HomeHeroSongItemModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // E.g. a one-item list gives false and a three-item list gives true.
        sizeChange = dataList.size > 1
        (holder as HomeHeroSongItemViewHolder).setData(dataList[position], position_feed, position, header,
            showItem, onPlayButtonClickListener, sizeChange, isSongPlaying, curPlayingSongId,widgetCode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // All view types inflate the same audio card layout, which is why onBindViewHolder can
        // cast every holder to HomeHeroSongItemViewHolder.
        return HomeHeroSongItemViewHolder(context,layoutInflater.inflate(R.layout.home_hero_audio_card, parent,
                false),analytics)
    }

}
