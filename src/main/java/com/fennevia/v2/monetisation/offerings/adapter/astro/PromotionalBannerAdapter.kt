/*
 * Shows promotional banners, each with an icon, a title and a tinted colour block, and turns a tap
 * into an analytics event plus a deeplink handed to the PromotionClickListener. onBindViewHolder
 * passes the item from currentList to the holder's bind, which sets the images, then the text,
 * then the click handling. The time of the last accepted tap is kept on the adapter, so the
 * two-second throttle is shared by every banner rather than kept per row.
 */
package com.fennevia.v2.monetisation.offerings.adapter.astro

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemPromotionalBannersBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.astroFeed.PromotionalBanner

import app.preferences.AppPreferences

import org.json.JSONObject

class PromotionalBannerAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String?,
    val promotionClickListener: PromotionClickListener
) : ListAdapter<PromotionalBanner, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Time of the last accepted banner tap in epoch milliseconds; starting at 0 lets the first tap
     * through.
     */
    private var mLastClickTime: Long = 0

    inner class OfferingsServicesPromotionsItemViewHolder(val binding: ItemPromotionalBannersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once when the holder is created, before any banner colour is applied, so every
         * later bind can fall back to the layout's own tint.
         */
        private val defaultColorTint: ColorStateList? = binding.ivColor.backgroundTintList

        private fun clickOfBanner(bannerData:  PromotionalBanner){
            // ignore repeated clicks within two seconds
            if (System.currentTimeMillis() - mLastClickTime < 2000) {
                return
            }
            mLastClickTime = System.currentTimeMillis()
            // With no action or deeplink present, the listener is still called, with a Uri parsed
            // from the fallback.
            val deeplinkUri = Uri.parse(bannerData.cta.action_attr?.deeplink?:"")
            promotionClickListener.deeplink(deeplinkUri)
        }

        private fun setImages(bannerData: PromotionalBanner){
            binding.ivIcon.loadImageSvgOrNormal(bannerData.media.media_url?:"")
            try {
                // The tint is set on every bind so that a recycled holder does not keep the
                // previous banner's colour; Color.parseColor throws on text it cannot parse, which
                // the catch handles.
                binding.ivColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(bannerData.bg_color))
            } catch (e1: Exception){
                // an invalid or missing colour leaves the default background
                binding.ivColor.backgroundTintList = defaultColorTint
            }

        }

        private fun setOnClicks(bannerData: PromotionalBanner){
            // The listener is replaced on each bind, so it always refers to the banner now shown
            // in the row; logging happens before the throttle check in clickOfBanner.
            binding.card.setOnClickListener {
                analytics.logEvent(
                    event = "astro_listing_infocard_click",
                    eventType = "user",
                    subType = "click",
                    source = "astroTab",
                    attr1 = bannerData.title,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("info", bannerData.title),
                )

                clickOfBanner(bannerData)
            }
        }

        private fun setTexts(bannerData: PromotionalBanner){
            binding.tvTitle.text = bannerData.title
        }

        fun bind(
            position: Int,
            promotionalBanner: PromotionalBanner,
            analytics: Analytics,
            prefs: AppPreferences
        ) {
            setImages(promotionalBanner)
            setTexts(promotionalBanner)
            setOnClicks(promotionalBanner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPromotionalBannersBinding.inflate(inflater, parent, false)
        return OfferingsServicesPromotionsItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OfferingsServicesPromotionsItemViewHolder)?.bind(
            position,
            currentList[position],
            analytics,
            prefs
        )
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<PromotionalBanner>() {
            override fun areItemsTheSame(
                oldItem: PromotionalBanner,
                newItem: PromotionalBanner
            ): Boolean {
                // Banners are matched by media URL, so two banners sharing one image URL count as
                // the same item; contents are compared by equality.
                return oldItem.media.media_url == newItem.media.media_url
            }

            override fun areContentsTheSame(
                oldItem: PromotionalBanner,
                newItem: PromotionalBanner
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Receives the parsed deeplink of a tapped banner; the adapter does not open it itself.
     */
    interface PromotionClickListener {
        fun deeplink(deeplinkUri: Uri)
    }

}
