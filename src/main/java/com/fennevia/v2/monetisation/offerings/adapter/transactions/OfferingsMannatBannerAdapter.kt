/*
 * Renders a list of banner cards in a RecyclerView, each showing a title, a subtitle, an optional
 * profile image and a background image taken from a MannatBanner. onCreateViewHolder inflates the
 * card layout, and onBindViewHolder hands the banner at that position to the holder. The holder's
 * bind then applies click handlers, images, texts and visibility in that order. A tap on either
 * the CTA image or the whole card calls the optional listener with the bound banner and then logs
 * an analytics event. List diffing treats banners with equal titles as the same item and uses full
 * equality to decide whether the content changed.
 */
package com.fennevia.v2.monetisation.offerings.adapter.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemOfferingsMannatBannerBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.MannatBanner

import app.preferences.AppPreferences

import org.json.JSONObject

class OfferingsMannatBannerAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String,
    val source: String,
    private val onOfferingsMannatBannerClickListener: OnOfferingsMannatBannerClickListener?
) : ListAdapter<MannatBanner, RecyclerView.ViewHolder>(DIFF_UTIL) {


    /**
     * Logs a fixed user click event, with location order_history, to analytics and Mixpanel; any
     * Exception thrown while logging is discarded, so the tap handler still returns normally.
     */
    private fun fireManatBannerClickEvent() {
        try {
            analytics.logEvent(
                event = "manokamna_card_click",
                eventType = "user",
                subType = "click",
                source = "order_history",
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("location", "order_history")
            )
        } catch (_: Exception) {

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferingsMannatBannerItemViewHolder -> {
                // Only holders of the banner type are bound, each with the item from the adapter's
                // current list at this position.
                holder.bind(position, currentList[position], analytics, prefs, title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates the card without attaching it to parent, because RecyclerView attaches rows
        // itself, then wraps the view in a binding for the holder.
        OfferingsMannatBannerItemViewHolder(
            ItemOfferingsMannatBannerBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_offerings_mannat_banner, parent, false)
            )
        ).also {
            return it
        }
    }

    inner class OfferingsMannatBannerItemViewHolder(val binding: ItemOfferingsMannatBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            position: Int,
            mannatBannerList: MannatBanner,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String,
        ) {
            // Every bind sets listeners, images, texts and visibility again, so a recycled holder
            // takes on the new banner's state for each of these.
            binding?.apply {
                onClicks(this, mannatBannerList)
                setImages(this, mannatBannerList)
                setTexts(this, mannatBannerList)
                setVisibility(this, mannatBannerList)
            }
        }

        private fun onClicks(
            binding: ItemOfferingsMannatBannerBinding,
            banner: MannatBanner
        ) {
            // The CTA and the card share one action: the listener, if set, receives the banner
            // captured at bind time, and then the click is logged.
            binding.ivCta.setOnClickListener {
                onOfferingsMannatBannerClickListener?.onOfferingsMannatItem(banner)
                fireManatBannerClickEvent()
            }

            binding.cardView.setOnClickListener {
                onOfferingsMannatBannerClickListener?.onOfferingsMannatItem(banner)
                fireManatBannerClickEvent()
            }
        }


        private fun setVisibility(
            binding: ItemOfferingsMannatBannerBinding,
            banner: MannatBanner
        ) {
            // Text views are set to GONE when their text is null or empty, so the card leaves no
            // blank space for them.
            if (banner.title.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
            }
            if (banner.subTitle.isNullOrEmpty()) {
                binding.tvSubtitle.visibility = View.GONE
            } else {
                binding.tvSubtitle.visibility = View.VISIBLE
            }
            // The profile image shows only when media is flagged visible and also has a non-empty
            // URL; for example, visible true with an empty URL hides it.
            if (banner.media?.visible == true && !banner.media?.media_url.isNullOrEmpty()) {
                binding.ivProfile.visibility = View.VISIBLE
            } else {
                binding.ivProfile.visibility = View.GONE
            }
        }

        private fun setImages(
            binding: ItemOfferingsMannatBannerBinding,
            banner: MannatBanner
        ) {
            // Images are loaded whenever a URL exists, even if setVisibility later hides the view;
            // a null profile URL leaves whatever image a recycled holder had before, while a null
            // background URL clears the background.
            banner.media?.media_url?.let {
                binding.ivProfile.loadImageSvgOrNormal(it)
            }

            val backgroundUrl = banner.backgroundImage?.media_url
            if (backgroundUrl != null) {
                binding.ivBackground.loadImageSvgOrNormal(backgroundUrl)
            } else {
                binding.ivBackground.setImageDrawable(null)
            }

        }

        private fun setTexts(
            binding: ItemOfferingsMannatBannerBinding,
            banner: MannatBanner,
        ) {
            // A null title or subtitle sets the view's text to null, and the visibility step hides
            // that view.
            binding.tvTitle.text = banner.title
            binding.tvSubtitle.text = banner.subTitle

        }


    }


    /**
     * Implemented by the host to react to a banner tap; the adapter holds the listener as
     * nullable, so with no listener a tap only logs the event.
     */
    interface OnOfferingsMannatBannerClickListener {
        fun onOfferingsMannatItem(mannatBanner: MannatBanner)
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<MannatBanner>() {
            override fun areItemsTheSame(oldItem: MannatBanner, newItem: MannatBanner): Boolean {
                // Banners with equal titles count as the same row, so a changed title is seen as a
                // removal plus an insertion, not as an update.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: MannatBanner, newItem: MannatBanner): Boolean {
                // Uses MannatBanner's equals, so any difference it reports causes the row to be
                // rebound.
                return oldItem == newItem
            }

        }
    }
}
