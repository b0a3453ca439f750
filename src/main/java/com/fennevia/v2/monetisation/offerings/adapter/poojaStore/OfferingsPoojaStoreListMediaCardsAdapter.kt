/*
 * Shows a horizontal set of media cards, each with a title, a subtitle and a picture chosen by
 * media type, and reports taps together with the card's and category's positions. Binding resets
 * the play icon first, then sets the texts, replaces the image and attaches a click handler. A
 * MediaItemsItem's media type decides two things: whether the play overlay shows and which URL is
 * loaded. The constructor's categoryTitle and categoryVerticalPosition are fixed for the whole row
 * and are passed along unchanged on every tap.
 */
package com.fennevia.v2.monetisation.offerings.adapter.poojaStore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.MediaCardBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.MediaItemsItem

import app.preferences.AppPreferences

class OfferingsPoojaStoreListMediaCardsAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title:String,
    val onPoojaStoreListMediaCardsItemClickListener: OnPoojaStoreListMediaCardsItemClickListener,
    val categoryTitle: String?,
    val categoryVerticalPosition: Int,
    val sourceTab: String
) : ListAdapter<MediaItemsItem, RecyclerView.ViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MediaItemsItem>() {
            override fun areItemsTheSame(
                oldItem: MediaItemsItem,
                newItem: MediaItemsItem
            ): Boolean {
                // Identity is decided by comparing the media objects, so two items whose media are
                // both null are treated as the same entry.
                return oldItem.media == newItem.media
            }

            override fun areContentsTheSame(
                oldItem: MediaItemsItem,
                newItem: MediaItemsItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Only MediaViewHolder instances are bound; other holder types are ignored by the safe cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MediaViewHolder)?.bind(
            position,
            currentList[position],
            analytics,
            prefs,
            title
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = MediaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(binding)
    }
    inner class MediaViewHolder(val binding: MediaCardBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(
            position: Int,
            mediaCard: MediaItemsItem,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String
        ) {
            // Every field is rewritten on each bind because recycled holders would otherwise keep
            // the previous card's overlay, image and click target.
            binding?.let{
                setVisibility(mediaCard)
                setTexts(it, mediaCard)
                setImageUrls(it, mediaCard)
                onClicks(mediaCard)
            }
        }

        private fun onClicks(mediaCard: MediaItemsItem){
            binding?.let{ cardBinding ->
                cardBinding.container.setOnClickListener {
                    // Both positions are converted from 0-based to 1-based and sent as strings, so
                    // the first card in the first row is sent as "1" and "1"; categoryTitle may be
                    // null.
                    onPoojaStoreListMediaCardsItemClickListener.onPoojaStoreListCardItemClicked(
                        mediaCard,
                        (bindingAdapterPosition+1).toString(),
                        categoryTitle,
                        (categoryVerticalPosition+1).toString()
                    )
                }
            }
        }

        private fun setImageUrls(binding:MediaCardBinding, b: MediaItemsItem){
            // Only "image" loads the full mediaUrl; every other type, including null, uses the
            // thumbnail, and nothing is loaded if that URL is null, so the view is cleared first
            // to drop any prior image.
            binding.mediaImageVideo.setImageDrawable(null)
            if(b.media?.mediaType == "image"){
                b.media?.mediaUrl?.let{ url ->
                    binding.mediaImageVideo.loadImageNormal(url)
                }
            }
            else {
                b.media?.mediaThumbnail?.let{
                    binding.mediaImageVideo.loadImageNormal(it)
                }
            }

        }

        private fun setTexts(binding:MediaCardBinding, b: MediaItemsItem){
            binding.mediaName.text = b.title
            binding.mediaDate.text = b.subTitle
        }

        private fun setVisibility(b: MediaItemsItem){
            val binding = binding
            val type = b.media?.mediaType
            binding?.let{
                // The play overlay appears only for "youtube" and "video"; "image", any unknown
                // type and a null type all hide it.
                when(type){
                    "image" -> it.ivPlayPause.visibility = View.GONE
                    "youtube" -> it.ivPlayPause.visibility = View.VISIBLE
                    "video" -> it.ivPlayPause.visibility = View.VISIBLE
                    else -> it.ivPlayPause.visibility = View.GONE
                }
            }
        }
    }
    /**
     * Implemented by the hosting screen, which receives the tapped card, its 1-based slot within
     * the row, the category title and the row's 1-based vertical position.
     */
    interface OnPoojaStoreListMediaCardsItemClickListener {
        fun onPoojaStoreListCardItemClicked(mediaCard: MediaItemsItem, sectionLevelPosition: String, categoryHeader: String?, verticalPosition: String)
    }
}
