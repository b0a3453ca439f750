/*
 * Shows up to four order-update media thumbnails in a RecyclerView. Each thumbnail loads its image
 * by URL and passes taps to the supplied listener. The item count is capped using the orderMedia
 * constructor list, but getItem reads the list submitted to the ListAdapter. Every position below
 * the cap must therefore exist in the submitted list. When there are more media than the cap
 * allows, the last shown cell carries a count badge for the rest.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemOfferingsPoojaOrderUpdateMediaBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.Media

import app.preferences.AppPreferences

class OfferingsPoojaOrderUpdateMediaAdapter(
    val prefs: AppPreferences,
    val analytics: Analytics,
    val orderMedia: List<Media>,
    val onThumbnailItemClickListener: OnThumbnailItemClickListener
) : ListAdapter<Media, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * The count is capped at ITEM_COUNT: 2 media give 2 cells, and 7 media give 4.
     */
    override fun getItemCount(): Int = orderMedia.run { if (size <= ITEM_COUNT) size else ITEM_COUNT }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the holder type created in onCreateViewHolder is bound; any other holder would be
        // skipped without error.
        when (holder) {
            is OfferingsPoojaOrderUpdateMediaViewHolder -> holder.bind(position, getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemOfferingsPoojaOrderUpdateMediaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OfferingsPoojaOrderUpdateMediaViewHolder(binding)
    }

    inner class OfferingsPoojaOrderUpdateMediaViewHolder(
        val binding: ItemOfferingsPoojaOrderUpdateMediaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onClicks(binding: ItemOfferingsPoojaOrderUpdateMediaBinding, position: Int, image: Media) {
            // The listener is set again on every bind, so a recycled view reports its current
            // position and media rather than the ones it was first bound to.
            binding.ivThumbnail.setOnClickListener {
                onThumbnailItemClickListener.onThumbnailItemClicked(position, image)
            }
        }

        private fun setCard(image: Media) {
            // A null media_url is passed on as an empty string.
            binding.ivThumbnail.loadImageNormal(image.media_url ?: "")
        }

        // The last visible thumbnail shows how many more items are hidden
        @SuppressLint("SetTextI18n")
        private fun updateUi(binding: ItemOfferingsPoojaOrderUpdateMediaBinding, position: Int, image: Media) =
            binding.run {
                // The badge needs more than four media and the last capped cell. For example, 7
                // media put "3+" on position 3, while exactly 4 media show no badge. The else
                // branch sets GONE, so a recycled cell never keeps an old badge.
                if (orderMedia.size > 4 && position == ITEM_COUNT - 1) {
                    tvThumbCount.text = (orderMedia.size - ITEM_COUNT).toString() + "+"
                    cardThumbCount.visibility = View.VISIBLE
                } else
                    cardThumbCount.visibility = View.GONE
            }

        fun bind(position: Int, image: Media) {
            setCard(image)
            updateUi(binding, position, image)
            onClicks(binding, position, image)
        }
    }

    interface OnThumbnailItemClickListener {
        /**
         * position is nullable in the signature, although this adapter always passes the bound
         * position.
         */
        fun onThumbnailItemClicked(position: Int?, image: Media)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Media>() {
            override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean {
                // Items with the same media_url count as one item, and full equality then decides
                // whether that item is redrawn.
                return oldItem.media_url == newItem.media_url
            }

            override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean {
                return oldItem == newItem
            }
        }
    }
}
