/*
 * Renders MediaItem cards, each holding a thumbnail or image, a title, a subtitle and a play icon
 * shown only for videos. Taps go to the listener given to the constructor, together with the
 * adapter-wide header, infoMedia and cardId. The callback depends on whether the item's media_type
 * is "video" or "image". Video items without a thumbnail URL pass the holder's binding to the
 * listener so it can supply the image itself. DIFF_UTIL treats items with the same media_url as
 * the same item. onThumbnailItemClicked opens a video screen with the item's details, but only
 * when the current destination is offeringsPoojaStatusFragment.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsServicesInfoMediaSmallItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.servicesModel.InfoMediaSmall
import com.fennevia.v2.monetisation.offerings.model.servicesModel.MediaItem
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse
import app.preferences.AppPreferences

class OfferingsServicesInfoMediaSmallAdapter(
        val analytics: Analytics,
        val prefs: AppPreferences,
        val title: String,
        val categoryVerticalPosition: String,
        val onOfferingsServiceInfoMediaSmallItemListener: OnOfferingsServiceInfoMediaSmallItemListener,
        val header: String,
        val infoMedia: InfoMediaSmall?,
        val cardId: String
) : ListAdapter<MediaItem , RecyclerView.ViewHolder>(
        DIFF_UTIL
) {

    lateinit var context: Context
    var offeringsOrderStatusResponse: OfferingsServicesResponse? = null

    inner class StoreInfoImageViewHolder(val view: View): RecyclerView.ViewHolder(view) {

        /**
         * Builds the binding again from the row view that onCreateViewHolder already inflated.
         */
        val binding = OfferingsServicesInfoMediaSmallItemBinding.bind(view)

        private var orderMedia : List<MediaItem>? = null

        private fun onClicks(item: MediaItem) {
            // The listener is set again on every bind, replacing the old one. This keeps a
            // recycled row from firing callbacks for its previous item.
            binding.itemClickArea.setOnClickListener {
                // The type match is exact. If media is null or media_type is any other string, the
                // tap does nothing.
                if (item.media?.media_type == "video") {
                    onOfferingsServiceInfoMediaSmallItemListener.onThumbnailClicked(item, header, infoMedia, cardId)
                } else if (item.media?.media_type == "image") {
                    onOfferingsServiceInfoMediaSmallItemListener.onOfferingsInfoMediaSmallClicked(item, header, infoMedia, cardId)
                }
            }
        }

        private fun setImages(item: MediaItem) {
            if (item.media?.media_type == "video") {
                // When the thumbnail is null or empty, nothing is loaded here. The listener gets
                // this holder's binding so it can fill mediaImageVideo itself.
                if (item.media.mediaThumbnail.isNullOrEmpty()) {
                    onOfferingsServiceInfoMediaSmallItemListener.onMediaVideoThumbnailLoad(item, this@StoreInfoImageViewHolder.binding)
                } else {
                    // This branch runs only when mediaThumbnail is non-empty, so the fallback to
                    // "" is never used here.
                    binding.mediaImageVideo.loadImageSvgOrNormal(item.media.mediaThumbnail ?: "")
                }
            } else if (item.media?.media_type == "image") {
                binding.mediaImageVideo.loadImageSvgOrNormal(item.media.media_url ?: "")
            } else {
                // Items with no media or an unrecognised type still get a load call, so a recycled
                // row does not keep an older item's picture.
                binding.mediaImageVideo.loadImageSvgOrNormal("")
            }
        }

        private fun setTexts(item: MediaItem) {
            binding.title.text = item.title
            binding.subTitle.text = item.sub_title
        }

        private fun setVisibility(item: MediaItem) {
            // The play icon is visible only for "video". A null media or any other type hides it,
            // the same as "image".
            when (item.media?.media_type) {
                "image" -> binding.playIcon.visibility = View.GONE
                "video" -> binding.playIcon.visibility = View.VISIBLE
                else -> binding.playIcon.visibility = View.GONE
            }
        }

        fun bind(item: MediaItem?, position: Int) {

            // If the item is null, the row keeps whatever was bound to it before.
            item?.also {

//                 Images and Video Thumbnail
                setImages(item)

//                 Texts
                setTexts(item)

//                 Handle Visibility
                setVisibility(item)

//                 Click Handlers
                onClicks(item)
            }
        }

        /**
         * The bundle fields have the same names as the keys. Each one comes from an optional
         * chain, so any missing link puts null under that key.
         */
        fun onThumbnailItemClicked(position: Int?, mediaItem: MediaItem?) {
            val EXTRA_VIDEO_URL = "video_url"
            val EXTRA_TITLE = "title"
            val EXTRA_SUB_TITLE = "subTitle"
            val EXTRA_CTA_DEEPLINK = "cta_deeplink"
            val EXTRA_CTA_TEXT = "cta_text"
            val EXTRA_ICON_URL = "iconUrl"

            val container = binding.container
            // The context comes from the row's own view. If that view is not hosted in
            // MainActivity, the safe cast fails and no navigation happens.
            val context = container.context

            (context as? MainActivity)?.also {
                val activity = it
                // The navigation runs only when the main nav host's current destination is
                // offeringsPoojaStatusFragment. Taps from any other screen do nothing.
                if (activity.findNavController(R.id.nav_host_fragment_activity_main).checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment)) {
                    val bundle = android.os.Bundle()
                    bundle.putString(EXTRA_VIDEO_URL, mediaItem?.media?.media_url)
                    bundle.putString(EXTRA_TITLE, mediaItem?.title)
                    bundle.putString(EXTRA_SUB_TITLE, mediaItem?.sub_title)
                    bundle.putString(EXTRA_CTA_DEEPLINK, mediaItem?.cta?.action_attr?.deeplink)
                    bundle.putString(EXTRA_CTA_TEXT, mediaItem?.cta?.text)
                    bundle.putString(EXTRA_ICON_URL, mediaItem?.cta?.icon?.url)
                    // No navigation options or extras are passed, so the action's defaults from
                    // the nav graph apply.
                    activity.findNavController(R.id.nav_host_fragment_activity_main).navigate(
                            R.id.action_offeringsServicesFeedFragment_to_offeringsInfoMediaSmallVideoFragment,
                            bundle,
                            null,
                            null
                    )
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.offerings_services_info_media_small_item, parent, false)
        val binding = OfferingsServicesInfoMediaSmallItemBinding.bind(root)
        // The holder takes the root view and creates its own binding from it.
        return StoreInfoImageViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is unchecked. It holds because onCreateViewHolder creates only
        // StoreInfoImageViewHolder.
        val item = currentList[position]
        (holder as StoreInfoImageViewHolder).bind(item, position)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MediaItem>() {
            // Items are keyed by media_url. For example, two items sharing one URL but with
            // different titles count as the same item with changed contents, so the row is rebound
            // in place. Two items whose media or URL are both null also match each other.
            override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
                return oldItem.media?.media_url == newItem.media?.media_url
            }

            override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
                // Full equality decides whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
