/*
 * Shows a list of promotion items as image cards, each loading its media URL into one image view
 * and reporting taps. The ListAdapter compares submitted lists through DIFF_UTIL,
 * onCreateViewHolder inflates one card layout, and onBindViewHolder passes the item at that
 * position to the holder's bind, which sets the image and the click handler. A tap first calls the
 * listener given to the constructor, then logs an analytics event built from identity and source.
 */
package com.fennevia.v2.common.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.PromotionCalendarItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.PromotionList
import com.fennevia.v2.common.loadImageSvgOrNormal
import app.preferences.AppPreferences
import org.json.JSONObject

class PromotionsAndBannerAdapter(
    val analytics : Analytics,
    val prefs : AppPreferences,
    val onPromotionsAndBannerClickListener: OnPromotionsAndBannerClickListener,
    val identity: String?,
    val source: String
) : ListAdapter<PromotionList, RecyclerView.ViewHolder>(
    DIFF_UTIL
) {

    companion object {
        /**
         * Items count as the same item when their mediaUrl strings are equal, so two entries with
         * one URL, or two with a null URL, are matched as one; whether the contents changed is
         * then left to PromotionList's equals.
         */
        private val DIFF_UTIL: DiffUtil.ItemCallback<PromotionList> =
            object : DiffUtil.ItemCallback<PromotionList>() {
                override fun areItemsTheSame(
                    oldItem: PromotionList,
                    newItem: PromotionList,
                ): Boolean {
                    return (oldItem.mediaUrl == newItem.mediaUrl)
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: PromotionList,
                    newItem: PromotionList,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding: PromotionCalendarItemBinding =
            PromotionCalendarItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return CalendarRecommendationItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Only the holder type created in onCreateViewHolder is bound; any other holder is left
        // untouched.
        if (holder is CalendarRecommendationItemViewHolder) {
            val currentItem: PromotionList = currentList[position]
            holder.bind(
                position = position,
                promotionList = currentItem,
                analytics,
                prefs
            )
        }
    }


    inner class CalendarRecommendationItemViewHolder(
        val binding: PromotionCalendarItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The event name is built from identity, so "home" gives "home_promotion_click" and null
         * gives "_promotion_click"; any exception thrown while logging is caught and dropped, so a
         * tap is never broken by analytics.
         */
        private fun fireClickEvent(identity: String?) {
            try {
                analytics.logEvent(
                    "${identity ?: ""}_promotion_click",
                    "user",
                    "click",
                    location = "calendar",
                    source = source,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("source_location", source)
                )
            } catch (_: Exception) { }
        }

        private fun setImages(promotionList: PromotionList) {
            val imgUrl: String? = promotionList.mediaUrl
            binding.apply {
                // With a null URL the image is cleared, so a recycled view does not keep the
                // previous item's picture.
                if (imgUrl != null) {
                    ivContent.loadImageSvgOrNormal(imgUrl)
                } else {
                    ivContent.setImageDrawable(null)
                }
            }
        }

        /**
         * The listener is set again on every bind, so a recycled card always reports the item it
         * shows now rather than one bound to it earlier.
         */
        private fun setOnClicks(promotionList: PromotionList) {
            binding.card.setOnClickListener {
                onPromotionsAndBannerClickListener.onPromotionsAndBannerClicked(promotionList)
                fireClickEvent(identity)
            }
        }

        fun bind(
            position: Int,
            promotionList: PromotionList,
            analytics: Analytics,
            prefs: AppPreferences
        ) {
            setImages(promotionList)
            setOnClicks(promotionList)
        }
    }

    interface OnPromotionsAndBannerClickListener {
        fun onPromotionsAndBannerClicked(promotionList: PromotionList)
    }
}
