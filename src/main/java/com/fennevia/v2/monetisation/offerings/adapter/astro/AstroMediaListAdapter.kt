/*
 * Shows a list of media images, each loaded from its mediaUrl, and passes taps to the listener.
 * The inner holder reads the adapter's listener and currentList, so a tap hands over the tapped
 * item, the position it was bound at, and the whole list shown at tap time. DiffUtil treats items
 * sharing a mediaUrl as the same item and redraws one only when equals differs.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.AstroMediaItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.astroDetails.MediaItem
import app.preferences.AppPreferences

class AstroMediaListAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String?,
    val onAstroMediaListClickListener : OnAstroMediaListClickListener
) :
    ListAdapter<MediaItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    interface OnAstroMediaListClickListener {
        fun onAstroMediaListClicked(
            mediaItem: MediaItem?,
            position: Int?,
            mediaItemList : List<MediaItem>
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_astro_media_list, parent, false)
        // Every row uses this one layout, since getItemViewType is not overridden.
        return AstroAgentViewHolder(AstroMediaItemBinding.bind(itemView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AstroAgentViewHolder)?.bind(
            position,
            getItem(position),
            analytics,
            prefs
        )
    }

    inner class AstroAgentViewHolder(val binding: AstroMediaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int,item : MediaItem?,analytics: Analytics,prefs: AppPreferences) {
            setImages(item)
            onClicks(position,item)
        }

        private fun onClicks(
            position: Int,
            item: MediaItem?
        ) {
            binding.ivAstroItemList.setOnClickListener {
                // currentList is read at tap time, not at bind time.
                onAstroMediaListClickListener.onAstroMediaListClicked(item, position, currentList)
            }
        }

        private fun setImages(item: MediaItem?) {
            // A null item or null mediaUrl sends an empty string to the loader.
            binding.ivAstroItemList.loadImageSvgOrNormal(item?.mediaUrl ?: "")
        }
    }

    companion object{
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MediaItem>() {
            override fun areItemsTheSame(
                oldItem: MediaItem,
                newItem: MediaItem
            ): Boolean {
                // Two items with the same mediaUrl are one item, so a change to their other fields
                // is an update in place rather than a remove and insert.
                return oldItem.mediaUrl == newItem.mediaUrl
            }

            override fun areContentsTheSame(
                oldItem: MediaItem,
                newItem: MediaItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
